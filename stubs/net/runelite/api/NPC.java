// Stand-in of a creature of the game.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC {
    private final String name;
    private final int animation;
    public final WorldPoint location;

    public NPC(String name, int animation, WorldPoint location) {
        this.name = name;
        this.animation = animation;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public int getAnimation() {
        return animation;
    }

    public void interact(String action) {
        Game.send(name + ": " + action);
    }
}
