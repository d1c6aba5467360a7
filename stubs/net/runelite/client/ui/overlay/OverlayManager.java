// Stand-in of the client's overlay registry: the list of overlays the client draws.
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class OverlayManager {
    private final List<OverlayPanel> overlays = new ArrayList<>();

    /**
     * Appends unsorted; RuneLite's manager orders overlays.
     */
    public void add(OverlayPanel overlay) {
        overlays.add(overlay);
    }

    public void remove(OverlayPanel overlay) {
        overlays.remove(overlay);
    }

    public List<OverlayPanel> getOverlays() {
        return overlays;
    }
}
