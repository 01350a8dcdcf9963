// Stand-in for Minecraft's client main and Forge's mod loading: the host's part, and the example's start.
package net.minecraft.client.main;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public final class Main {

  public static final Map<String, PlayerRenderer> SKINS = new LinkedHashMap<>();
  public static final Map<String, KeyMapping> KEYS = new HashMap<>();
  public static Level server;
  private static final Minecraft MC = Minecraft.m_91087_();
  private static boolean booted;
  private static int lastEntityId;

  /**
   * Unlike Minecraft's client entry point, this plays one scripted session: boot, a login, a
   * right-click with a mod item, 20 ticks of walking, a key press and one rendered frame.
   */
  public static void main(String[] args) throws Exception {
    boot();
    startWorld();
    ServerPlayer player = login("Dev", null);
    Item cape = ForgeRegistries.ITEMS.getValue(new ResourceLocation("gartevia", "mojang_studios"));
    player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(cape));
    System.out.println("[server] Dev logs in and right-clicks " + cape.m_5524_() + ": "
        + cape.m_7203_(server, player, InteractionHand.MAIN_HAND).m_19089_());
    System.out.println("[client] Dev's capabilities on the client: " + MC.f_91074_.serializeCaps());
    for (int i = 1; i <= 20; i++) { MC.f_91074_.m_6034_(0.0, 0.0, i * 0.2); clientTick(); }
    pressKey("key.gartevia.open_wardrobe");
    clientTick();
    System.out.println("[client] 20 ticks walking south, then C: screen " + MC.f_91080_.getClass().getSimpleName()
        + ", server menu " + player.f_36096_.getClass().getSimpleName());
    Map<RenderType, Integer> vertices = new LinkedHashMap<>();
    renderFrame(0.5F, type -> (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> vertices.merge(type, 1, Integer::sum));
    System.out.println("[render] frame: vertices " + vertices);
  }

  /** Loads the mod from the class-path root holding its mods.toml, as Forge does; once per run. */
  public static synchronized void boot() throws Exception {
    if (booted) return;
    booted = true;
    ClassLoader loader = Main.class.getClassLoader();
    Path root = Paths.get(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
    Matcher id = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
    String modId = id.find() ? id.group(1) : null;
    List<Class<?>> classes = new ArrayList<>();
    try (Stream<Path> files = Files.walk(root)) {
      for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
        String name = root.relativize(file).toString().replace(File.separatorChar, '.');
        classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
      }
    }
    IEventBus modBus = new FMLJavaModLoadingContext(new IEventBus()).getModEventBus();
    for (Class<?> c : classes) {
      if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) c.getConstructor().newInstance();
    }
    for (Class<?> c : classes) {
      Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
      if (sub != null && sub.modid().equals(modId) && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
        (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
      }
    }
    System.out.println("[forge] constructed mod " + modId + " from " + root);
    modBus.post(new RegisterEvent());
    ModLoadingContext.get().configs.forEach(ForgeConfigSpec::load);
    SKINS.put("default", new PlayerRenderer());
    SKINS.put("slim", new PlayerRenderer());
    modBus.post(new FMLClientSetupEvent());
    modBus.post(new RegisterKeyMappingsEvent(KEYS));
    modBus.post(new EntityRenderersEvent.AddLayers(SKINS));
    System.out.println("[client] configs loaded, keys " + KEYS.keySet() + ", layers added to " + SKINS.keySet());
  }

  /** A new world, with no players on the server or the client. */
  public static void startWorld() {
    server = new Level(false);
    MC.f_91073_ = new ClientLevel();
    MC.f_91074_ = null;
    MC.f_91080_ = null;
    MC.serverPlayer = null;
    MC.paused = false;
  }

  /** Logs a player in with its saved data, if any; the first one is this client's. */
  public static ServerPlayer login(String name, CompoundTag saved) {
    // The UUID is hashed from the bare name here; Minecraft's offline-mode UUID hashes the name
    // with an OfflinePlayer: prefix.
    ServerPlayer player = new ServerPlayer(++lastEntityId, UUID.nameUUIDFromBytes(name.getBytes(UTF_8)));
    if (saved != null) player.deserializeCaps(saved);
    server.players.add(player);
    if (MC.serverPlayer == null) joinClient(player);
    post(new PlayerEvent.PlayerLoggedInEvent(player));
    return player;
  }

  /** After death or leaving the End, a new player with the same id replaces the old one. */
  public static ServerPlayer respawn(ServerPlayer old) {
    ServerPlayer player = new ServerPlayer(old.m_19879_(), old.m_20148_());
    old.invalidateCaps();
    server.players.set(server.players.indexOf(old), player);
    if (MC.serverPlayer == old) joinClient(player);
    post(new PlayerEvent.Clone(player, old));
    post(new PlayerEvent.PlayerRespawnEvent(player));
    return player;
  }

  public static void changeDimension(ServerPlayer player) {
    if (MC.serverPlayer == player) joinClient(player);
    post(new PlayerEvent.PlayerChangedDimensionEvent(player));
  }

  public static void startTracking(ServerPlayer tracker, ServerPlayer target) {
    target.trackedBy.add(tracker);
    if (MC.serverPlayer == tracker) addClientCopy(target);
    post(new PlayerEvent.StartTracking(tracker, target));
  }

  public static void pressKey(String name) { KEYS.get(name).click(); }

  /** One client tick: players moved since the last one moved during it. */
  public static void clientTick() {
    post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
    post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    for (Player p : MC.f_91073_.players) {
      p.f_36102_ = p.f_36105_;
      p.f_36103_ = p.f_36106_;
      p.f_36104_ = p.f_36075_;
      // Each trailing value moves a quarter of its gap toward the position per tick. For example,
      // a value of 0 with the player at 0.2 becomes 0.05. Nothing caps the lag here, unlike
      // Minecraft, which jumps the value to the position once the gap passes 10.
      p.f_36105_ += ((p.f_19854_ = p.m_20185_()) - p.f_36105_) * 0.25;
      p.f_36106_ += ((p.f_19855_ = p.m_20186_()) - p.f_36106_) * 0.25;
      p.f_36075_ += ((p.f_19856_ = p.m_20189_()) - p.f_36075_) * 0.25;
      p.f_20884_ = p.f_20883_;
    }
  }

  /** Draws each client player's layers in model space. */
  public static void renderFrame(float partialTick, MultiBufferSource buffers) {
    // Every player is drawn with the default renderer at full brightness here. Minecraft picks the
    // default or slim renderer by skin model and uses the light at the player.
    for (Player p : MC.f_91073_.players) SKINS.get("default").render((AbstractClientPlayer) p, partialTick, new PoseStack(), buffers, 0xF000F0);
  }

  /** This client plays as the player through a new client copy (joining, respawning, changing dimension). */
  private static void joinClient(ServerPlayer player) {
    MC.f_91073_.players.remove(MC.f_91074_);
    MC.serverPlayer = player;
    MC.f_91074_ = addClientCopy(player);
  }

  private static AbstractClientPlayer addClientCopy(Player player) {
    AbstractClientPlayer copy = new AbstractClientPlayer(player.m_19879_(), player.m_20148_());
    MC.f_91073_.players.add(copy);
    return copy;
  }

  private static void post(Event event) { MinecraftForge.EVENT_BUS.post(event); }
}
