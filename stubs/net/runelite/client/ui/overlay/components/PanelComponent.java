// Stand-in of the client's panel: draws each child as a line of text and keeps the lines of its last frame.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PanelComponent {
    private static final int LINE_HEIGHT = 16;
    private final List<Object> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension(129, 0);
    private List<String> lines = new ArrayList<>();

    public List<Object> getChildren() {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }

    public List<String> getLines() {
        return lines;
    }

    /**
     * Unlike RuneLite, where each child component renders itself, this stub draws each child's
     * String.valueOf as a plain white line.
     */
    public Dimension render(Graphics2D graphics) {
        lines = children.stream().map(String::valueOf).collect(Collectors.toList());
        graphics.setColor(Color.WHITE);
        for (int i = 0; i < lines.size(); i++) {
            graphics.drawString(lines.get(i), 4, (i + 1) * LINE_HEIGHT);
        }
        return new Dimension(preferredSize.width, lines.size() * LINE_HEIGHT + 4);
    }
}
