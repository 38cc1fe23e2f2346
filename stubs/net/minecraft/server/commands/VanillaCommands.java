// Stand-in for the game's VanillaCommands: only what the mod uses.
package net.minecraft.server.commands;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ReadOnlyScoreInfo;
import net.minecraft.world.scores.ScoreHolder;

/** The game's vanilla commands, this subset only: function, execute (in, positioned, if score, run),
 *  tp @s, setblock, fill, scoreboard objectives add / players set|add, and tag @a remove. */
public final class VanillaCommands {
    private static final Pattern MACRO = Pattern.compile("\\$\\(([a-zA-Z0-9_]+)\\)");

    private VanillaCommands() {}

    public static int run(CommandSourceStack source, String line) throws CommandSyntaxException {
        // Arguments are split on whitespace, so a quoted string, an SNBT value or a selector with
        // spaces becomes several arguments; the game parses commands with Brigadier instead.
        List<String> args = new ArrayList<>(Arrays.asList(line.trim().split("\\s+")));
        String name = args.remove(0);
        // Every command of this subset needs gamemaster permission; refused, it is unknown to the source.
        need(source.hasPermission(2), "Unknown or incomplete command: " + line);
        switch (name) {
            case "function": return function(source, args);
            case "execute": return execute(source, args);
            case "tp": return teleport(source, args);
            case "setblock": return setblock(source, args);
            case "fill": return fill(source, args);
            case "scoreboard": return scoreboard(source, args);
            case "tag": return tag(source, args);
            default: throw new CommandSyntaxException("Unknown or incomplete command: " + line);
        }
    }

    private static void need(boolean ok, String message) throws CommandSyntaxException {
        if (!ok) throw new CommandSyntaxException(message);
    }

