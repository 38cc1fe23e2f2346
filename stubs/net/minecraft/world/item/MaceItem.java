// Stand-in for the game's MaceItem: only what the mod uses.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Tool;

public class MaceItem extends Item {
    /**
     * Has none of the game's mace smash bonus or fall handling.
     */
    public MaceItem(Item.Properties properties) { super(properties); }

    public static ItemAttributeModifiers createAttributes() {
        return attackModifiers(5.0, -3.4);
    }

    public static Tool createToolProperties() { return new Tool(1.0f, 2); }
}
