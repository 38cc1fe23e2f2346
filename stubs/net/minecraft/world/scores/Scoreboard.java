// Stand-in for the game's Scoreboard: only what the mod uses.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Objective> objectives = new HashMap<>();

    public Objective getObjective(String name) { return objectives.get(name); }

    public Objective addObjective(String name) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists");
        Objective o = new Objective(name);
        objectives.put(name, o);
        return o;
    }

    /** The score, or null where the holder has none. */
    public ReadOnlyScoreInfo getPlayerScoreInfo(ScoreHolder holder, Objective objective) {
        Integer v = objective.scores.get(holder.getScoreboardName());
        return v == null ? null : () -> v;
    }

    /** The score, created at 0 where missing. */
    public ScoreAccess getOrCreatePlayerScore(ScoreHolder holder, Objective objective) {
        String name = holder.getScoreboardName();
        objective.scores.putIfAbsent(name, 0);
        return new ScoreAccess() {
            @Override public int get() { return objective.scores.get(name); }

            @Override public void set(int value) { objective.scores.put(name, value); }
        };
    }
}
