// Stand-in of the game, which can't be had here: its whole state, held in memory in one place.
// The client's part (the example, the tests) fills it, runs a tick and reads what was sent to it.
package net.runelite.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;

public final class Game {
    public static final Player player = new Player();
    public static final Map<Integer, Integer> varbits = new HashMap<>();
    public static final Map<Integer, Integer> varcInts = new HashMap<>();
    public static final List<TileObject> objects = new ArrayList<>();
    public static final List<NPC> npcs = new ArrayList<>();
    public static final List<Item> inventory = new ArrayList<>();
    public static final List<Item> bank = new ArrayList<>();
    // what was sent to the game, in order
    public static final List<String> sent = new ArrayList<>();
    public static boolean bankOpen;
    public static boolean staminaBoosted;
    public static int runEnergy;
    // where the player is walking to, null when standing
    public static WorldPoint destination;

    private Game() {
    }

    public static void reset(WorldPoint location) {
        player.location = location;
        varbits.clear();
        varcInts.clear();
        objects.clear();
        npcs.clear();
        inventory.clear();
        bank.clear();
        sent.clear();
        bankOpen = false;
        staminaBoosted = false;
        runEnergy = 100;
        destination = null;
    }

    // One game tick: the player arrives where it walks.
    public static void tick() {
        // Any walk ends in one tick here; in the game the player moves one tile per tick, two when
        // running.
        if (destination != null) {
            player.location = destination;
            destination = null;
        }
    }

    public static void send(String what) {
        sent.add(what);
    }
}
