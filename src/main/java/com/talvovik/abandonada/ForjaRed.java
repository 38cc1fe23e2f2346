package com.talvovik.abandonada;

import com.talvovik.abandonada.cliente.PantallaForja;

import java.util.function.ToIntFunction;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ReadOnlyScoreInfo;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Red de la interfaz del altar. Todo pasa por el servidor: el
 * cliente PIDE (Accion) y el servidor EJECUTA las funciones de la propia
 * mecánica (`/function forja:elegir_N`), así los marcadores son y quedan
 * de una sola fuente. El servidor devuelve un Estado con los marcadores
 * que la pantalla pinta.
 */
public final class ForjaRed {

    private ForjaRed() {}

    private static Identifier rl(String n) {
        return Identifier.fromNamespaceAndPath("forja", n);
    }

    static void registrar(RegisterPayloadHandlersEvent evento) {
        // Client and server must register the same version string. It should change whenever
        // either codec changes.
        PayloadRegistrar r = evento.registrar("1");
        r.playToClient(Estado.TYPE, Estado.CODEC,
                (estado, ctx) -> PantallaForja.recibir(estado));
        r.playToServer(Accion.TYPE, Accion.CODEC, (accion, ctx) -> {
            // Only a server player can trigger actions, so a context without one is ignored.
            if (ctx.player() instanceof ServerPlayer j) ejecutar(j, accion);
        });
    }

    // Las acciones solo llaman a funciones del datapack, con valores
    // validados a 1..4. Un tipo desconocido no hace nada.
    static void ejecutar(ServerPlayer j, Accion a) {
        MinecraftServer servidor = j.level().getServer();
        if (servidor == null) return;
        // Solo sobre un altar de verdad y a 8 bloques como mucho.
        if (j.distanceToSqr(Vec3.atCenterOf(a.altar())) > 64
                || !j.level().getBlockState(a.altar()).is(ForjaBloques.ALTAR.get())) return;
        // Any valor outside 1..4 yields null, and nothing runs. For example, "dif" with 3 runs
        // "forja:elegir_3".
        String funcion = switch (a.tipo()) {
            case "dif" -> (a.valor() >= 1 && a.valor() <= 4)
                    ? "forja:elegir_" + a.valor() : null;
            case "mal" -> (a.valor() >= 1 && a.valor() <= 4)
                    ? "forja:maldicion_" + a.valor() : null;
            case "reiniciar" -> "forja:reiniciar";
            default -> null;
        };
        if (funcion == null) return;
        // The function runs at the altar's centre, so relative coordinates refer to the altar.
        // Gamemaster permission lets it run whatever the player's own level is.
        CommandSourceStack fuente = j.createCommandSourceStack()
                .withPosition(Vec3.atCenterOf(a.altar()))
                .withPermission(LevelBasedPermissionSet.GAMEMASTER);
        servidor.getCommands().performPrefixedCommand(fuente, "function " + funcion);
        // Fresh state is sent after the command, so the screen shows the scores the function just
        // set.
        enviarEstado(j, a.altar());
    }

    /**
     * El servidor lee los marcadores de "forja_t" y se los manda al jugador:
     * #dif, #mal_1..4 (como bits), #pesadilla_ok, #en_curso y #limm_1..4.
     */
    public static void enviarEstado(ServerPlayer j, BlockPos altar) {
        MinecraftServer servidor = j.level().getServer();
        if (servidor == null) return;
        Scoreboard marcadores = servidor.getScoreboard();
        // A missing objective or a missing score reads as 0.
        Objective objetivo = marcadores.getObjective("forja_t");
        ToIntFunction<String> valor = n -> {
            if (objetivo == null) return 0;
            ReadOnlyScoreInfo info = marcadores.getPlayerScoreInfo(
                    ScoreHolder.forNameOnly(n), objetivo);
            return info == null ? 0 : info.value();
        };
        int maldiciones = 0;
        for (int k = 1; k <= 4; k++) {
            // Only a score of exactly 1 sets a bit. For example, #mal_1 and #mal_3 set to 1 give
            // 0b101, which is 5.
            if (valor.applyAsInt("#mal_" + k) == 1) maldiciones |= 1 << (k - 1);
        }
        PacketDistributor.sendToPlayer(j, new Estado(altar,
                valor.applyAsInt("#dif"),
                maldiciones,
                valor.applyAsInt("#pesadilla_ok") == 1,
                valor.applyAsInt("#en_curso") == 1,
                new int[]{valor.applyAsInt("#limm_1"), valor.applyAsInt("#limm_2"),
                        valor.applyAsInt("#limm_3"), valor.applyAsInt("#limm_4")}));
    }

    /** Lo que el cliente necesita para pintar los botones.*/
    public record Estado(BlockPos altar, int dificultad, int maldiciones,
                         boolean pesadilla, boolean enCurso, int[] minutos)
            implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<Estado> TYPE =
                new CustomPacketPayload.Type<>(ForjaRed.rl("estado"));
        public static final StreamCodec<RegistryFriendlyByteBuf, Estado> CODEC =
                StreamCodec.of((buf, e) -> {
                    buf.writeBlockPos(e.altar);
                    buf.writeVarInt(e.dificultad);
                    buf.writeVarInt(e.maldiciones);
                    buf.writeBoolean(e.pesadilla);
                    buf.writeBoolean(e.enCurso);
                    // Writes must stay in the same order as the reads below. The reader expects
                    // exactly four entries in minutos.
                    for (int m : e.minutos) buf.writeVarInt(m);
                }, buf -> new Estado(buf.readBlockPos(), buf.readVarInt(),
                        buf.readVarInt(), buf.readBoolean(), buf.readBoolean(),
                        new int[]{buf.readVarInt(), buf.readVarInt(),
                                buf.readVarInt(), buf.readVarInt()}));

        @Override public Type<Estado> type() { return TYPE; }

        /**
         * k runs from 1 to 4 and maps to bit k-1, matching how enviarEstado packs the bits.
         */
        public boolean maldicion(int k) { return (maldiciones & (1 << (k - 1))) != 0; }
    }

    /** Una pulsación de botón: qué y sobre qué altar.*/
    public record Accion(BlockPos altar, String tipo, int valor) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<Accion> TYPE =
                new CustomPacketPayload.Type<>(ForjaRed.rl("accion"));
        public static final StreamCodec<RegistryFriendlyByteBuf, Accion> CODEC =
                StreamCodec.of((buf, a) -> {
                    buf.writeBlockPos(a.altar);
                    // tipo is limited to 16 characters on both sides, and "reiniciar" uses 9 of
                    // them.
                    buf.writeUtf(a.tipo, 16);
                    buf.writeVarInt(a.valor);
                }, buf -> new Accion(buf.readBlockPos(), buf.readUtf(16), buf.readVarInt()));

        @Override public Type<Accion> type() { return TYPE; }
    }
}
