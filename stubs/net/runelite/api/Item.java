// Stand-in of an item of the game, in the inventory or the bank.
package net.runelite.api;

import java.util.Arrays;

public class Item {
    private final int id;
    private final String name;
    private final String[] actions;

    public Item(int id, String name, String... actions) {
        this.id = id;
        this.name = name;
        this.actions = actions;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean hasAction(String... wanted) {
        return Arrays.stream(wanted).anyMatch(Arrays.asList(actions)::contains);
    }

    public void interact(String action) {
        Game.send(name + ": " + action);
    }
}
