// Stand-in of the scripting API's game variables, read from the game held in memory.
package net.unethicalite.api.game;

import net.runelite.api.Game;

public class Vars {
    public static int getBit(int id) {
        return Game.varbits.getOrDefault(id, 0);
    }

    public static int getVarcInt(int id) {
        return Game.varcInts.getOrDefault(id, 0);
    }
}
