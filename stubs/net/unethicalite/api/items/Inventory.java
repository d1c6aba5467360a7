// Stand-in of the scripting API's inventory: 28 slots of the game held in memory, one item a slot.
package net.unethicalite.api.items;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Game;
import net.runelite.api.Item;

public class Inventory {
    public static List<Item> getAll(Predicate<Item> filter) {
        return Game.inventory.stream().filter(filter).collect(Collectors.toList());
    }

    public static Item getFirst(Predicate<Item> filter) {
        return Game.inventory.stream().filter(filter).findFirst().orElse(null);
    }

    public static boolean contains(Predicate<Item> filter) {
        return getFirst(filter) != null;
    }

    public static int getCount(Predicate<Item> filter) {
        return getAll(filter).size();
    }

    public static int getFreeSlots() {
        return 28 - Game.inventory.size();
    }
}
