// The plug-in's jobs, reached through the example's loading step (the client's part), on the stand-in's game state.
import static app.gartavia.hunt.GartaviaState.FINISHING;
import static app.gartavia.hunt.GartaviaState.INSPECTING;
import static app.gartavia.hunt.GartaviaState.PATHING;
import static app.gartavia.hunt.GartaviaState.STARTING;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.gartavia.hunt.BankTask;
import app.gartavia.hunt.CheckSuppliesTask;
import app.gartavia.hunt.FindGartaviaTask;
import app.gartavia.hunt.GartaviaTracker;
import app.gartavia.hunt.StaminaPotionTask;
import app.gartavia.hunt.TrailPoints;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.util.List;

import net.runelite.api.Game;
import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import squire.gg.hunter.SquireGartaviaPlugin;
import squire.gg.hunter.overlay.GartaviaInfoBox;

class GartaviaPluginTest {
    /**
     * The tile the banking task walks to.
     */
    private static final WorldPoint BANK = new WorldPoint(3740, 3804, 0);
    // the spots of trail 31312 (varbit 5740) at state 1
    private static final WorldPoint SPOT_A = new WorldPoint(3699, 3875, 0);
    private static final WorldPoint SPOT_B = new WorldPoint(3697, 3875, 0);

    private Injector client;
    private Injector injector;
    private SquireGartaviaPlugin plugin;

    /**
     * Game is static and outlives each test, so it is reset first; otherwise the varbits,
     * inventory or bank state of one test would leak into the next.
     */
    @BeforeEach
    void load() {
        Game.reset(new WorldPoint(3700, 3830, 0));
        client = Guice.createInjector();
        // The plug-in lives in a child injector, while ConfigManager and OverlayManager are
        // singletons of the client injector, so settings written and overlays read through client
        // are the ones the plug-in uses.
        injector = GartaviaExample.load(client);
        plugin = injector.getInstance(SquireGartaviaPlugin.class);
    }

    @AfterEach
    void stop() {
        plugin.shutDown();
    }

    private void useStaminaPotions() {
        // ConfigManager stores this under "sqherbiboar.stams", and the settings proxy returns it
        // in place of the interface's default.
        client.getInstance(ConfigManager.class).setConfiguration("sqherbiboar", "stams", true);
    }

    @Test
    void startUpAddsTheInfoBoxAndShutDownRemovesIt() {
        List<?> overlays = client.getInstance(OverlayManager.class).getOverlays();
        assertEquals(1, overlays.size());
        assertTrue(overlays.get(0) instanceof GartaviaInfoBox);
        assertTrue(plugin.getStarted() != null);

        plugin.shutDown();
        assertTrue(overlays.isEmpty());
        assertNull(plugin.getStarted());
        assertEquals(0, SquireGartaviaPlugin.getCount());
    }

    @Test
    void supplyCheckWaitsAtTheStartWhenFiveSlotsOrFewerAreFree() {
        CheckSuppliesTask check = injector.getInstance(CheckSuppliesTask.class);
        for (int i = 0; i < 22; i++) {
            Game.inventory.add(new Item(i, "item"));
        }
        check.run();
        assertFalse(plugin.isWaiting());

        Game.inventory.add(new Item(22, "item"));
        Game.varbits.put(5740, 1);
        check.run();
        assertFalse(plugin.isWaiting(), "only in state STARTING");

        Game.varbits.clear();
        assertFalse(check.run());
        assertTrue(plugin.isWaiting());
    }

    @Test
    void supplyCheckWaitsWhenStaminaPotionsAreUsedAndNoneIsCarried() {
        useStaminaPotions();
        injector.getInstance(CheckSuppliesTask.class).run();
        assertTrue(plugin.isWaiting());
    }

    @Test
    void bankingWalksToTheBankOpensItAndClosesItWhenDone() {
        BankTask bank = injector.getInstance(BankTask.class);
        assertFalse(bank.run(), "only while waiting");

        plugin.setWaiting(true);
        assertTrue(bank.run());
        assertEquals(BANK, Game.destination);

        // Moves the player by hand and clears the walk, as Game.tick would.
        Game.destination = null;
        Game.player.location = new WorldPoint(3745, 3799, 0);
        assertTrue(bank.run());
        assertTrue(Game.bankOpen);

        assertFalse(bank.run());
        assertFalse(plugin.isWaiting());
        assertFalse(Game.bankOpen);
        assertEquals(List.of("walk to " + BANK, "open bank", "close bank"), Game.sent);
    }

