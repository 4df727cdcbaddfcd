// Minecraft stand-in, in the order of the & codes.
package net.minecraft;

public enum ChatFormatting {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED,
    LIGHT_PURPLE, YELLOW, WHITE, OBFUSCATED, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

    public static ChatFormatting getByCode(char code) {
        // Only lowercase codes match here; Minecraft's getByCode lowercases the code first.
        int index = "0123456789abcdefklmnor".indexOf(code);
        return index < 0 ? null : values()[index];
    }

    public static ChatFormatting getByName(String name) {
        for (ChatFormatting format : values()) if (format.name().equalsIgnoreCase(name)) return format;
        return null;
    }

    public boolean isColor() { return ordinal() < 16; }

    public String getName() { return name().toLowerCase(); }
}
