// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer {
    public final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private final GameProfile profile;
    private final int operatorLevel;

    public ServerPlayer(MinecraftServer server, GameProfile profile, int operatorLevel) {
        this.server = server;
        this.profile = profile;
        this.operatorLevel = operatorLevel;
    }

    public MinecraftServer getServer() { return server; }
    public GameProfile getGameProfile() { return profile; }
    public UUID getUUID() { return profile.id(); }
    public Component getName() { return Component.literal(profile.getName()); }

    public boolean hasPermissions(int level) { return operatorLevel >= level; }

    /**
     * Prints the name from the event, unlike Minecraft, which sends it to every player's tab list.
     */
    public void refreshTabListName() { System.out.println(profile.getName() + " tab: " + NeoForge.EVENT_BUS.post(new PlayerEvent.TabListNameFormat(this)).getDisplayName()); }

    // authlib's offline profile, its id made from the name
    public record GameProfile(String getName) {
        /**
         * Hashes the bare name; Minecraft's offline id hashes "OfflinePlayer:" and the name.
         */
        public UUID id() { return UUID.nameUUIDFromBytes(getName.getBytes()); }
    }

    // The player's connection: prints what the player receives
    public record ServerGamePacketListenerImpl(ServerPlayer player) {
        public void send(ClientboundSystemChatPacket packet) {
            System.out.println(player.profile.getName() + " <- " + packet.content());
        }
    }
}
