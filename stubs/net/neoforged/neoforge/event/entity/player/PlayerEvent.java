// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.Event;

public class PlayerEvent extends Event {
    private final ServerPlayer player;

    public PlayerEvent(ServerPlayer player) { this.player = player; }

    public ServerPlayer getEntity() { return player; }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(ServerPlayer player) { super(player); }
    }

    public static class TabListNameFormat extends PlayerEvent {
        private Component displayName;

        public TabListNameFormat(ServerPlayer player) { super(player); }

        public Component getDisplayName() { return displayName; }
        public void setDisplayName(Component displayName) { this.displayName = displayName; }
    }
}
