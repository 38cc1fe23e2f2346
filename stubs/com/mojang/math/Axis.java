// Stand-in for the game's Axis: only what the mod uses.
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public interface Axis {
    Axis XP = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(1, 0, 0));
    Axis YP = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(0, 1, 0));
    Axis ZP = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(0, 0, 1));

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
