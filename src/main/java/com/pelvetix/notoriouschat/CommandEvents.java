/*
 * Registers the /notorious and /namecolor commands and keeps the per-player name colors that
 * ChatHandler reads for chat lines and tab names. /namecolor stores a color for the calling
 * player, then refreshes that player's tab-list name so the change shows at once.
 */
package com.pelvetix.notoriouschat;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

// Handles command registration and player name color management for NotoriousChat.
public class CommandEvents {
    /**
     * Keyed by player UUID and written only by /namecolor; shared static state read by
     * ChatHandler.
     */
    public static final Map<UUID, ChatFormatting> playerNameColors = new HashMap<>();

    public static ChatFormatting getColorForPlayer(UUID uuid) {
        // Players with no stored entry get BLUE.
        return playerNameColors.getOrDefault(uuid, ChatFormatting.BLUE);
    }

    // Registers custom commands for NotoriousChat
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(
            Commands.literal("notorious")
                .executes(ctx -> {
                    ctx.getSource().sendSuccess(() -> Component.literal("NotoriousChat is loaded!"), false);
                    return 1;
                })
        );

        event.getDispatcher().register(
            Commands.literal("namecolor")
                .then(Commands.argument("color", StringArgumentType.word())
                    .executes(ctx -> {
                        CommandSourceStack source = ctx.getSource();
                        // Throws when the command source is not a player, so the console cannot
                        // set a color.
                        ServerPlayer player = source.getPlayerOrException();
                        // Upper-casing lets "red" match the RED constant name.
                        String colorInput = StringArgumentType.getString(ctx, "color").toUpperCase();
                        ChatFormatting chosen = ChatFormatting.getByName(colorInput);

                        // Formats such as BOLD exist but are not colors, so they are rejected here
                        // with result 0.
                        if (chosen == null || !chosen.isColor()) {
                            source.sendFailure(Component.literal("Invalid color! Use a valid color name."));
                            return 0;
                        }

                        playerNameColors.put(player.getUUID(), chosen);
                        // Recomputes the tab-list name through ChatHandler.onTabListNameFormat.
                        player.refreshTabListName();
                        source.sendSuccess(() -> Component.literal("Your name color has been set to " + chosen.getName()), false);
                        return 1;
                    })
                )
        );
    }
}
