/*
 * Runs one pass of a task that finds and gathers a gartavia by acting on the tracker's current
 * state. Each call to run stops early while the plugin waits, while the bank is open or when no
 * walking is needed. Otherwise it uses a matching herb sack if that option is on, or maps the
 * state to walking, object actions or an NPC action. The tracker supplies the state, claimed trail
 * spots and trap lookups. Every literal string is read from stringTable, whose size and slots come
 * from intTable, so the static block must fill intTable first.
 */
package app.gartavia.hunt;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDescriptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import squire.gg.hunter.SquireGartaviaConfig;
import squire.gg.hunter.SquireGartaviaPlugin;

@TaskDescriptor(name = "Finding Gartavia")
public class FindGartaviaTask extends Task {

    private final SquireGartaviaConfig config;

    private final SquireGartaviaPlugin plugin;

    private final GartaviaTracker tracker;

    private final CheckSuppliesTask suppliesTask;

    private static final Logger logger;
    /**
     * Builds the thirteen index constants the rest of the class reads instead of literals; the
     * value of each slot is noted beside it, and slot 12 (11) later sizes the string table.
     */
    private static void initIntTable() {
        intTable = new int[13];
        intTable[0] = (0x28 ^ 0x6b) & ~(0x66 ^ 0x25);                                                     // 0 = 0
        intTable[1] = " ".length();                                                                       // 1 = 1
        intTable[2] = 0xa6 ^ 0xa1;                                                                        // 2 = 7
        intTable[3] = "  ".length();                                                                      // 3 = 2
        intTable[4] = "   ".length();                                                                     // 4 = 3
        intTable[5] = -(~0x2406 & 0x2d6f) & (~0x2001 & 0x3fef);                                           // 5 = 5766
        intTable[6] = 0x4e ^ 0x75 ^ (0x58 ^ 0x67);                                                        // 6 = 4
        intTable[7] = 0x20 ^ 0x40 ^ (0x6f ^ 0xa);                                                         // 7 = 5
        intTable[8] = 0xb4 ^ 0xb2;                                                                        // 8 = 6
        intTable[9] = 0x80 ^ 0x92 ^ (0x39 ^ 0x23);                                                        // 9 = 8
        intTable[10] = 0x44 ^ 0x4d;                                                                       // 10 = 9
        intTable[11] = 0x5c ^ 0x11 ^ (0x61 ^ 0x26);                                                       // 11 = 10
        intTable[12] = 0x97 ^ 0x9c;                                                                       // 12 = 11
    }
    private static boolean isLess(final int lhs, final int rhs) {
        return lhs < rhs;
    }
    private static String[] stringTable;
    private static int[] intTable;
    /**
     * Needs intTable already filled: it sizes the table from intTable[12] (11) and fills each slot
     * 0 to 10 exactly once, each through one of the three decoders.
     */
    private static void initStringTable() {
        stringTable = new String[intTable[12]];
        stringTable[intTable[0]] = decryptDigestKeyed("", "");
        stringTable[intTable[1]] = decodeXor("", "");
        stringTable[intTable[3]] = decryptDes("", "");
        stringTable[intTable[4]] = decodeXor("", "");
        stringTable[intTable[6]] = decryptDigestKeyed("", "");
        stringTable[intTable[7]] = decryptDes("", "");
        stringTable[intTable[8]] = decodeXor("", "");
        stringTable[intTable[2]] = decryptDes("", "");
        stringTable[intTable[9]] = decodeXor("", "");
        stringTable[intTable[10]] = decryptDigestKeyed("", "");
        stringTable[intTable[11]] = decodeXor("", "");
    }
    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with the key character at
     * the same position modulo the key length, so a three-character key repeats over characters
     * 0-2, 3-5 and so on.
     */
    private static String decodeXor(String data, final String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyPos = intTable[0];
        final char[] dataChars = data.toCharArray();
        for (int length = dataChars.length, i = intTable[0]; isLess(i, length); ++i) {
            final char dataChar = dataChars[i];
            result.append((char)(dataChar ^ keyChars[keyPos % keyChars.length]));
            ++keyPos;
        }
        return String.valueOf(result);
    }

    /**
     * Dependencies arrive by constructor injection; suppliesTask is stored but not used by run.
     */
    @Inject
    public FindGartaviaTask(SquireGartaviaPlugin plugin, SquireGartaviaConfig config, GartaviaTracker tracker, CheckSuppliesTask suppliesTask) {
        this.plugin = plugin;
        this.config = config;
        this.tracker = tracker;
        this.suppliesTask = suppliesTask;
    }

    /**
     * Skips the call when the lookup found no object, so callers may pass a null result straight
     * in.
     */
    private void interactWith(TileObject obj, String action) {
        if (isNotNull(obj)) {
            obj.interact(action);
        }
    }

