/*
 * JUnit tests that boot a game harness through Main before each test, start a world and switch
 * wavyCapes on. They check several areas: registration and language keys, legendary styling and
 * tooltips, and equipping by right-click. They also cover cape persistence across relogin,
 * tracking, dimension change and respawn, and the wardrobe menu's shift-click rules. The rest test
 * the per-player simulation's lifecycle, the layer's three render outcomes, and the cloth's
 * constraints. The static helpers read the worn cape from slot 0 of the CAPE capability as a
 * description id, so the asserts compare strings such as item.gartevia.cobalt.
 */
package com.gartevia;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.gartevia.cap.CapeHolder;
import com.gartevia.cap.ModCapabilities;
import com.gartevia.client.CapePhysicsManager;
import com.gartevia.client.CapeSimulation;
import com.gartevia.client.WardrobeScreen;
import com.gartevia.item.CapeItem;
import com.gartevia.menu.WardrobeMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GarteviaTest {

    /**
     * MC.f_91074_ serves below as the client-side copy of the logged-in player, checked to see
     * what was synced.
     */
    static final Minecraft MC = Minecraft.m_91087_();
    /**
     * The index of the tip node, since nodes run from 0 to PARTS.
     */
    static final int TIP = CapeSimulation.PARTS;

    /**
     * Each test starts from a fresh boot and world. wavyCapes is forced on because the cloth tests
     * need it, and two of them switch it off partway through.
     */
    @BeforeEach
    void newWorld() throws Exception {
        Main.boot();
        Main.startWorld();
        ClientConfig.INSTANCE.wavyCapes.set(true);
    }

    static ItemStack stack(String id) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("gartevia", id)));
    }

    static CapeHolder holder(Player player) {
        // orElse(null) turns a missing capability into a NullPointerException in the helpers and
        // tests that use it.
        return player.getCapability(ModCapabilities.CAPE).orElse(null);
    }

    static String worn(Player player) {
        return holder(player).getStackInSlot(0).m_41720_().m_5524_();
    }

    @Test
    void startRegistersTheModAndItsTabAndResources() throws Exception {
        // Keys are checked by substring match on the quoted key in the raw text, not by parsing
        // the JSON.
        String lang = new String(getClass().getResourceAsStream("/assets/gartevia/lang/en_us.json").readAllBytes());
        assertNotNull(ModMenus.WARDROBE.get());
        assertEquals(1.25, ClientConfig.INSTANCE.gravity.get());
        List<Item> items = ForgeRegistries.ITEMS.getKeys().stream().map(ForgeRegistries.ITEMS::getValue).toList();
        // Expects 59 registered items, and expects the tab to list exactly these items in registry
        // order.
        assertEquals(59, items.size());
        assertEquals(items, ModTabs.VANILLA_CAPES.get().displayItems().stream().map(ItemStack::m_41720_).toList());
        assertEquals("item.gartevia.migrator", ModTabs.VANILLA_CAPES.get().iconItem().m_41720_().m_5524_());
        for (Item item : items) {
            // Each item needs both its name key and a .desc key; the item id is the failure
            // message.
            assertTrue(lang.contains('"' + item.m_5524_() + '"') && lang.contains('"' + item.m_5524_() + ".desc\""), item.m_5524_());
            if (item instanceof CapeItem cape) {
                // Each cape texture must exist on the classpath under the mod's assets.
                assertNotNull(getClass().getResource("/assets/gartevia/" + cape.getCapeTexture().path()));
            }
        }
        for (String key : List.of("itemGroup.gartevia", "tooltip.gartevia.tier.legendary", "tooltip.gartevia.equip",
                "key.gartevia.open_wardrobe", "key.categories.gartevia", "container.gartevia.wardrobe")) {
            assertTrue(lang.contains('"' + key + '"'), key);
        }
    }

    @Test
    void onlyLegendaryCapesAreGoldBoldShinyAndLabelled() {
        // mojang is expected to be legendary and vanilla plain.
        ItemStack legendary = stack("mojang");
        ItemStack plain = stack("vanilla");
        Style style = legendary.m_41720_().m_7626_(legendary).m_7383_();
        assertTrue(style.has(ChatFormatting.GOLD) && style.has(ChatFormatting.BOLD) && legendary.m_41720_().m_5812_(legendary));
        assertFalse(plain.m_41720_().m_7626_(plain).m_7383_().has(ChatFormatting.BOLD) || plain.m_41720_().m_5812_(plain));
        List<Component> lines = new ArrayList<>();
        // Both tooltips append to one list, with null for the level and the flag. The expected
        // order shows the tier line only for the legendary item, before its description and the
        // equip hint.
        legendary.m_41720_().m_7373_(legendary, null, lines, null);
        plain.m_41720_().m_7373_(plain, null, lines, null);
        assertEquals(List.of("tooltip.gartevia.tier.legendary", "item.gartevia.mojang.desc", "tooltip.gartevia.equip",
                "item.gartevia.vanilla.desc", "tooltip.gartevia.equip"), lines.stream().map(Component::getString).toList());
    }

    @Test
    void rightClickEquipsGivesBackTheOldCapeAndSyncs() {
        // A null second argument means the player logs in with no saved capabilities.
        ServerPlayer player = Main.login("Alex", null);
        // Using cobalt and then bacon from the main hand leaves bacon worn and swaps cobalt back
        // into the hand.
        for (String id : List.of("cobalt", "bacon")) {
            player.m_21008_(MAIN_HAND, stack(id));
            player.m_21120_(MAIN_HAND).m_41720_().m_7203_(Main.server, player, MAIN_HAND);
        }
        assertEquals("item.gartevia.bacon", worn(player));
        assertEquals("item.gartevia.cobalt", player.m_21120_(MAIN_HAND).m_41720_().m_5524_());
        // The client's copy must match the server after the equip.
        assertEquals("item.gartevia.bacon", worn(MC.f_91074_));
    }

    @Test
    void capesAreSavedKeptOnDeathAndSynced() {
        ServerPlayer before = Main.login("Alex", null);
        holder(before).setStackInSlot(0, stack("cobalt"));
        Main.startWorld();
        // Capabilities serialized before the world restart are fed into the new login, as a save
        // and reload would.
        ServerPlayer alex = Main.login("Alex", before.serializeCaps());
        assertEquals("item.gartevia.cobalt", worn(MC.f_91074_));
        ServerPlayer steve = Main.login("Steve", null);
        holder(steve).setStackInSlot(0, stack("bacon"));
        // Steve's cape is expected on the client entity once Alex starts tracking him.
        Main.startTracking(alex, steve);
        assertEquals("item.gartevia.bacon", worn((Player) MC.f_91073_.m_6815_(steve.m_19879_())));
        Main.changeDimension(alex);
        assertEquals("item.gartevia.cobalt", worn(MC.f_91074_));
        // The cape must survive both a dimension change and a respawn, on the server and on the
        // client.
        assertEquals("item.gartevia.cobalt", worn(Main.respawn(alex)));
        assertEquals("item.gartevia.cobalt", worn(MC.f_91074_));
    }

    @Test
    void cKeyOpensTheWardrobeWhereShiftClickMovesOnlyCapes() {
        ServerPlayer player = Main.login("Alex", null);
        Inventory inventory = player.m_150109_();
        inventory.m_6836_(0, stack("cobalt"));
        inventory.m_6836_(1, stack("bacon"));
        inventory.m_6836_(2, stack("woven_cloth"));
        // One client tick after the key press must open the screen on the client and the menu on
        // the server player.
        Main.pressKey("key.gartevia.open_wardrobe");
        Main.clientTick();
        assertInstanceOf(WardrobeScreen.class, MC.f_91080_);
        WardrobeMenu menu = assertInstanceOf(WardrobeMenu.class, player.f_36096_);
        // Per the asserts below, indices 28 to 30 are the hotbar slots holding cobalt, bacon and
        // woven_cloth. Only cobalt is taken: bacon finds the cape slot full and woven_cloth is not
        // a cape.
        for (int hotbarSlot = 28; hotbarSlot <= 30; hotbarSlot++) {
            menu.m_7648_(player, hotbarSlot);
        }
        assertEquals("item.gartevia.cobalt", worn(player));
        assertFalse(inventory.m_8020_(1).m_41619_() || inventory.m_8020_(2).m_41619_());
        // The cape is expected in slot 8, not the now-empty slot 0, so the move back fills the
        // hotbar from its end.
        menu.m_7648_(player, 0);
        assertTrue(holder(player).getStackInSlot(0).m_41619_());
        assertEquals("item.gartevia.cobalt", inventory.m_8020_(8).m_41720_().m_5524_());
    }

    @Test
    void wearersGetASimulationDrivenByTheirWalk() {
        ServerPlayer alex = Main.login("Alex", null);
        Main.startTracking(alex, Main.login("Steve", null));
        holder(alex).setStackInSlot(0, stack("cobalt"));
        // A reference simulation fed zero motion over the same ticks, to compare against the
        // walking player's.
        CapeSimulation still = new CapeSimulation();
        for (int i = 1; i <= 10; i++) {
            // The player moves 0.3 blocks along z each tick.
            MC.f_91074_.m_6034_(0.0, 0.0, i * 0.3);
            Main.clientTick();
            still.tick(0.0F, 0.0F, 0.0F, false, i);
        }
        CapeSimulation sim = CapePhysicsManager.get(MC.f_91074_);
        // Walking must push the tip more than 1 unit further along z than the still cape's.
        assertTrue(sim.z(TIP) > still.z(TIP) + 1.0F);
        // The second server player, Steve, wears nothing, so no simulation should exist for him.
        assertNull(CapePhysicsManager.get(Main.server.players.get(1)));
        // While paused, a client tick must leave the tip exactly where it was.
        MC.paused = true;
        float tip = sim.z(TIP);
        Main.clientTick();
        assertEquals(tip, sim.z(TIP));
        MC.paused = false;
        // Turning wavyCapes off must drop the simulation on the next tick.
        ClientConfig.INSTANCE.wavyCapes.set(false);
        Main.clientTick();
        assertNull(CapePhysicsManager.get(MC.f_91074_));
    }

    @Test
    void layerDrawsClothElseRigidElseNothing() {
        PlayerModel<?> model = Main.SKINS.get("default").m_7200_();
        int cloaks = model.cloakDraws;
        List<Object> textures = new ArrayList<>();
        List<float[]> vertices = new ArrayList<>();
        ServerPlayer alex = Main.login("Alex", null);
        // With no cape worn, any buffer request fails the test.
        Main.renderFrame(1.0F, type -> fail());
        holder(alex).setStackInSlot(0, stack("cobalt"));
        // The tick lets a simulation exist before the frame, so CapePhysicsManager.get returns one
        // below.
        Main.clientTick();
        Main.renderFrame(1.0F, type -> {
            textures.add(type.texture());
            return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> vertices.add(new float[]{x, y, z});
        });
        CapeSimulation sim = CapePhysicsManager.get(MC.f_91074_);
        assertEquals(List.of(((CapeItem) stack("cobalt").m_41720_()).getCapeTexture()), textures);
        // Two faces of four vertices per segment give 8 per segment.
        assertEquals(TIP * 8, vertices.size());
        // The last strip's outer face ends at the tip, 5 px to -x, 2 px behind the body.
        assertArrayEquals(new float[]{(sim.x(TIP) - 5) / 16, sim.y(TIP) / 16, (sim.z(TIP) + 2) / 16}, vertices.get(8 * TIP - 5), 1.0e-5F);
        ClientConfig.INSTANCE.wavyCapes.set(false);
        Main.clientTick();
        // With cloth off, no vertices may be emitted; the rigid draw is seen only through the
        // model's counter.
        Main.renderFrame(1.0F, type -> (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> fail());
        assertEquals(cloaks + 1, model.cloakDraws);
    }

    @Test
    void clothKeepsItsLengthAndRootAndStaysFinite() {
        CapeSimulation sim = new CapeSimulation();
        for (int t = 0; t < 40; t++) {
            // The inputs vary across 40 ticks, and the fourth argument alternates between true and
            // false.
            sim.tick(t % 7 - 3, t % 5 - 2, 3.0F, t % 2 == 0, t);
        }
        // The root node must stay at the origin.
        assertArrayEquals(new float[]{0, 0, 0}, new float[]{sim.x(0), sim.y(0), sim.z(0)});
        for (int i = 0; i < TIP; i++) {
            float dx = sim.x(i + 1) - sim.x(i), dy = sim.y(i + 1) - sim.y(i), dz = sim.z(i + 1) - sim.z(i);
            // Every segment must keep SEGMENT length within 1e-3.
            assertEquals(CapeSimulation.SEGMENT, Math.sqrt(dx * dx + dy * dy + dz * dz), 1.0e-3);
        }
        // Non-finite inputs, then a NaN last argument with wind on, must leave every node finite.
        // Exactly one reset is expected across these two ticks.
        sim.tick(Float.NaN, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, false, 41);
        sim.windStrength = 1.0F;
        sim.tick(0.0F, 0.0F, 0.0F, false, Float.NaN);
        for (int i = 0; i <= TIP; i++) {
            assertTrue(Float.isFinite(sim.x(i) + sim.y(i) + sim.z(i)));
        }
        assertEquals(1, sim.getResetCount());
    }
}
