// Stand-in of the scripting API's players: the local player of the game held in memory.
package net.unethicalite.api.entities;

import net.runelite.api.Game;
import net.runelite.api.Player;

public class Players {
    public static Player getLocal() {
        return Game.player;
    }
}
