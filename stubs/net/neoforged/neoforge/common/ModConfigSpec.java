// NeoForge stand-in, over night-config's ConfigSpec and TOML files.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;

public class ModConfigSpec {
    final ConfigSpec spec = new ConfigSpec();
    // The defaults and their comments, until a file is loaded
    CommentedConfig values = CommentedConfig.inMemory();

    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance())) {
            config.load();
            spec.correct(config);
            config.putAllComments(values);
            config.save();
            values = config;
        }
    }

    public static class Builder extends ModConfigSpec {
        private String prefix = "";
        private String comment;

        public Builder push(String name) { prefix += name + "."; return this; }

        /**
         * Popping with no group open changes nothing here; NeoForge throws.
         */
        public Builder pop() { prefix = prefix.replaceAll("[^.]+\\.$", ""); return this; }

        public Builder comment(String text) { comment = text; return this; }

        public BooleanValue define(String name, boolean defaultValue) {
            spec.define(add(name, defaultValue), defaultValue);
            return new BooleanValue(this, prefix + name);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> check) {
            spec.defineList(add(name, defaultValue), defaultValue, check);
            return new ConfigValue<>(this, prefix + name);
        }

        private String add(String name, Object defaultValue) {
            values.set(prefix + name, defaultValue);
            values.setComment(prefix + name, comment);
            comment = null;
            return prefix + name;
        }

        public ModConfigSpec build() { return this; }
    }

    public record ConfigValue<T>(ModConfigSpec spec, String path) {
        public T get() { return spec.values.get(path); }
    }

    public record BooleanValue(ModConfigSpec spec, String path) {
        public Boolean get() { return spec.values.get(path); }
    }
}
