package app.gartavia.hunt;

import com.google.inject.Inject;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDescriptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import squire.gg.hunter.SquireGartaviaConfig;
import squire.gg.hunter.SquireGartaviaPlugin;

@TaskDescriptor(
        name = "Banking",
        priority = 2
)
public class BankTask extends Task {
    // Deposits matching items one id at a time, stopping after nine deposits; returns whether anything was deposited
    public static boolean depositMatching(Predicate<Item> filter) {
        int tries = 8;
        for (Item item : Inventory.getAll(filter)) {
            Bank.depositAll(item.getId());
            if (tries-- <= 0) {
                return true;
            }
        }

        return tries < 8;
    }
    private static final Logger log = LoggerFactory.getLogger(BankTask.class);
    private static final WorldPoint bankPoint = new WorldPoint(3740, 3804, 0);

    private final SquireGartaviaPlugin plugin;
    private final CheckSuppliesTask suppliesTask;

    private final SquireGartaviaConfig config;
    Predicate<Item> depositFilter = item -> {
        return item.getName().toLowerCase().contains(stringConstants[7]) || item.getName().toLowerCase().contains(stringConstants[8]);
    };

    @Inject
    public BankTask(SquireGartaviaConfig config,
                    SquireGartaviaPlugin plugin,
                    CheckSuppliesTask suppliesTask) {
        this.config = config;
        this.plugin = plugin;
        this.suppliesTask = suppliesTask;
    }

    @Override
    public boolean run() {

        if (!plugin.isWaiting()) {
            return false;
        }

        if (!Movement.shouldWalk()) {
            return false;
        }

        Player localPlayer = Players.getLocal();
        // walk to the bank first, then open it
        if (!Bank.isOpen()) {
            if (localPlayer.distanceTo(bankPoint) > 5) {
                Movement.walkTo(bankPoint);
                return true;
            }
            return Bank.open();
        }

        if (Inventory.contains(item -> item.getName().toLowerCase().contains(stringConstants[6])) && config.useHerbSack()) {
            plugin.setActive(false);
        }

        if (Inventory.contains(depositFilter)) {
            depositMatching(depositFilter);
            return true;
        }

        if (config.useHerbSack() && !plugin.isActive() && Inventory.contains(item -> {
            return item.getName().toLowerCase().contains(stringConstants[5]);
        })) {
            Bank.Inventory.getFirst(item -> {
                return item.getName().toLowerCase().contains(stringConstants[4]);
            }).interact(stringConstants[0]);
            return true;
        }

        if (config.useStams()) {
            if (!Inventory.contains(item -> {
                return item.getName().toLowerCase().contains(stringConstants[3]);
            }) && Bank.contains(item -> {
                return item.getName().toLowerCase().contains(stringConstants[2]);
            })) {
                Bank.withdraw(item -> {
                    return item.getName().toLowerCase().contains(stringConstants[1]);
                }, config.amountOfStams(), Bank.WithdrawMode.ITEM);
                return true;
            }
        }

        plugin.setWaiting(false);
        Bank.close();
        return false;
    }

    private static String[] stringConstants;
    private static int[] intConstants;

    private static void initIntConstants() {
        intConstants = new int[12];
        intConstants[0] = 0;
        intConstants[1] = 5;
        intConstants[2] = 1;
        intConstants[3] = 8;
        intConstants[4] = 2;
        intConstants[5] = 3;
        intConstants[6] = 4;
        intConstants[7] = 6;
        intConstants[8] = 7;
        intConstants[9] = 3740;
        intConstants[10] = 3804;
        intConstants[11] = 9;
    }

    private static String decryptDigestKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = intConstants[0];
        while (lessThan(i, length)) {
            final char c = chars[i];
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
            "".length();
            if (" ".length() != " ".length()) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[11]];
        stringConstants[intConstants[0]] = decryptDigestKey("", "");
        stringConstants[intConstants[2]] = xorDecode("", "");
        stringConstants[intConstants[4]] = decryptDigestKey("", "");
        stringConstants[intConstants[5]] = decryptDigestKey("", "");
        stringConstants[intConstants[6]] = xorDecode("", "");
        stringConstants[intConstants[1]] = xorDecode("", "");
        stringConstants[intConstants[7]] = decryptDes("", "");
        stringConstants[intConstants[8]] = decryptDigestKey("", "");
        stringConstants[intConstants[3]] = decryptDes("", "");
    }

    private static boolean lessThan(final int left, final int right) {
        return left < right;
    }

    static {
        initIntConstants();
        initStringConstants();
    }
}
