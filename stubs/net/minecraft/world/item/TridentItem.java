// Stand-in for the game's TridentItem: only what the mod uses.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Tool;

public class TridentItem extends Item {
    /**
     * Cannot be thrown, since use and releaseUsing are not overridden as in the game.
     */
    public TridentItem(Item.Properties properties) { super(properties); }

    public static ItemAttributeModifiers createAttributes() {
        return attackModifiers(8.0, -2.9);
    }

    public static Tool createToolProperties() { return new Tool(1.0f, 2); }
}
