// NeoForge stand-in.
package net.neoforged.neoforge.client.gui;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory.Screen;

public class ConfigurationScreen extends Screen {
    /**
     * Both arguments are ignored.
     */
    public ConfigurationScreen(ModContainer mod, Screen parent) {}
}
