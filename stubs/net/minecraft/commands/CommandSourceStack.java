// Minecraft stand-in: a player, or the console (null).
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player) {
    /**
     * broadcastToOps is ignored here; Minecraft also relays such messages to operators when it is
     * true.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        if (player == null) System.out.println("Console <- " + message.get());
        else player.connection.send(new ClientboundSystemChatPacket(message.get(), false));
    }

    public void sendFailure(Component message) { sendSuccess(() -> Component.empty().append(message).withStyle(ChatFormatting.RED), false); }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required");
        return player;
    }
}