    /**
     * Hashes the key, keeps its first intTable[9] (8) bytes as a DES key and opens the cipher in
     * mode intTable[3] (2, Cipher.DECRYPT_MODE). Any failure is printed and gives null.
     */
    private static String decryptDes(String data, final String key) {
        try {
            final byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(keyBytes, intTable[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[3], keySpec);
            final byte[] decodedBytes = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            data = new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
            return data;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    /**
     * Same steps as decryptDes, but the whole digest is used as the key; any exception is printed
     * and null is returned.
     */
    private static String decryptDigestKeyed(String data, final String key) {
        try {
            final byte[] digestedKey = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec keySpec = new SecretKeySpec(digestedKey, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[3], keySpec);
            final byte[] decodedBytes = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            data = new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
            return data;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static boolean isNull(final Object o) {
        return o == null;
    }

    @Override
    public boolean run() {
        // intTable[0] is 0, so these early exits return false; the tail of run returns true.
        if (this.plugin.isWaiting()) {
            return intTable[0] != 0;
        }
        if (Bank.isOpen()) {
            return intTable[0] != 0;
        }
        // The state logic runs when the herb sack option is off or no inventory item both has a
        // lowercased name containing slot 9 and offers the slot 10 action; otherwise the else
        // branch uses the sack.
        if (!this.config.useHerbSack() || !Inventory.contains(item -> {
            String name=item.getName();
            if (name.toLowerCase().contains(stringTable[intTable[10]])) {
                String[] strings=new String[intTable[1]];
                strings[intTable[0]]=stringTable[intTable[11]];
                return item.hasAction(strings);
            }
            return false;
        })) {
            // Returns false without acting, so no state below acts unless Movement.shouldWalk is
            // true.
            if (!Movement.shouldWalk()) {
                return intTable[0] != 0;
            }
            switch (this.tracker.currentState()) {
                case FINISHING: {
                    // The varbit value is one-based: a value of 1 selects TRAP_POINTS index 0.
                    final WorldPoint end = GartaviaTracker.TRAP_POINTS.get(Vars.getBit(intTable[5]) - intTable[1]);
                    final TileObject obj = this.tracker.findTrapAt(end);
                    // Within 7 tiles the trap is used and run returns true at once; farther away
                    // the player walks toward the point and falls to the final return.
                    if (isLess(end.distanceTo(Players.getLocal()), intTable[2])) {
                        this.interactWith(obj, stringTable[intTable[6]]);
                        return intTable[1] != 0;
                    }
                    Movement.walkTo(end, intTable[0] != 0);
                    break;
                }
                case INSPECTING: {
                    // A null claim means there is no spot to work, so nothing happens this pass.
                    final TrailPoints trailPoints = this.tracker.claimSpot();
                    if (isNull(trailPoints)) {
                        break;
                    }
                    final WorldPoint[] points = trailPoints.getPoints();
                    final TileObject trap1 = this.tracker.findTrapAt(points[intTable[0]]);
                    final TileObject trap2 = this.tracker.findTrapAt(points[intTable[1]]);
                    // Because && binds tighter than ||, trap1 gets the slot 2 action when the
                    // spawned flag is set and trap1 exists, or whenever trap2 is missing; in every
                    // other case trap2 gets the slot 3 action.
                    if (SquireGartaviaPlugin.spawned && !isNull(trap1) || isNull(trap2)) {
                        this.interactWith(trap1, stringTable[intTable[3]]);
                        break;
                    }
                    this.interactWith(trap2, stringTable[intTable[4]]);
                    break;
                }
                case STARTING: {
                    // Picks the nearest object whose id is in OBJECT_IDS and that offers the slot
                    // 7 action; within 7 tiles it is used with the slot 1 action, otherwise the
                    // player walks to it.
                    final TileObject hole = TileObjects.getNearest(o -> GartaviaTracker.OBJECT_IDS.contains(o.getId()) && o.hasAction(stringTable[intTable[2]]));
                    if (isNotNull(hole)) {
                        final WorldPoint holeLocation = hole.getWorldLocation();
                        if (isLess(holeLocation.distanceTo(Players.getLocal()), intTable[2])) {
                            this.interactWith(hole, stringTable[intTable[1]]);
                        } else {
                            Movement.walk(holeLocation);
                        }
                    }
                    // falls through to the trail walking of PATHING
                }
                case PATHING: {
                    // Walks to the first non-null of the spot's two points; when both are null,
                    // nothing is done.
                    final TrailPoints trailPoints = this.tracker.claimSpot();
                    if (isNull(trailPoints)) {
                        break;
                    }
                    if (!Movement.shouldWalk()) {
                        break;
                    }
                    final WorldPoint[] points = trailPoints.getPoints();
                    if (isNotNull(points[intTable[0]])) {
                        Movement.walkTo(points[intTable[0]], intTable[0] != 0);
                        break;
                    }
                    if (isNotNull(points[intTable[1]])) {
                        Movement.walkTo(points[intTable[1]], intTable[0] != 0);
                        break;
                    }
                    else {
                        break;
                    }
                }
                case HARVESTING: {
                    // Matches the nearest NPC whose name equals slot 6 exactly, and does nothing
                    // if none is found.
                    final NPC gartavia = NPCs.getNearest(n -> n.getName().equals(stringTable[intTable[8]]));
                    if (isNotNull(gartavia)) {
                        gartavia.interact(stringTable[intTable[7]]);
                        break;
                    }
                    break;
                }
            }
        } else {
            // Reached only when the earlier check found a matching item. It looks the item up
            // again by slot 8 in the name and applies the slot 0 action.
            final Item herbSack = Inventory.getFirst(item -> item.getName().toLowerCase().contains(stringTable[intTable[9]]));
            herbSack.interact(stringTable[intTable[0]]);
        }
        // Returned after any state branch, including one that acted on nothing.
        return intTable[1] != 0;
    }

    static {
        // intTable must come first because initStringTable and every decoder read their indices
        // and sizes from it.
        initIntTable();
        initStringTable();
        logger = LoggerFactory.getLogger(FindGartaviaTask.class);
    }
}
