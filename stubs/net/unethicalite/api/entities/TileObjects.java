// Stand-in of the scripting API's object queries, over the game held in memory.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.function.Predicate;

import net.runelite.api.Game;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

public class TileObjects {
    // The match nearest to the player, or null.
    public static TileObject getNearest(Predicate<TileObject> filter) {
        return Game.objects.stream().filter(filter)
                .min(Comparator.comparingInt(o -> Game.player.distanceTo(o.getWorldLocation()))).orElse(null);
    }

    // A match standing on that point, or null.
    public static TileObject getFirstAt(WorldPoint point, Predicate<TileObject> filter) {
        return Game.objects.stream().filter(o -> o.getWorldLocation().equals(point)).filter(filter)
                .findFirst().orElse(null);
    }
}
