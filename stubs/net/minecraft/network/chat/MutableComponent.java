// Minecraft stand-in; toString shows a red span as [red]text[/red].
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final List<Object> parts = new ArrayList<>();
    private ChatFormatting style;

    MutableComponent(String text) { parts.add(text); }

    public MutableComponent append(Component sibling) {
        parts.add(sibling);
        return this;
    }

    /**
     * Keeps only the last format; Minecraft merges formats, so a color and bold combine.
     */
    public MutableComponent withStyle(ChatFormatting format) {
        style = format;
        return this;
    }

    public String getString() {
        return parts.stream().map(p -> p instanceof Component c ? c.getString() : p.toString()).reduce("", String::concat);
    }

    public String toString() {
        String shown = parts.stream().map(Object::toString).reduce("", String::concat);
        return style == null ? shown : "[" + style.getName() + "]" + shown + "[/" + style.getName() + "]";
    }
}
