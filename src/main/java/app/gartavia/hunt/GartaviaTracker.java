package app.gartavia.hunt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;

public class GartaviaTracker {
    public static final String ACTION_LABEL;
    public static final List<WorldPoint> TRAP_POINTS = Arrays.asList(
            new WorldPoint(3693, 3798, 0),
            new WorldPoint(3702, 3808, 0),
            new WorldPoint(3703, 3826, 0),
            new WorldPoint(3710, 3881, 0),
            new WorldPoint(3700, 3877, 0),
            new WorldPoint(3715, 3840, 0),
            new WorldPoint(3751, 3849, 0),
            new WorldPoint(3685, 3869, 0),
            new WorldPoint(3681, 3863, 0)
    );

    public static final List<Integer> OBJECT_IDS = Arrays.asList(
            30519,
            30520,
            30521,
            30522,
            30523
    );

    public GartaviaState currentState() {
        final NPC boar = NPCs.getNearest(n -> n.getName().equals(strings[0]));

        if (Objects.nonNull(boar) && boar.getAnimation() != 7690) {
            return GartaviaState.HARVESTING;
        }

        if (Vars.getBit(5766) > 0) {
            return GartaviaState.FINISHING;
        }

        final TrailPoints trail = claimSpot();

        if (Objects.isNull(trail)) {
            return GartaviaState.STARTING;
        }

        WorldPoint[] points = trail.getPoints();
        WorldPoint point = points[0];
        if (Objects.isNull(point)) {
            point = points[1];
        }

        return (point.distanceTo(Players.getLocal()) > 7) ? GartaviaState.PATHING : GartaviaState.INSPECTING;
    }

    public TileObject findTrapAt(WorldPoint point) {
        if (Objects.isNull(point)) {
            return null;
        }

        return TileObjects.getFirstAt(point, o -> o.getWorldLocation().equals(point)
                && o.hasAction(strings[1], strings[2]));
    }

    // Returns the first trail whose varbit is 1 or 2; the ones passed over are reset to -1.
    public TrailPoints claimSpot() {
        for (TrailPoints point : TrailPoints.values()) {
            int varbit = Vars.getBit(point.getVarbitId());

            if (varbit == 1 || varbit == 2) {
                point.updateState(varbit);
                return point;
            }

            point.updateState(-1);
        }

        return null;
    }

    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
        ACTION_LABEL = strings[3];
    }

    private static void initConstants() {
        constants = new int[36];
        constants[0] = (0x9b ^ 0x89) & ~(0xa6 ^ 0xb4);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = -" ".length();
        constants[4] = -(~0x140c & 0x758d) & (~0x45 & 0x7fcf);
        constants[5] = ~0x51 & 0x16d7;
        constants[6] = 0x72 ^ 0x75;
        constants[7] = "   ".length();
        constants[8] = 50 + 75 - 62 + 70 ^ 106 + 73 - 159 + 108;
        constants[9] = -(~0x101a & 0x18db) & (~0 & 0x7ff7);
        constants[10] = -(172 + 1 - 16 + 40) & (~0x801 & 0x7ffd);
        constants[11] = -(~0x2200 & 0x2a03) & (~0x84 & 0x7fbf);
        constants[12] = ~0x800 & 0x7f3a;
        constants[13] = 60 + 46 - -5 + 74 ^ 173 + 93 - 116 + 39;
        constants[14] = -(0 + 28 - -148 + 21) & (~0x800 & 0x7fff);
        constants[15] = 121 + 45 - 115 + 86 ^ 33 + 97 - 119 + 117;
        constants[16] = ~0x3002 & 0x3e6f;
        constants[17] = ~0x100 & 0xfd6;
        constants[18] = ~0x6081 & 0x6ef7;
        constants[19] = -(0x97 ^ 0x81) & (~0 & 0xef5);
        constants[20] = ~0x3188 & 0x3fff;
        constants[21] = -(~0x4f8 & 0x74fa) & (~0x10c & 0x7fff);
        constants[22] = ~0x6101 & 0x6f7f;
        constants[23] = ~0x60c2 & 0x6feb;
        constants[24] = -(~0xee4 & 0x1fef) & (~0x2000 & 0x3f7e);
        constants[25] = -(~0x1fb4 & 0x5fff) & (~0x3090 & 0x7fff);
        constants[26] = -(~0x3088 & 0x70fd) & (~0x1100 & 0x5ff7);
        constants[27] = ~0x50c9 & 0x5fc9;
        constants[28] = 0x4e ^ 0x48;
        constants[29] = ~0x2158 & 0x2fff;
        constants[30] = ~0x4064 & 0x4f6d;
        constants[31] = -(~0x730 & 0x37b3) & (~0x4010 & 0x7ef7);
        constants[32] = -(~0xf04 & 0x1fe7) & (~0x2000 & 0x3fff);
        constants[33] = "  ".length() ^ (0xb1 ^ 0xbb);
        constants[34] = ~0x11c & 0xf7d;
        constants[35] = ~0x7088 & 0x7f9f;
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static void initStrings() {
        strings = new String[constants[13]];
        strings[constants[0]] = decryptDesBase64("", "");
        strings[constants[1]] = decryptDesBase64("", "");
        strings[constants[2]] = decryptBase64("", "");
        strings[constants[7]] = xorDecode("", "");
    }

    private static String xorDecode(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] array = string2.toCharArray();
        int n = constants[0];
        char[] array2 = string.toCharArray();
        int length = array2.length;
        int i = constants[0];
        while (isLess(i, length)) {
            char c = array2[i];
            stringBuilder.append((char) (c ^ array[n % array.length]));
            ++n;
            ++i;
        }
        return String.valueOf(stringBuilder);
    }

    private static String decryptBase64(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher instance = Cipher.getInstance("");
            instance.init(constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDesBase64(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(string2.getBytes(StandardCharsets.UTF_8)), constants[33]), "DES");
            Cipher instance = Cipher.getInstance("DES");
            instance.init(constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
