// Stand-in of the scripting API's creature queries, over the game held in memory.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.function.Predicate;

import net.runelite.api.Game;
import net.runelite.api.NPC;

public class NPCs {
    // The match nearest to the player, or null.
    public static NPC getNearest(Predicate<NPC> filter) {
        return Game.npcs.stream().filter(filter)
                .min(Comparator.comparingInt(n -> Game.player.distanceTo(n.location))).orElse(null);
    }
}