    @Test
    void huntingDoesNothingWhileWaitingOrWhileTheBankIsOpen() {
        FindGartaviaTask hunt = injector.getInstance(FindGartaviaTask.class);
        Game.varbits.put(5740, 1);
        plugin.setWaiting(true);
        assertFalse(hunt.run());

        plugin.setWaiting(false);
        Game.bankOpen = true;
        assertFalse(hunt.run());
        assertTrue(Game.sent.isEmpty());
    }

    @Test
    void huntingWalksTheTrailThenToTheEndAndActsThere() {
        FindGartaviaTask hunt = injector.getInstance(FindGartaviaTask.class);
        Game.varbits.put(5740, 1);
        assertTrue(hunt.run());
        assertEquals(SPOT_A, Game.destination);
        Game.tick();

        Game.varbits.put(5766, 4);
        assertTrue(hunt.run());
        WorldPoint end = GartaviaTracker.TRAP_POINTS.get(3);
        assertEquals(end, Game.destination);
        Game.tick();

        Game.sent.clear();
        assertTrue(hunt.run());
        assertNull(Game.destination);
        assertTrue(Game.sent.isEmpty());
    }

    @Test
    void trackerStates() {
        GartaviaTracker tracker = injector.getInstance(GartaviaTracker.class);
        assertEquals(STARTING, tracker.currentState());

        Game.varbits.put(5737, 3);
        assertEquals(STARTING, tracker.currentState(), "a trail at another value than 1 or 2 is done");

        Game.varbits.put(5740, 1);
        Game.player.location = new WorldPoint(3699, 3883, 0);
        assertEquals(PATHING, tracker.currentState());
        Game.player.location = new WorldPoint(3699, 3882, 0);
        assertEquals(INSPECTING, tracker.currentState());

        Game.varbits.put(5766, 1);
        assertEquals(FINISHING, tracker.currentState());
    }

    @Test
    void claimSpotTakesTheFirstTrailAtOneOrTwoWithThatStatesSpots() {
        GartaviaTracker tracker = injector.getInstance(GartaviaTracker.class);
        Game.varbits.put(5740, 1);
        Game.varbits.put(5737, 2);
        TrailPoints first = tracker.claimSpot();
        assertEquals(TrailPoints.TRAIL_31303, first);
        assertArrayEquals(new WorldPoint[] {SPOT_B, SPOT_A}, first.getPoints());

        Game.varbits.put(5737, 0);
        TrailPoints next = tracker.claimSpot();
        assertEquals(TrailPoints.TRAIL_31312, next);
        assertArrayEquals(new WorldPoint[] {SPOT_A, SPOT_B}, next.getPoints());
        assertArrayEquals(new WorldPoint[2], first.getPoints(), "a trail passed over has no spots");
    }

    @Test
    void staminaDoesNothingWithoutAPotion() {
        Game.runEnergy = 0;
        assertFalse(injector.getInstance(StaminaPotionTask.class).run());
        assertTrue(Game.sent.isEmpty());
    }

    @Test
    void infoBoxShowsStateRestockTaskCountAndRate() {
        plugin.getManager().cycle();
        OverlayManager overlays = client.getInstance(OverlayManager.class);
        GartaviaExample.draw(overlays);
        List<String> lines = overlays.getOverlays().get(0).getPanelComponent().getLines();
        assertEquals(List.of("STARTING", "false", "Finding Gartavia", "0", "0"), lines.subList(3, 8));

        plugin.shutDown();
        plugin.startUp();
        GartaviaInfoBox box = (GartaviaInfoBox) overlays.getOverlays().get(0);
        assertTrue(box.ratePerHour(1) <= 3_600_000, "under a millisecond up shows no huge rate");
    }

    @Test
    void taskLoopRunsTheSupplyCheckBeforeBankingAndNamesTheTaskThatActed() {
        useStaminaPotions();
        plugin.getManager().cycle();
        assertTrue(plugin.isWaiting());
        assertEquals("Banking", plugin.getManager().getCurrentTask());

        plugin.getManager().cycle();
        assertEquals("", plugin.getManager().getCurrentTask(), "no task acts while the player walks");
    }
}
