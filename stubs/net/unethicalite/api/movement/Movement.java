// Stand-in of the scripting API's movement: the player of the game held in memory walks to a point
// and is there at the next tick.
package net.unethicalite.api.movement;

import net.runelite.api.Game;
import net.runelite.api.coords.WorldPoint;

public class Movement {
    public static void walk(WorldPoint point) {
        Game.send("walk to " + point);
        Game.destination = point;
    }

    public static void walkTo(WorldPoint point) {
        walk(point);
    }

    public static void walkTo(WorldPoint point, boolean flag) {
        walk(point);
    }

    // False while the player is still moving.
    public static boolean shouldWalk() {
        return Game.destination == null;
    }

    public static int getRunEnergy() {
        return Game.runEnergy;
    }

    public static boolean isStaminaBoosted() {
        return Game.staminaBoosted;
    }
}
