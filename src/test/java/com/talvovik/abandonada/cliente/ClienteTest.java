/*
 * Client-side rendering checks for the mod. Most tests build entities on a server level or on the
 * client's level, pass them through their GeckoLib renderers and inspect the returned
 * RenderPassInfo for resources, render type, light, pose matrix, bone visibility and layers. Other
 * tests post a camera-angles event near shaking golems, and collect the particles that the altar
 * and portal blocks emit from animateTick. The mod is loaded for the client once when the class
 * loads, while the server and the renderer map are fresh for each test instance.
 */
package com.talvovik.abandonada.cliente;

import static org.junit.jupiter.api.Assertions.*;

import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.RenderPassInfo;
import com.mojang.math.Axis;
import com.talvovik.abandonada.ForjaBloques;
import com.talvovik.abandonada.ForjaEntidades;
import com.talvovik.abandonada.GolemModelo;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ClienteTest {
    static {
        ModLoader.load(Dist.CLIENT);
    }

    private final MinecraftServer server = new MinecraftServer();
    /**
     * Built from the same registration the game uses and keyed by entity type; pintar looks its
     * renderers up here.
     */
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers =
            EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());

    /**
     * Spawns the entity at (x, 64, 0) and loads alternating key and value strings into it as saved
     * data; an odd number of strings throws ArrayIndexOutOfBoundsException.
     */
    private <T extends Entity> T crear(EntityType<T> tipo, Level nivel, double x, String... kv) {
        T e = tipo.create(nivel, EntitySpawnReason.COMMAND);
        e.snapTo(x, 64, 0);
        CompoundTag t = new CompoundTag();
        // A value that looks like a number, such as "3" or "-0.5", is stored as a Float and
        // anything else as a String, so Escala "3" becomes 3.0f.
        for (int i = 0; i < kv.length; i += 2) t.putRaw(kv[i], kv[i + 1].matches("-?\\d+(\\.\\d+)?") ? (Object) Float.valueOf(kv[i + 1]) : kv[i + 1]);
        e.load(new ValueInput(t));
        nivel.addFreshEntity(e);
        return e;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private RenderPassInfo<?> pintar(Entity e, float parcial) {
        // Every type passed here must have a GeoEntityRenderer, or the raw cast throws
        // ClassCastException.
        return ((GeoEntityRenderer) renderers.get(e.getType())).render(e, parcial);
    }

    private static void pose(RenderPassInfo<?> info, Matrix4f esperada) {
        // Compares element by element within 1e-4, because rotations built from degrees carry
        // rounding error.
        assertTrue(esperada.equals(info.poseStack.pose(), 1e-4f), info.poseStack.pose() + " != " + esperada);
    }

    @Test
    void cadaTipoTieneSuRenderizadorYElMercaderEsUnPiglin() {
        // Eleven entity types in the forja namespace must each have a renderer.
        assertEquals(11, renderers.keySet().stream().filter(t -> t.toString().startsWith("forja:")).count());
        MercaderRenderer mercader = (MercaderRenderer) renderers.get(ForjaEntidades.MERCADER.get());
        // The merchant reuses the vanilla piglin model layer and texture.
        assertEquals(ModelLayers.PIGLIN, mercader.getModel().root().layer());
        assertEquals("minecraft:textures/entity/piglin/piglin.png", mercader.getTextureLocation(mercader.createRenderState()).toString());
        assertEquals(0.5f, mercader.shadowRadius);
    }

    @Test
    void losRenderizadoresCalculanRecursosLuzYPose() {
        Level nivel = server.overworld();
        // Tipo picks the effect's model and texture, and Escala its scale.
        Entity efecto = crear(ForjaEntidades.EFECTO.get(), nivel, 0, "Tipo", "anillo_oro", "Escala", "3");
        efecto.yRotO = 10;
        efecto.setYRot(30);
        // At partial tick 0.5 the yaw lerps from 10 to 30, giving 20, so the pose turns by 180 -
        // 20 = 160 degrees and is then scaled by 3.
        RenderPassInfo<?> i = pintar(efecto, 0.5f);
        assertEquals(List.of("forja:efecto/anillo_oro", "forja:textures/efecto/anillo_oro.png", "entity_translucent_emissive"),
                List.of(i.model.toString(), i.texture.toString(), i.renderType.name()));
        // Full block and sky light of 15 and no render layers; the culling box reaches 36 blocks
        // past the entity on its low x side.
        assertEquals(List.of(15, 15, 0), List.of(i.blockLight, i.skyLight, i.layers.size()));
        assertEquals(efecto.getBoundingBox().minX() - 36, i.cullingBox.minX(), 1e-6);
        pose(i, new Matrix4f().rotate(Axis.YP.rotationDegrees(160)).scale(3));

        Entity espada = crear(ForjaEntidades.ESPADA_FORJA.get(), nivel, 0);
        espada.setYRot(30);
        // yRotO stays 0, but partial tick 1 takes the full yRot of 30, so the turn is 180 - 30 =
        // 150.
        i = pintar(espada, 1);
        assertEquals(List.of(13, 1), List.of(i.blockLight, i.layers.size()));
        pose(i, new Matrix4f().rotate(Axis.YP.rotationDegrees(150)));

        Entity serpiente = crear(ForjaEntidades.SERPIENTE.get(), nivel, 0, "Parte", "cabeza");
        serpiente.xRotO = 10;
        serpiente.setXRot(20);
        // Pitch lerps from 10 to 20 at a quarter, giving 12.5; it is applied as -12.5 about X
        // after the 180 turn, then scaled by 2.
        i = pintar(serpiente, 0.25f);
        // Parte cabeza selects the head model.
        assertEquals("forja:entity/serpiente_cabeza", i.model.toString());
        pose(i, new Matrix4f().rotate(Axis.YP.rotationDegrees(180)).rotate(Axis.XP.rotationDegrees(-12.5f)).scale(2));

        for (EntityType<? extends LivingEntity> t : List.of(ForjaEntidades.REY_PIGLIN.get(), ForjaEntidades.HERRERO.get())) {
            LivingEntity mob = crear(t, nivel, 0);
            // Zero health plus one server tick puts the mob into its death state before rendering.
            mob.setHealth(0);
            server.tickServer(() -> true);
            i = pintar(mob, 1);
            boolean herrero = t == ForjaEntidades.HERRERO.get();
            // The smith draws translucent, while the king keeps the default cutout-no-cull type.
            assertEquals(herrero ? "entity_translucent" : "entity_cutout_no_cull", i.renderType.name());
            Matrix4f erguido = new Matrix4f().rotate(Axis.YP.rotationDegrees(180));
            // The king keeps the plain upright 180 turn, while the smith's pose must differ from
            // it.
            assertEquals(!herrero, erguido.equals(i.poseStack.pose(), 1e-4f));
            assertEquals(1, i.layers.size());
        }
    }

    @Test
    void elGolemMuestraSusPiezasSegunMartilloFuriaYRotura() {
        // Tries every combination of Rotura 0 to 2 with Furia off and on; Martillo is set only
        // when Rotura is 1.
        for (int rotura = 0; rotura <= 2; rotura++) {
            for (String furia : List.of("0", "1")) {
                GolemModelo g = crear(ForjaEntidades.GOLEM.get(), server.overworld(), 0);
                CompoundTag t = new CompoundTag();
                t.putInt("Rotura", rotura);
                t.putBoolean("Furia", furia.equals("1"));
                t.putBoolean("Martillo", rotura == 1);
                g.load(new ValueInput(t));
                var huesos = pintar(g, 1).bones;
                List<Boolean> ocultos = List.of("martillo", "ojos", "ojos_furia", "hombrera_d", "hombrera_i", "coraza").stream()
                        .map(n -> huesos.get(n).orElseThrow().isSkippingRender()).toList();
                boolean f = furia.equals("1");
                // The hammer is hidden unless Rotura is 1, the normal eyes in fury, the fury eyes
                // otherwise, both shoulder pieces from Rotura 1 and the chest plate from Rotura 2,
                // so Rotura 2 with fury gives true, true, false, true, true, true.
                assertEquals(List.of(rotura != 1, f, !f, rotura >= 1, rotura >= 1, rotura >= 2), ocultos, rotura + " " + furia);
            }
        }
    }

    @Test
    void laCamaraTiemblaCercaDeUnGolemQueTiembla() {
        ServerPlayer jugador = new ServerPlayer(server, server.overworld(), "Jugador");
        server.getPlayerList().placeNewPlayer(jugador);
        Minecraft mc = Minecraft.getInstance();
        mc.connect(jugador);
        // Two golems in the client's level, a still one at x 30 and a hard-shaking one at x 60,
        // must leave the camera untouched.
        crear(ForjaEntidades.GOLEM.get(), mc.level, 30, "Temblor", "0");
        crear(ForjaEntidades.GOLEM.get(), mc.level, 60, "Temblor", "9");
        // The event's arguments are partial tick 0.5, yaw 10, pitch 20 and roll 0, as the
        // assertions read them back.
        ViewportEvent.ComputeCameraAngles quieta = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(0.5, 10, 20, 0));
        assertEquals(List.of(10f, 20f, 0f), List.of(quieta.getYaw(), quieta.getPitch(), quieta.getRoll()));

        crear(ForjaEntidades.GOLEM.get(), mc.level, 12.5, "Temblor", "5");
        ViewportEvent.ComputeCameraAngles e = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(0.5, 10, 20, 0));
        // t adds the partial tick to the player's tick count, and k is the strength the test
        // expects with the golem at x 12.5: 0.5 × (1 − √144.25 / 48) ≈ 0.375.
        double t = mc.player.tickCount + 0.5, k = 0.5 * (1 - Math.sqrt(144.25) / 48);
        // Each angle gets its own sine, added to the event's input and scaled by k: pitch
        // amplitude 2.5 at 2.7 per tick, yaw 1.5 at 3.3 and roll 2.0 at 1.9.
        assertEquals(20 + Math.sin(t * 2.7) * 2.5 * k, e.getPitch(), 1e-4);
        assertEquals(10 + Math.sin(t * 3.3) * 1.5 * k, e.getYaw(), 1e-4);
        assertEquals(Math.sin(t * 1.9) * 2.0 * k, e.getRoll(), 1e-4);
    }

    @Test
    void altarYPortalEchanSusParticulas() {
        // Particles added to this level are read back from its particles list.
        Level nivel = new ClientLevel(Level.OVERWORLD);
        BlockPos pos = new BlockPos(3, 70, 3);
        // The fixed seed 7 makes the particle count the same on every run.
        RandomSource azar = RandomSource.create(7);
        for (int n = 0; n < 300; n++) ForjaBloques.ALTAR.get().animateTick(ForjaBloques.ALTAR.get().defaultBlockState(), nivel, pos, azar);
        // 300 ticks must give between 70 and 130 particles, so the altar emits nothing on some
        // ticks.
        assertTrue(nivel.particles.size() > 70 && nivel.particles.size() < 130, "" + nivel.particles.size());
        // Every altar particle is ENCHANT, starts at y 71.2, which is 1.2 above the block, and
        // moves down at 0.3.
        assertTrue(nivel.particles.stream().allMatch(p -> p.type() == ParticleTypes.ENCHANT && p.y() == 71.2 && p.dy() == -0.3));

        nivel.particles.clear();
        ForjaBloques.PORTAL.get().animateTick(ForjaBloques.PORTAL.get().defaultBlockState(), nivel, pos, azar);
        // One portal tick gives exactly two particles, each PORTAL or REVERSE_PORTAL and rising at
        // 0.3 to 0.7.
        assertEquals(2, nivel.particles.size());
        assertTrue(nivel.particles.stream().allMatch(p -> (p.type() == ParticleTypes.PORTAL || p.type() == ParticleTypes.REVERSE_PORTAL)
                && p.dy() >= 0.3 && p.dy() <= 0.7));
        // The portal block is a flat slab one sixteenth of a block tall.
        assertEquals(new AABB(0, 0, 0, 1, 1 / 16.0, 1), ForjaBloques.PORTAL.get().defaultBlockState().getShape(nivel, pos).bounds());
    }
}
