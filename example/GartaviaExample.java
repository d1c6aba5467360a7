// The client's part, which can't be had here: loads the plug-in as the client does, sets a game state in the
// stand-in of the game (stubs/), runs the task loop cycle by cycle and answers as the game would.
import app.gartavia.hunt.GartaviaTracker;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import net.runelite.api.Game;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;

import squire.gg.hunter.SquireGartaviaPlugin;

public class GartaviaExample {
    // on Fossil Island, away from the bank spot of BankTask (3740, 3804)
    private static final WorldPoint START = new WorldPoint(3700, 3830, 0);

    // As the client loads a plug-in: a child of the client's injector binds it and installs it as a module,
    // then the plug-in is started. Returns that child injector, which serves the plug-in.
    public static Injector load(Injector client) {
        // Bound to this instance so that getInstance gives back the plug-in started below, not a
        // fresh one.
        SquireGartaviaPlugin plugin = new SquireGartaviaPlugin();
        Injector injector = client.createChildInjector(
                binder -> binder.bind(SquireGartaviaPlugin.class).toInstance(plugin), plugin);
        // startUp must follow the injector's creation: Guice fills the plug-in's injected injector
        // then, and startUp builds the tasks from it.
        plugin.startUp();
        return injector;
    }

    // Draws the overlays as the client does and returns the frame.
    public static BufferedImage draw(OverlayManager overlays) {
        BufferedImage frame = new BufferedImage(300, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = frame.createGraphics();
        for (OverlayPanel overlay : overlays.getOverlays()) {
            overlay.render(graphics);
        }
        graphics.dispose();
        return frame;
    }

    public static void main(String[] args) throws IOException {
        // the client keeps error output in its log: each hidden string's decrypt helper prints its failure there
        System.setErr(new PrintStream(new FileOutputStream("target/client-errors.log"), true));
        Injector client = Guice.createInjector();
        // With potions on and none carried, the first cycle's supply check sets waiting, so
        // banking acts before any hunting.
        client.getInstance(ConfigManager.class).setConfiguration("sqherbiboar", "stams", true);
        // This must come before the objects are added, since reset empties the object list.
        Game.reset(START);
        // the start holes: the plug-in looks for them by a hidden action name, so it finds none and waits for a trail
        for (int i = 0; i < GartaviaTracker.OBJECT_IDS.size(); i++) {
            // The holes stand 2 tiles apart on one row: x = 3702, 3704, and so on.
            Game.objects.add(new TileObject(GartaviaTracker.OBJECT_IDS.get(i), new WorldPoint(3702 + 2 * i, 3834, 0)));
        }
        SquireGartaviaPlugin plugin = load(client).getInstance(SquireGartaviaPlugin.class);
        OverlayManager overlays = client.getInstance(OverlayManager.class);

        BufferedImage frame = null;
        for (int cycle = 1; cycle <= 7; cycle++) {
            // as the game answers: trail 31312 (varbit 5740) starts, later the trail's end shows
            if (cycle == 4) {
                Game.varbits.put(5740, 1);
            }
            if (cycle == 6) {
                Game.varbits.put(5766, 4);
            }
            // Cleared each cycle so that the printout shows only that cycle's messages.
            Game.sent.clear();
            plugin.getManager().cycle();
            frame = draw(overlays);
            System.out.println("cycle " + cycle + " | task: " + plugin.getManager().getCurrentTask()
                    + " | at " + Game.player.location + " | bank open: " + Game.bankOpen + " | sent: " + Game.sent
                    + " | info box: " + overlays.getOverlays().get(0).getPanelComponent().getLines());
            // The tick comes after the printout, so the printout shows where the cycle left the
            // player, and a walk set in this cycle lands before the next one.
            Game.tick();
        }
        ImageIO.write(frame, "png", new File("target/overlay.png"));

        // shutDown removes the info box, which should leave 0 overlays.
        plugin.shutDown();
        System.out.println("shut down | overlays left: " + overlays.getOverlays().size()
                + " | last frame: target/overlay.png, client errors: target/client-errors.log");
    }
}
