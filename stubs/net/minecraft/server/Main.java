// Stand-in launcher: NeoForge's loader, then a server run on console lines.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.pelvetix.notoriouschat.NotoriousChat;
import com.pelvetix.notoriouschat.NotoriousChatClient;

import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

import net.luckperms.api.LuckPermsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class Main {
    // Option: --client NAME
    public static void main(String[] args) {
        List<String> options = List.of(args);
        boolean client = options.contains("--client");
        var modBus = BusBuilder.builder().build();
        var container = new ModContainer();
        new NotoriousChat(modBus, container);
        if (client) {
            Minecraft.instance = new Minecraft(new Minecraft.User(options.get(options.indexOf("--client") + 1)));
            new NotoriousChatClient(container);
            modBus.register(NotoriousChat.ClientInit.class);
        }
        modBus.post(new FMLCommonSetupEvent());
        if (client) {
            modBus.post(new FMLClientSetupEvent());
            // The Config button of the mod list
            System.out.println("Opened " + container.getCustomExtension(IConfigScreenFactory.class).createScreen(container, null));
        }

        var server = new MinecraftServer();
        var bus = NeoForge.EVENT_BUS;
        var players = server.getPlayerList().getPlayers();
        var byName = new HashMap<String, ServerPlayer>();
        var dispatcher = new CommandDispatcher<CommandSourceStack>();
        bus.post(new RegisterCommandsEvent(dispatcher));
        // Minecraft's Main starts a dedicated server; this one reads console lines until input
        // ends: join NAME [LEVEL], lp NAME GROUP [PREFIX], NAME: text for a known player, or
        // /command from the console or in a player's chat.
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
            String line = console.nextLine();
            String[] words = line.split(" ", 4);
            String[] chat = line.split(": ", 2);
            ServerPlayer player = chat.length > 1 ? byName.get(chat[0]) : null;
            String text = player == null ? line : chat[1];
            var source = new CommandSourceStack(player);
            if (words[0].equals("join")) {
                player = new ServerPlayer(server, new ServerPlayer.GameProfile(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 0);
                // A rejoin replaces the old player
                players.remove(byName.put(words[1], player));
                players.add(player);
                bus.post(new PlayerEvent.PlayerLoggedInEvent(player));
                player.refreshTabListName();
            } else if (words[0].equals("lp")) {
                LuckPermsMod.users.put(new ServerPlayer.GameProfile(words[1]).id(), new String[] {words[2], words.length > 3 ? words[3] : null});
            } else if (text.startsWith("/")) {
                try {
                    dispatcher.execute(text.substring(1), source);
                } catch (Exception e) {
                    source.sendFailure(Component.literal(e.getMessage()));
                }
            } else if (player != null && !bus.post(new ServerChatEvent(player, text)).isCanceled()) {
                // An uncanceled chat goes out as plain <name> text to every player only, with no
                // console line, where Minecraft's server also logs chat.
                players.forEach(p -> p.connection.send(new ClientboundSystemChatPacket(Component.literal("<" + chat[0] + "> " + text), false)));
            }
        }
    }
}
