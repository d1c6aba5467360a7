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

import net.unethicalite.api.items.Inventory;

import squire.gg.hunter.SquireGartaviaConfig;
import squire.gg.hunter.SquireGartaviaPlugin;

@TaskDescriptor(
        name = "Checking Supplies",
        priority = 0x539
)
public class CheckSuppliesTask extends Task {
    private final SquireGartaviaPlugin plugin;
    private final SquireGartaviaConfig config;
    private final GartaviaTracker tracker;

    @Override
    public boolean run() {
        if (tracker.currentState() != GartaviaState.STARTING) {
            return constants[0] != 0;
        }

        if (config.useStams() && Inventory.getCount(item -> item.getName().toLowerCase().contains(strings[2])) == 0) {
            System.out.println(strings[0]);
            plugin.setWaiting(constants[1] != 0);
        }

        if (Inventory.getFreeSlots() <= constants[2]) {
            System.out.println(strings[1]);
            plugin.setWaiting(constants[1] != 0);
        }

        return constants[0] != 0;
    }

    @Inject
    public CheckSuppliesTask(SquireGartaviaPlugin plugin, SquireGartaviaConfig config, GartaviaTracker tracker) {
        this.plugin = plugin;
        this.config = config;
        this.tracker = tracker;
    }

    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = (0x23 ^ 0x1c ^ (0x3b ^ 0x3e)) & (0x35 ^ 0x73 ^ (0x4e ^ 0x32) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = 0x53 ^ 0x56;
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0x9b ^ 0x93;
    }

    private static void initStrings() {
        strings = new String[constants[4]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[3]] = decryptDes("", "");
    }

    private static String decryptDes(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(string2.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
            Cipher instance = Cipher.getInstance("DES");
            instance.init(constants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
