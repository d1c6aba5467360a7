// Stand-in of the scripting API's bank, over the game held in memory: one stack of each item it holds.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.Game;
import net.runelite.api.Item;

public class Bank {
    public enum WithdrawMode {
        ITEM
    }

    public static boolean isOpen() {
        return Game.bankOpen;
    }

    public static boolean open() {
        Game.send("open bank");
        Game.bankOpen = true;
        return true;
    }

    public static void close() {
        Game.send("close bank");
        Game.bankOpen = false;
    }

    // Every inventory item of those ids goes into the bank.
    public static void depositAll(int... ids) {
        Game.send("deposit all " + Arrays.toString(ids));
        for (Item item : net.unethicalite.api.items.Inventory.getAll(i -> Arrays.stream(ids).anyMatch(id -> id == i.getId()))) {
            Game.inventory.remove(item);
            if (Game.bank.stream().noneMatch(b -> b.getId() == item.getId())) {
                Game.bank.add(item);
            }
        }
    }

    public static boolean contains(Predicate<Item> filter) {
        return Game.bank.stream().anyMatch(filter);
    }

    // That many of the first match come into the inventory, as far as it has room.
    public static void withdraw(Predicate<Item> filter, int amount, WithdrawMode mode) {
        Game.bank.stream().filter(filter).findFirst().ifPresent(item -> {
            Game.send("withdraw " + amount + " " + item.getName());
            // The mode argument is ignored, and the bank stack never shrinks, so any amount comes
            // out; in the game a withdrawal stops at the stack held.
            for (int i = 0; i < amount && Game.inventory.size() < 28; i++) {
                Game.inventory.add(item);
            }
        });
    }

    // The inventory as the open bank shows it.
    public static class Inventory {
        public static Item getFirst(Predicate<Item> filter) {
            return net.unethicalite.api.items.Inventory.getFirst(filter);
        }
    }
}
