package com.pelvetix.notoriouschat.util;

import com.pelvetix.notoriouschat.NotoriousChatConfig;

import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.minecraft.server.level.ServerPlayer;

// A player's chat prefix from LuckPerms; null without one.
public class LuckPermsHelper {
    public static String getGroupPrefix(ServerPlayer player) {
        User user;
        try {
            user = LuckPermsProvider.get().getUserManager().getUser(player.getUUID());
        } catch (IllegalStateException e) {
            return null; // LuckPerms is not loaded
        }
        if (user == null) return null;
        // A rankPrefixes entry for the primary group wins; the prefix LuckPerms holds is only the
        // fallback.
        return getRankPrefix(user.getPrimaryGroup(), user.getCachedData().getMetaData().getPrefix());
    }

    // The rankPrefixes entry (Rank=PrefixText) for a rank, ignoring case; else the fallback
    public static String getRankPrefix(String rank, String fallback) {
        for (String entry : NotoriousChatConfig.RANK_PREFIXES.get()) {
            // The first matching entry wins, and its text starts after the first '=': rank "admin"
            // with "Admin=&4A" gives "&4A".
            if (entry.toLowerCase().startsWith(rank.toLowerCase() + "=")) return entry.substring(entry.indexOf('=') + 1);
        }
        return fallback;
    }
}
