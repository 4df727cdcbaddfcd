// Minecraft stand-in.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(new ArrayList<>());
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public PlayerList getPlayerList() { return playerList; }

    public void execute(Runnable task) { tasks.add(task); }

    public void runTasks() {
        while (!tasks.isEmpty()) tasks.poll().run();
    }

    public record PlayerList(List<ServerPlayer> getPlayers) {}
}
