package com.gartevia.client;

import com.gartevia.ClientConfig;
import com.gartevia.cap.ModCapabilities;
import com.gartevia.item.CapeItem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side registry of active {@link CapeSimulation}s, keyed by player UUID.
 *
 * <p>Physics is client-only and purely cosmetic, so nothing here is synced or
 * persisted. Simulations are advanced once per client tick in
 * {@link #onClientTick}, driven by each player's movement since the previous
 * tick.
 */
@Mod.EventBusSubscriber(modid = "gartevia", value = Dist.CLIENT)
public final class CapePhysicsManager {

    /**
     * One simulation per player UUID. Entries are dropped when the level is gone, wavy capes are
     * off, the player leaves the level or the player no longer wears the cape.
     */
    private static final Map<UUID, CapeSimulation> SIMS = new HashMap<>();

    /**
     * Advances only on unpaused, enabled ticks, so the wind phase stops while paused. It reaches
     * the solver as a float, which skips whole ticks beyond 2^24.
     */
    private static int tickCounter;

    private CapePhysicsManager() {
    }

    /** @return the player's simulation, or {@code null} if none exists yet. */
    public static CapeSimulation get(Player player) {
        return SIMS.get(player.m_20148_());
    }

    /**
     * Every simulation is dropped; players still wearing the cape get a fresh, straight-hanging
     * one on the next tick.
     */
    public static void clear() {
        SIMS.clear();
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Ticks fire in both phases; running only at END advances the cloth once per tick, not
        // twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        // Without a level no UUID can be checked, so everything is dropped rather than carried
        // into the next world.
        if (level == null) {
            if (!SIMS.isEmpty()) {
                SIMS.clear();
            }
            return;
        }
        if (mc.m_91104_()) {
            // Frozen: advance nothing while the game is paused.
            return;
        }
        // Turning the option off discards all cloth, so turning it back on starts from a straight
        // hang instead of a stale pose.
        if (!ClientConfig.INSTANCE.wavyCapes.get()) {
            if (!SIMS.isEmpty()) {
                SIMS.clear();
            }
            return;
        }

        tickCounter++;
        // Drops entries whose UUID the level lookup no longer resolves.
        SIMS.keySet().removeIf(id -> level.m_46003_(id) == null);

        for (Player player : level.m_6907_()) {
            if (!wearsModCape(player)) {
                // Drop any orphaned cloth for players without our cape.
                SIMS.remove(player.m_20148_());
                continue;
            }
            CapeSimulation sim = SIMS.computeIfAbsent(player.m_20148_(), id -> new CapeSimulation());
            // Config is copied every tick so edits apply live without recreating the cloth.
            applyConfig(sim);
            // The order is right, up, forward, matching the parameters of tick().
            sim.tick(
                    rightDelta(player),
                    upDelta(player),
                    forwardDelta(player),
                    player.m_6047_(),
                    tickCounter);
        }
    }

    private static boolean wearsModCape(Player player) {
        // A missing capability counts as an empty stack, so such players are treated as not
        // wearing the cape. Only slot 0 is checked.
        ItemStack stack = player.getCapability(ModCapabilities.CAPE)
                .map(holder -> holder.getStackInSlot(0))
                .orElse(ItemStack.f_41583_);
        return stack.m_41720_() instanceof CapeItem;
    }

    private static void applyConfig(CapeSimulation sim) {
        ClientConfig c = ClientConfig.INSTANCE;
        sim.gravity = c.gravity.get().floatValue();
        sim.swing = c.swing.get().floatValue();
        sim.heightMultiplier = c.heightMultiplier.get().floatValue();
        sim.strafeMultiplier = c.strafeMultiplier.get().floatValue();
        sim.stiffness = c.stiffness.get().floatValue();
        sim.damping = c.damping.get().floatValue();
        sim.windStrength = c.windStrength.get().floatValue();
        sim.iterations = c.iterations.get();
        sim.maxBendDegrees = c.maxBendDegrees.get().floatValue();
    }

    // Body-frame motion since the previous tick, derived from the player's
    // position and previous position and rotated by the body yaw. Magnitudes
    // are scaled by 16 so they match the solver's units.

    /**
     * Horizontal displacement along the player's forward vector, scaled by 16.
     */
    private static float forwardDelta(Player player) {
        double dx = player.m_20185_() - player.f_19854_;
        double dz = player.m_20189_() - player.f_19856_;
        // Degrees to radians (pi/180): a yaw of 90 becomes about 1.5708.
        float yaw = player.f_20883_ * 0.017453292F;
        // At yaw 0, moving 0.1 along +z gives 0.1 * 16 = 1.6. At yaw 90, moving 0.1 along -x gives
        // the same 1.6.
        return (float) ((-dx * Mth.m_14031_(yaw) + dz * Mth.m_14089_(yaw)) * 16.0);
    }

    /**
     * Horizontal displacement along the player's sideways vector, scaled by 16.
     * Honours the {@code invertStrafe} config switch.
     */
    private static float rightDelta(Player player) {
        double dx = player.m_20185_() - player.f_19854_;
        double dz = player.m_20189_() - player.f_19856_;
        float yaw = player.f_20883_ * 0.017453292F;
        // At yaw 0, moving 0.1 along +x gives 1.6. This axis is perpendicular to forwardDelta's
        // axis.
        float right = (float) ((dx * Mth.m_14089_(yaw) + dz * Mth.m_14031_(yaw)) * 16.0);
        return ClientConfig.INSTANCE.invertStrafe.get() ? -right : right;
    }

    /** Vertical displacement, scaled by 16. */
    private static float upDelta(Player player) {
        // Rising 0.05 in one tick gives 0.8.
        return (float) ((player.m_20186_() - player.f_19855_) * 16.0);
    }
}
