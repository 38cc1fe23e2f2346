// Stand-in for the game's ItemParser: only what the mod uses.
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Parses an item id; an unknown one fails. */
public class ItemParser {
    public ItemParser(HolderLookup.Provider registries) {}

    public ItemResult parse(StringReader reader) throws CommandSyntaxException {
        reader.skipWhitespace();
        String id = reader.readUnquotedString();
        Item item = id.isEmpty() ? null : BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
        if (item == null) throw new CommandSyntaxException("Unknown item '" + id + "'");
        // Component data in brackets after the id, which the game's ItemParser reads, fails here
        // as trailing data.
        if (reader.canRead()) throw new CommandSyntaxException("Unexpected trailing data: " + reader.getRemaining());
        return new ItemResult(item);
    }

    public record ItemResult(Item item) {
        public ItemStack createItemStack(int count) { return new ItemStack(item, count); }
    }
}
