/*
 * Defines the common config spec in a static initializer: all values are declared inside the
 * "general" section, then the spec is built once and registered by NotoriousChat.
 */
package com.pelvetix.notoriouschat;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

// Handles configuration for NotoriousChat mod.
public class NotoriousChatConfig {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.BooleanValue ENABLE_CHAT_PREFIX;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> RANK_PREFIXES;

    // Initializes and builds the configuration specification
    static {
        // Section keys become general.enableChatPrefix and general.rankPrefixes.
        BUILDER.push("general");
        ENABLE_CHAT_PREFIX = BUILDER
            .comment("Enable or disable custom chat formatting.")
            .define("enableChatPrefix", true);
        // The validator accepts any String entry.
        RANK_PREFIXES = BUILDER
            .comment("Per‑rank prefixes in the form Rank=PrefixText (use & color codes).")
            .defineList("rankPrefixes",
                List.of(
                    "Owner=&8[&dOwner&8]&f",
                    "Admin=&8[&cAdmin&8]&f",
                    "VIP=&8[&aVIP&8]&f",
                    "Member=&8[&7Member&8]&f"
                ),
                obj -> obj instanceof String
            );
        BUILDER.pop();
        // Built after every define so SPEC contains both values.
        SPEC = BUILDER.build();
    }
}
