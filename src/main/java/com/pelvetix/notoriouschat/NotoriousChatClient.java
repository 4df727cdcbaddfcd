package com.pelvetix.notoriouschat;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// Registers the config screen for clients
// This is the client-side entrypoint for NotoriousChat
@Mod(value = "notoriouschat", dist = Dist.CLIENT)
public class NotoriousChatClient {
    /**
     * The client dist also constructs this entrypoint, so the config screen is added without
     * touching the server path.
     */
    public NotoriousChatClient(ModContainer container) {
        // Register the configuration screen for clients
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
