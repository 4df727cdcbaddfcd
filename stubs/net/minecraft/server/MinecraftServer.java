// Minecraft stand-in.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(new ArrayList<>());

    public PlayerList getPlayerList() { return playerList; }

    // Runs at once, as on the server's thread
    public void execute(Runnable task) { task.run(); }

    public record PlayerList(List<ServerPlayer> getPlayers) {}
}
