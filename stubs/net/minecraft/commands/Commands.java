// Minecraft stand-in.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.ArgumentBuilder;
import com.mojang.brigadier.arguments.StringArgumentType;

public class Commands {
    public static ArgumentBuilder<CommandSourceStack> literal(String name) { return new ArgumentBuilder<>(name, false); }

    /**
     * Ignores type; each argument takes one word.
     */
    public static ArgumentBuilder<CommandSourceStack> argument(String name, StringArgumentType type) { return new ArgumentBuilder<>(name, true); }
}