    /** function <id> [with storage <id>]: runs data/<ns>/function/<path>.mcfunction, filling $ lines. */
    private static int function(CommandSourceStack source, List<String> args) throws CommandSyntaxException {
        need(!args.isEmpty(), "Unknown or incomplete command: function");
        Identifier id = Identifier.parse(args.get(0));
        CompoundTag macro = null;
        if (args.size() > 1) {
            // Only a storage source with no path is taken; the game's function command also
            // accepts an inline compound, with block, with entity and an optional path.
            need(args.size() == 4 && args.get(1).equals("with") && args.get(2).equals("storage"), "Incorrect argument for command");
            macro = source.getServer().getCommandStorage().get(Identifier.parse(args.get(3)));
        }
        List<String> lines = readFunction(id);
        need(lines != null, "Unknown function " + id);
        int result = 0;
        // Each line is one command here; the game's function files also join a line that ends in a
        // backslash with the next line.
        for (String raw : lines) {
            String l = raw.trim();
            if (l.isEmpty() || l.startsWith("#")) continue;
            if (l.startsWith("$")) {
                need(macro != null, "Function " + id + " needs arguments");
                StringBuilder out = new StringBuilder();
                Matcher m = MACRO.matcher(l.substring(1));
                while (m.find()) {
                    need(macro.contains(m.group(1)), "Missing argument " + m.group(1) + " for function " + id);
                    m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf(macro.get(m.group(1)))));
                }
                m.appendTail(out);
                l = out.toString();
            }
            result = source.getServer().getCommands().performPrefixedCommand(source, l);
        }
        return Math.max(result, 1);
    }

    public static List<String> readFunction(Identifier id) {
        String path = "/data/" + id.getNamespace() + "/function/" + id.getPath() + ".mcfunction";
        try (InputStream in = VanillaCommands.class.getResourceAsStream(path)) {
            if (in == null) return null;
            return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines().toList();
        } catch (IOException e) {
            return null;
        }
    }

    /** execute [in <dim>] [positioned <x y z>] [if score <holder> <objective> matches <range>] run <command> */
    private static int execute(CommandSourceStack source, List<String> args) throws CommandSyntaxException {
        MinecraftServer server = source.getServer();
        int i = 0;
        while (i < args.size()) {
            switch (args.get(i)) {
                case "in" -> {
                    ServerLevel level = server.getLevel(ResourceKey.create(Registries.DIMENSION, Identifier.parse(args.get(i + 1))));
                    need(level != null, "Unknown dimension: " + args.get(i + 1));
                    source = source.withLevel(level);
                    i += 2;
                }
                case "positioned" -> {
                    Vec3 p = source.getPosition();
                    source = source.withPosition(new Vec3(coord(args.get(i + 1), p.x()), coord(args.get(i + 2), p.y()),
                            coord(args.get(i + 3), p.z())));
                    i += 4;
                }
                case "if" -> {
                    need(args.size() > i + 5 && args.get(i + 1).equals("score") && args.get(i + 4).equals("matches"),
                            "Incorrect argument for command");
                    Objective o = server.getScoreboard().getObjective(args.get(i + 3));
                    need(o != null, "Unknown scoreboard objective '" + args.get(i + 3) + "'");
                    ReadOnlyScoreInfo score = server.getScoreboard().getPlayerScoreInfo(ScoreHolder.forNameOnly(args.get(i + 2)), o);
                    if (score == null || !matches(args.get(i + 5), score.value())) return 0;
                    i += 6;
                }
                case "run" -> {
                    return server.getCommands().performPrefixedCommand(source, String.join(" ", args.subList(i + 1, args.size())));
                }
                default -> throw new CommandSyntaxException("Incorrect argument for command: " + args.get(i));
            }
        }
        // Running out of arguments throws here; in the game an execute that ends in an if
        // condition is valid and reports whether the test passed.
        throw new CommandSyntaxException("Unknown or incomplete command: execute");
    }

    /** n, n.., ..n or n..m */
    private static boolean matches(String range, int value) {
        int dots = range.indexOf("..");
        if (dots < 0) return value == Integer.parseInt(range);
        String lo = range.substring(0, dots), hi = range.substring(dots + 2);
        return (lo.isEmpty() || value >= Integer.parseInt(lo)) && (hi.isEmpty() || value <= Integer.parseInt(hi));
    }

    /** ~, ~n or n */
    private static double coord(String arg, double base) {
        // Only absolute and ~ relative values are read; the game's coordinates also take ^ local
        // ones.
        if (arg.startsWith("~")) return base + (arg.length() > 1 ? Double.parseDouble(arg.substring(1)) : 0);
        return Double.parseDouble(arg);
    }

    private static BlockPos blockPos(CommandSourceStack source, List<String> args, int from) {
        Vec3 p = source.getPosition();
        return BlockPos.containing(coord(args.get(from), p.x()), coord(args.get(from + 1), p.y()), coord(args.get(from + 2), p.z()));
    }

    private static BlockState block(String id) throws CommandSyntaxException {
        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(id));
        need(block != null, "Unknown block type '" + id + "'");
        return block.defaultBlockState();
    }

    private static int teleport(CommandSourceStack source, List<String> args) throws CommandSyntaxException {
        need(args.size() == 4 && args.get(0).equals("@s"), "Unknown or incomplete command: tp");
        Entity e = source.getEntity();
        need(e != null, "An entity is required to run this command here");
        Vec3 p = source.getPosition();
        e.teleportTo(source.getLevel(), coord(args.get(1), p.x()), coord(args.get(2), p.y()), coord(args.get(3), p.z()));
        source.sendSuccess(Component.literal("Teleported " + e.getName().getString()));
        return 1;
    }

    private static int setblock(CommandSourceStack source, List<String> args) throws CommandSyntaxException {
        need(args.size() == 4, "Unknown or incomplete command: setblock");
        // The block is always set and 1 returned; the game's setblock also reads [state], {nbt}
        // and a mode, and fails when nothing would change.
        source.getLevel().setBlockAndUpdate(blockPos(source, args, 0), block(args.get(3)));
        return 1;
    }

    private static int fill(CommandSourceStack source, List<String> args) throws CommandSyntaxException {
        need(args.size() == 7, "Unknown or incomplete command: fill");
        BlockPos a = blockPos(source, args, 0), b = blockPos(source, args, 3);
        BlockState state = block(args.get(6));
        int n = 0;
        for (int x = Math.min(a.getX(), b.getX()); x <= Math.max(a.getX(), b.getX()); x++)
            for (int y = Math.min(a.getY(), b.getY()); y <= Math.max(a.getY(), b.getY()); y++)
                for (int z = Math.min(a.getZ(), b.getZ()); z <= Math.max(a.getZ(), b.getZ()); z++, n++)
                    source.getLevel().setBlockAndUpdate(new BlockPos(x, y, z), state);
        // Every position is counted, changed or not; the game's fill counts only changed blocks
        // and refuses a volume over its block limit.
        return n;
    }

    private static int scoreboard(CommandSourceStack source, List<String> args) throws CommandSyntaxException {
        need(args.size() >= 4, "Unknown or incomplete command: scoreboard");
        var board = source.getServer().getScoreboard();
        if (args.get(0).equals("objectives") && args.get(1).equals("add") && args.get(3).equals("dummy")) {
            if (board.getObjective(args.get(2)) != null) throw new CommandSyntaxException("An objective already exists by that name");
            board.addObjective(args.get(2));
            return 1;
        }
        need(args.get(0).equals("players") && args.size() == 5, "Incorrect argument for command");
        Objective o = board.getObjective(args.get(3));
        need(o != null, "Unknown scoreboard objective '" + args.get(3) + "'");
        var score = board.getOrCreatePlayerScore(ScoreHolder.forNameOnly(args.get(2)), o);
        int n = Integer.parseInt(args.get(4));
        switch (args.get(1)) {
            case "set" -> score.set(n);
            case "add" -> score.add(n);
            default -> throw new CommandSyntaxException("Incorrect argument for command: " + args.get(1));
        }
        return score.get();
    }

    private static int tag(CommandSourceStack source, List<String> args) throws CommandSyntaxException {
        need(args.size() == 3 && args.get(0).equals("@a") && args.get(1).equals("remove"),
                "Unknown or incomplete command: tag");
        int n = 0;
        for (Entity p : source.getServer().getPlayerList().getPlayers()) if (p.removeTag(args.get(2))) n++;
        // No removals give 0 here; the game's tag remove fails with an error when no entity had
        // the tag.
        return n;
    }
}
