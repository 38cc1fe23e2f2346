/*
 * Registers the /forja command with three subcommands and carries them out by building command
 * strings (execute in … run tp, run function) and running them as the player, with raised
 * permission and no output. Entering stores the player's dimension and coordinates in persistent
 * data under "forja_vuelta", unless the player is already in the Forja, then teleports to SALA.
 * Leaving reads that record back, or without one sends the player to the overworld respawn
 * position. Players with the "forja_encerrado" tag are refused both. Building is limited to
 * gamemasters and teleports to OBRA before running the forja:abandonada function there.
 */
package com.talvovik.abandonada;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/** Control de la dimensión "forja:forja": entrada y salida (recuerdan y devuelven
 *  a donde estabas) y construcción manual de la obra. */
@EventBusSubscriber(modid = "forja")
public final class ForjaDimension {

    /**
     * Compared as text with the player's current dimension id, and spliced into each execute in
     * command.
     */
    static final String DIM = "forja:forja";
    /** Posición central de la obra. */
    static final String OBRA = "0 64 0";
    /** Punto de entrada dentro de la obra. */
    static final String SALA = "0.5 65 7.5";

    private ForjaDimension() {}

    @SubscribeEvent
    public static void comandos(RegisterCommandsEvent evento) {
        // entrar and salir have no requires clause, so any player can use them, while construir
        // checks the gamemaster level. Each handler calls getPlayerOrException, so a source that
        // is not a player gets a command error.
        evento.getDispatcher().register(Commands.literal("forja")
                .then(Commands.literal("entrar").executes(ForjaDimension::entrar))
                .then(Commands.literal("salir").executes(ForjaDimension::salir))
                .then(Commands.literal("construir")
                        .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .executes(ForjaDimension::construir)));
    }

    /**
     * Raises the source to gamemaster permission and suppresses its output, so players without
     * operator rights can still be teleported and no feedback reaches chat. The return value is a
     * fixed 1, not the result of the command.
     */
    private static int ejecutar(CommandSourceStack fuente, String comando) {
        fuente.getServer().getCommands().performPrefixedCommand(
                fuente.withPermission(LevelBasedPermissionSet.GAMEMASTER).withSuppressedOutput(),
                comando);
        return 1;
    }

    private static boolean enLaForja(ServerPlayer j) {
        // Compares the full namespaced id, such as "forja:forja", so a dimension with the same
        // path under another namespace does not match.
        return j.level().dimension().identifier().toString().equals(DIM);
    }

    private static int entrar(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer j = ctx.getSource().getPlayerOrException();
        // Checked first, so a locked player gets only the refusal message and a result of 0, with
        // no teleport.
        if (encerrado(j)) return 0;
        // Skipping the save when already inside keeps the first return point. Without this check,
        // a second /forja entrar from inside would overwrite it with a spot in the Forja.
        if (!enLaForja(j)) {
            // Guardar de dónde viene para poder devolverlo
            CompoundTag vuelta = new CompoundTag();
            vuelta.putString("dim", j.level().dimension().identifier().toString());
            vuelta.putDouble("x", j.getX());
            vuelta.putDouble("y", j.getY());
            vuelta.putDouble("z", j.getZ());
            j.getPersistentData().put("forja_vuelta", vuelta);
        }
        // execute in switches to the Forja before tp, and the .5 values in SALA put the player at
        // the centre of a block.
        ejecutar(j.createCommandSourceStack(),
                "execute in " + DIM + " run tp @s " + SALA);
        j.sendSystemMessage(Textos.t(
                "Has entrado en la dimensión de la Forja. Para volver: /forja salir"));
        return 1;
    }

    /** Mientras el jugador está encerrado en una partida no puede usar
     *  /forja entrar ni /forja salir. */
    private static boolean encerrado(ServerPlayer j) {
        if (!j.entityTags().contains("forja_encerrado")) return false;
        j.sendSystemMessage(Textos.t(
                "🔒 No hay salida: estás en plena partida de la Forja. Termínala o cae en el intento."));
        return true;
    }

    private static int salir(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer j = ctx.getSource().getPlayerOrException();
        if (encerrado(j)) return 0;
        // getCompoundOrEmpty gives an empty tag when no record exists, so the "dim" check chooses
        // between the saved point and the fallback. The record is kept after use, so a repeated
        // salir goes back to the same point.
        CompoundTag v = j.getPersistentData().getCompoundOrEmpty("forja_vuelta");
        if (v.contains("dim")) {
            ejecutar(j.createCommandSourceStack(),
                    "execute in " + v.getStringOr("dim", "minecraft:overworld")
                    + " run tp @s " + v.getDoubleOr("x", 0) + " "
                    + v.getDoubleOr("y", 0) + " " + v.getDoubleOr("z", 0));
        } else {
            // Without a record, the overworld's respawn position is used as whole block
            // coordinates.
            BlockPos s = j.level().getServer().overworld().getRespawnData().pos();
            ejecutar(j.createCommandSourceStack(),
                    "execute in minecraft:overworld run tp @s "
                    + s.getX() + " " + s.getY() + " " + s.getZ());
        }
        return 1;
    }

    /** Lleva al jugador a la obra y ejecuta allí la función que construye la casa. */
    private static int construir(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer j = ctx.getSource().getPlayerOrException();
        // The player is moved to OBRA first, then the function runs with OBRA as its position, and
        // the handler returns the fixed 1 from ejecutar.
        ejecutar(j.createCommandSourceStack(), "execute in " + DIM + " run tp @s " + OBRA);
        return ejecutar(j.createCommandSourceStack(),
                "execute in " + DIM + " positioned " + OBRA + " run function forja:abandonada");
    }
}
