/*
 * Mod entry point: the constructor registers the chat and command handlers on the game event bus,
 * registers the common config file, and adds a common-setup listener on the mod bus. The nested
 * ClientInit runs only on the client and logs the local user's name.
 */
package com.pelvetix.notoriouschat;

import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

/**
 * Must match MODID and the ClientInit subscriber's modid.
 */
@Mod("notoriouschat")
public class NotoriousChat {
    public static final String MODID = "notoriouschat";
    public static final Logger LOGGER = LogUtils.getLogger();

    // Constructor: registers event buses and config
    public NotoriousChat(IEventBus modEventBus, ModContainer container) {
        // Register your handlers
        NeoForge.EVENT_BUS.register(new ChatHandler());
        // Registering instances lets the non-static @SubscribeEvent methods of both handlers
        // receive game events.
        NeoForge.EVENT_BUS.register(new CommandEvents());

        // Register common‐side config: notoriouschat-common.toml
        container.registerConfig(
            ModConfig.Type.COMMON,
            NotoriousChatConfig.SPEC,
            "notoriouschat-common.toml"
        );

        // Setup common (server+client) stuff
        modEventBus.addListener(this::commonSetup);
    }

    // Common setup event handler
    private void commonSetup(FMLCommonSetupEvent evt) {
        LOGGER.info("[NotoriousChat] Common setup complete.");
    }

    // Client-only initialization
    @EventBusSubscriber(
        modid = MODID,
        bus = EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
    )
    public static final class ClientInit {
        // Client setup event handler
        @SubscribeEvent
        public static void onClient(FMLClientSetupEvent evt) {
            // Kept in a client-only subscriber because the Minecraft client class is absent on a
            // dedicated server.
            LOGGER.info("[NotoriousChat] Client setup – running in dev/client environment.");
            LOGGER.info("Hello, {}", Minecraft.getInstance().getUser().getName());
        }
    }
}
