package app.gartavia.hunt;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDescriptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(
        name = "Drinking stamina potion",
        priority = 1
)
public class StaminaPotionTask extends Task {
    @Override
    public boolean run() {
        Item stamPot = Inventory.getFirst(item -> item.getName().contains(stringConstants[1]));
        if (isNull(stamPot)) {
            return false;
        }

        if (lessThan(Movement.getRunEnergy(), 50) && Movement.isStaminaBoosted() == false) {
            stamPot.interact(stringConstants[0]);
            sleep(intConstants[2]);
        } else {
            return false;
        }
        return true;
    }

    private static String[] stringConstants;
    private static int[] intConstants;

    private static void initIntConstants() {
        intConstants = new int[5];
        intConstants[0] = 0;
        intConstants[1] = 50;
        intConstants[2] = 2;
        intConstants[3] = 1;
        intConstants[4] = 8;
    }

    private static String decryptDigestKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[2]];
        stringConstants[intConstants[0]] = decryptDes("", "");
        stringConstants[intConstants[3]] = decryptDigestKey("", "");
    }

    private static boolean lessThan(final int left, final int right) {
        return left < right;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    static {
        initIntConstants();
        initStringConstants();
    }
}
