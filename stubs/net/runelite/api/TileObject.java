// Stand-in of an object standing on a tile of the game.
package net.runelite.api;

import java.util.Arrays;

import net.runelite.api.coords.WorldPoint;

public class TileObject {
    private final int id;
    private final WorldPoint location;
    private final String[] actions;

    public TileObject(int id, WorldPoint location, String... actions) {
        this.id = id;
        this.location = location;
        this.actions = actions;
    }

    public int getId() {
        return id;
    }

    public WorldPoint getWorldLocation() {
        return location;
    }

    public boolean hasAction(String... wanted) {
        return Arrays.stream(wanted).anyMatch(Arrays.asList(actions)::contains);
    }

    public void interact(String action) {
        Game.send("object " + id + " at " + location + ": " + action);
    }
}
