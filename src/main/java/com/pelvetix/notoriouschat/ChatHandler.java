/*
 * Builds each player's chat line and tab-list name from a rank prefix followed by the name in the
 * color stored by CommandEvents. The prefix is LuckPermsHelper.getGroupPrefix, or, when that is
 * null or empty, a getRankPrefix result chosen by permission level. colorize turns its & codes
 * into styled components. onServerChat cancels the normal chat message and sends the rebuilt line
 * to all online players as a system message.
 */
package com.pelvetix.notoriouschat;

import static com.pelvetix.notoriouschat.util.LuckPermsHelper.getRankPrefix;

import com.pelvetix.notoriouschat.util.LuckPermsHelper;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

// Handles chat formatting, tab list names and player join events in the mod.
public class ChatHandler {
    // Converts a string with color codes to a colored chat component
    public static MutableComponent colorize(String ampText) {
        // Walks the text once and flushes pending text as one styled literal whenever an & code
        // appears, so each run keeps the format set before it; "&c[Owner] " yields one literal
        // "[Owner] " in the format for 'c'.
        MutableComponent out = Component.empty();
        // Only one format is held, so a later code replaces the earlier one instead of combining
        // with it.
        ChatFormatting current = ChatFormatting.WHITE;
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < ampText.length(); i++) {
            char c = ampText.charAt(i);
            // A trailing & has no code after it, so it stays as literal text.
            if (c == '&' && i + 1 < ampText.length()) {
                if (!buffer.isEmpty()) {
                    out.append(Component.literal(buffer.toString()).withStyle(current));
                    buffer.setLength(0);
                }
                // The pre-increment consumes the code character, and matching ignores case; an
                // unknown code drops both characters and keeps the current format.
                char code = Character.toLowerCase(ampText.charAt(++i));
                ChatFormatting newFormat = ChatFormatting.getByCode(code);
                if (newFormat != null) {
                    current = newFormat;
                }
            } else {
                buffer.append(c);
            }
        }
        // Flushes text after the last code; empty input gives an empty component.
        if (!buffer.isEmpty()) {
            out.append(Component.literal(buffer.toString()).withStyle(current));
        }
        return out;
    }

	// Handles chat messages and adds prefix/color formatting
	@SubscribeEvent
	public void onServerChat(ServerChatEvent event) {
		ServerPlayer player = event.getPlayer();
		MinecraftServer server = player.getServer();
		// Returning here leaves the event uncancelled, so normal chat goes through.
		if (server == null) return;

		String username = player.getGameProfile().getName();
            // With the setting off the event is not cancelled, and the normal chat format applies.
            if (!NotoriousChatConfig.ENABLE_CHAT_PREFIX.get()) return;

            String groupPrefix = LuckPermsHelper.getGroupPrefix(player);
            // Highest level is checked first: 4 gives Owner, 3 Admin, 2 VIP, anything lower
            // Member.
            if (groupPrefix == null || groupPrefix.isEmpty()) {
                if (player.hasPermissions(4)) groupPrefix = getRankPrefix("Owner", "&c[Owner]");
                else if (player.hasPermissions(3)) groupPrefix = getRankPrefix("Admin", "&c[Admin]");
                else if (player.hasPermissions(2)) groupPrefix = getRankPrefix("VIP", "&a[VIP]");
                else groupPrefix = getRankPrefix("Member", "&7[Member]");
            }

            MutableComponent prefix = colorize(groupPrefix + " ");
            ChatFormatting nameColor = CommandEvents.getColorForPlayer(player.getUUID());
            Component name = Component.literal(username).withStyle(nameColor);
            // The message body is a plain literal, so & codes the player types are not colorized.
            Component messageContent = Component.literal(event.getRawText());
            Component fullMessage = Component.empty()
                .append(prefix)
                .append(name)
                .append(Component.literal(": "))
                .append(messageContent);

        // Cancel vanilla chat packet flow:
        event.setCanceled(true);

        // Broadcast our own system-chat packet to every online player:
        ClientboundSystemChatPacket packet = new ClientboundSystemChatPacket(fullMessage, false);
        // Because the event was cancelled, players, the sender included, see the line only through
        // this loop.
        for (ServerPlayer target : server.getPlayerList().getPlayers()) {
            target.connection.send(packet);
        }
    }

    // Logs player prefix details when a player joins the server
    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        ServerPlayer player = (ServerPlayer) event.getEntity();
        // Runs the lookup as a task on the server's executor instead of inside the event call; a
        // null prefix is logged as null.
        player.server.execute(() -> {
            String prefix = LuckPermsHelper.getGroupPrefix(player);
            NotoriousChat.LOGGER.info("Player {} has LuckPerms prefix {}", player.getName().getString(), prefix);
        });
    }
	/**
	 * Same prefix fallback and name color as chat, but not gated by ENABLE_CHAT_PREFIX; /namecolor
	 * calls refreshTabListName so this runs again with the new color.
	 */
	@SubscribeEvent
	public void onTabListNameFormat(PlayerEvent.TabListNameFormat event) {
		ServerPlayer player = (ServerPlayer) event.getEntity();
        String prefix = LuckPermsHelper.getGroupPrefix(player);
        if (prefix == null || prefix.isEmpty()) {
            if (player.hasPermissions(4)) prefix = getRankPrefix("Owner", "&c[Owner]");
            else if (player.hasPermissions(3)) prefix = getRankPrefix("Admin", "&c[Admin]");
            else if (player.hasPermissions(2)) prefix = getRankPrefix("VIP", "&a[VIP]");
            else prefix = getRankPrefix("Member", "&7[Member]");
        }
        ChatFormatting nameColor = CommandEvents.getColorForPlayer(player.getUUID());
        MutableComponent displayName = Component.empty()
            .append(colorize(prefix + " "))
            .append(Component.literal(player.getName().getString()).withStyle(nameColor));
        event.setDisplayName(displayName);
	}
}
