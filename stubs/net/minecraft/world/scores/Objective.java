// Stand-in for the game's Objective: only what the mod uses.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

/** An objective and the score of each holder. */
public class Objective {
    private final String name;
    final Map<String, Integer> scores = new HashMap<>();

    public Objective(String name) { this.name = name; }

    public String getName() { return name; }
}
