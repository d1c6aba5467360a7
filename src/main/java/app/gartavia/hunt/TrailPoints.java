/*
 * Each constant keeps its spots for state 1 and for state 2, and also a current pair that
 * updateState picks. Being an enum, that current pair is one per JVM and is shared by every
 * tracker and test. The tests show GartaviaTracker.claimSpot reading a trail's varbit and leaving
 * each trail it passes over with an empty pair. Callers then walk to what getPoints returns.
 */
package app.gartavia.hunt;

import net.runelite.api.coords.WorldPoint;

// The Gartavia trails (game data): the varbit that tells a trail's state, and the two search spots it leads to
// while that varbit is 1, then while it is 2 ("x,y" on plane 0, "-" for no spot).
public enum TrailPoints {
    TRAIL_31303(5737, "-", "-", "3697,3875", "3699,3875"),
    TRAIL_31306(5738, "-", "-", "3672,3890", "3670,3889"),
    TRAIL_31309(5739, "-", "-", "3681,3859", "3681,3860"),
    TRAIL_31312(5740, "3699,3875", "3697,3875", "3710,3877", "3708,3876"),
    TRAIL_31315(5741, "3699,3875", "3697,3875", "3728,3893", "-"),
    TRAIL_31318(5742, "3670,3889", "3672,3890", "3728,3893", "-"),
    TRAIL_31321(5743, "3670,3889", "3672,3890", "3667,3862", "3668,3865"),
    TRAIL_31324(5744, "3681,3860", "3681,3859", "3680,3836", "3680,3838"),
    TRAIL_31327(5745, "3681,3860", "3681,3859", "3698,3847", "3694,3847"),
    TRAIL_31330(5746, "3708,3876", "3710,3877", "3713,3850", "3715,3851"),
    TRAIL_31333(5768, "3708,3876", "3710,3877", "3694,3847", "3698,3847"),
    TRAIL_31336(5769, "3728,3893", "-", "-", "-"),
    TRAIL_31339(5770, "3728,3893", "-", "3710,3877", "3708,3876"),
    TRAIL_31342(5771, "3668,3865", "3667,3862", "3681,3860", "3681,3859"),
    TRAIL_31345(5772, "3668,3865", "3667,3862", "3680,3836", "3680,3838"),
    TRAIL_31348(5773, "3680,3838", "3680,3836", "3706,3811", "-"),
    TRAIL_31351(5774, "3680,3838", "3680,3836", "-", "-"),
    TRAIL_31354(5775, "3694,3847", "3698,3847", "-", "-"),
    TRAIL_31357(5776, "3715,3851", "3713,3850", "3713,3840", "-"),
    TRAIL_31360(5777, "3715,3851", "3713,3850", "-", "-"),
    TRAIL_31363(5747, "3713,3850", "3715,3851", "-", "-"),
    TRAIL_31366(5748, "-", "-", "-", "-"),
    TRAIL_31369(5749, "3706,3811", "-", "-", "-"),
    TRAIL_31372(5750, "3713,3840", "-", "-", "-");

    private final int varbitId;
    /**
     * Row 0 holds the state-1 spots and row 1 the state-2 spots; column 0 is the first spot named
     * for that state.
     */
    private final WorldPoint[][] spots = new WorldPoint[2][2];
    /**
     * The current pair, two nulls until updateState picks a row.
     */
    private WorldPoint[] points = new WorldPoint[2];

    TrailPoints(int varbitId, String... spots) {
        this.varbitId = varbitId;
        // Argument i goes to row i / 2 and column i % 2, so arguments 0 and 1 fill state 1 and
        // arguments 2 and 3 fill state 2; for example, TRAIL_31312's "3710,3877" lands in
        // spots[1][0]. Each constant passes four strings; a fifth would overflow the 2x2 array.
        for (int i = 0; i < spots.length; i++) {
            String[] xy = spots[i].split(",");
            // "-" is checked before any parsing, so it becomes null; splitting it first does no
            // harm.
            this.spots[i / 2][i % 2] = spots[i].equals("-") ? null
                    : new WorldPoint(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]), 0);
        }
    }

    public int getVarbitId() {
        return varbitId;
    }

    // 1 or 2 make that state's two spots the current ones; any other value leaves none.
    public void updateState(int state) {
        // State 1 picks spots[0], so TRAIL_31312 gives {(3699, 3875), (3697, 3875)}. Any other
        // value, such as 0 or the 3 the tests treat as a finished trail, gives a fresh array of
        // two nulls.
        points = (state == 1 || state == 2) ? spots[state - 1] : new WorldPoint[2];
    }

    public WorldPoint[] getPoints() {
        return points;
    }
}
