// NeoForge stand-in.
package net.neoforged.fml;

import java.nio.file.Path;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private Object extension;

    /**
     * Loads now, ignoring type; NeoForge loads configs later.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) { spec.load(Path.of("config", fileName)); }

    public <T> void registerExtensionPoint(Class<T> point, T extension) { this.extension = extension; }

    public <T> T getCustomExtension(Class<T> point) { return point.cast(extension); }
}
