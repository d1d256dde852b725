// The example: runs the mod's entrypoints on the stand-in host (stubs/), throws a boomerang and
// draws it as the client would. Not part of the mod.

import com.evnono.boomerang.BoomerangEntity;
import com.evnono.boomerang.BoomerangMod;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3940;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_897;
import net.minecraft.server.MinecraftServer;
import org.joml.Matrix4f;

public class BoomerangExample {
    public static void main(String[] args) {
        // Starts the mod's main entrypoints before any world exists, so the boomerang item and
        // entity used below are set up before the throw.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);

        // Server: a world with a player looking along +Z and a mob 6 blocks ahead.
        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218(server);
        class_3222 player = new class_3222(world);
        world.method_8649(player);
        class_1309 mob = new class_1309(class_1299.field_6051, world);
        mob.method_5814(0, 0, 6);
        world.method_8649(mob);
        // Puts a boomerang stack in the player's main hand; the next call uses the item from that
        // same hand.
        player.method_6122(class_1268.field_5808, new class_1799(BoomerangMod.BOOMERANG_ITEM));

        BoomerangMod.BOOMERANG_ITEM.method_7836(world, player, class_1268.field_5808);
        // Finds the boomerang just spawned within 8 blocks of the player; get(0) fails if the
        // throw was refused. The reference is kept after the flight ends so the client half can
        // render it.
        BoomerangEntity flying = world.method_8390(BoomerangEntity.class, player.method_5829().method_1014(8), e -> true).get(0);
        int ticks = 0;
        // Ticks the server until no boomerang is left within 128 blocks of the player or 300 ticks
        // pass. The cap keeps a boomerang that never returns from looping forever, and the printed
        // count is then 300.
        while (world.method_8390(BoomerangEntity.class, player.method_5829().method_1014(128), e -> true).size() > 0 && ticks < 300) {
            server.tick();
            ticks++;
        }
        // Read after the loop, so it shows the caught boomerang in the main hand together with the
        // wear the flight added.
        class_1799 back = player.method_6047();
        System.out.println("Boomerang in flight for " + ticks + " ticks");
        System.out.println("Mob health: " + mob.method_6032() + " of 20");
        System.out.println("Back in hand: " + (back.method_7909() == BoomerangMod.BOOMERANG_ITEM ? "boomerang" : back.method_7909())
                + ", damage " + back.method_7919() + " of " + back.method_7936());
        server.stop();

        // Client: the registered renderer draws the boomerang at age 1.5, then a spark lives and dies.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        render(EntityRendererRegistry.get(BoomerangMod.BOOMERANG_ENTITY).create(new class_5617.class_5618()), flying);

        // Builds one spark directly from its registered factory at the origin, with upward speed
        // 0.2; the cast assumes the factory yields that particle class.
        class_3940 spark = (class_3940) ParticleFactoryRegistry.getInstance().factories.get(BoomerangMod.SPARK_PARTICLE)
                .method_3090(BoomerangMod.SPARK_PARTICLE, new class_638(), 0, 0, 0, 0, 0.2, 0, new class_5819());
        StringBuilder sizes = new StringBuilder(String.format("%.3f", spark.method_18132(0)));
        // Records the size before the first tick and after each tick while the spark is alive, so
        // the last number is its size on the tick it died.
        while (spark.method_3086()) {
            spark.method_3070();
            sizes.append(String.format(" %.3f", spark.method_18132(0)));
        }
        System.out.println("Spark size each tick until it dies: " + sizes);
    }

    /**
     * Runs the renderer's state steps in order: create a state, fill it from the entity with
     * partial tick 0.5, then draw into a fresh queue. Setting the entity's field_6012 to 1 first
     * gives the age 1.5 read back from the state. The printed raise is the matrix's Y translation
     * m31, and the spin is atan2(m20, m00), the angle of a rotation about Y.
     */
    private static <S extends net.minecraft.class_10017> void render(class_897<BoomerangEntity, S> renderer, BoomerangEntity entity) {
        S state = renderer.method_55269();
        entity.field_6012 = 1;
        renderer.method_62354(entity, state, 0.5f);
        class_11659 queue = new class_11659();
        renderer.method_3936(state, new class_4587(), queue, new class_12075());
        List<class_11659.Item> drawn = queue.items;
        Matrix4f m = drawn.get(0).matrix();
        System.out.println("Renderer drew " + drawn.size() + " item: "
                + (drawn.get(0).stack().method_7909() == BoomerangMod.BOOMERANG_ITEM ? "boomerang" : "other")
                + ", raised " + String.format("%.2f", m.m31()) + ", spun "
                + String.format("%.1f", Math.toDegrees(Math.atan2(m.m20(), m.m00()))) + " degrees at age " + state.field_53328);
    }
}
