// Stand-in of the client's panel line: a left and a right text, drawn as one line; no text is drawn as empty.
package net.runelite.client.ui.overlay.components;

import java.util.Objects;

public class LineComponent {
    private final String left;
    private final String right;

    private LineComponent(String left, String right) {
        this.left = left;
        this.right = right;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return (Objects.toString(left, "") + " " + Objects.toString(right, "")).trim();
    }

    public static class Builder {
        private String left;
        private String right;

        public Builder left(String left) {
            this.left = left;
            return this;
        }

        public Builder right(String right) {
            this.right = right;
            return this;
        }

        public LineComponent build() {
            return new LineComponent(left, right);
        }
    }
}
