// Stand-in for Brigadier's CommandDispatcher: only what the mod uses.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Literal commands only: each word picks a child whose requirement the source meets. */
public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return command;
    }

    public boolean knows(String word) {
        return roots.stream().anyMatch(r -> r.getLiteral().equals(word));
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<LiteralArgumentBuilder<S>> level = roots;
        LiteralArgumentBuilder<S> node = null;
        for (String word : input.trim().split("\\s+")) {
            node = null;
            for (LiteralArgumentBuilder<S> child : level) {
                // With two same-named literals the last matching one wins; Brigadier merges them
                // into one node.
                if (child.getLiteral().equals(word) && child.getRequirement().test(source)) node = child;
            }
            if (node == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            level = node.getChildren();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source));
    }
}
