// Stand-in of the client's panel title, drawn as one line; no text is drawn as empty.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.util.Objects;

public class TitleComponent {
    private final String text;

    private TitleComponent(String text) {
        this.text = text;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return Objects.toString(text, "");
    }

    public static class Builder {
        private String text;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * The colour is ignored here; RuneLite's title uses it.
         */
        public Builder color(Color color) {
            return this;
        }

        public TitleComponent build() {
            return new TitleComponent(text);
        }
    }
}
