// Stand-in of the game's player: where it stands.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player {
    public WorldPoint location;

    public int distanceTo(WorldPoint point) {
        return location.distanceTo(point);
    }
}
