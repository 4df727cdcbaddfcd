// LuckPerms stand-in: the mod, answering the API from what lp lines set.
package net.luckperms.api;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.luckperms.api.cacheddata.CachedDataManager;
import net.luckperms.api.cacheddata.CachedMetaData;
import net.luckperms.api.model.user.User;
import net.luckperms.api.model.user.UserManager;

public class LuckPermsMod {
    // Each user's primary group and prefix; the first lp line loads the mod
    public static final Map<UUID, String[]> users = new HashMap<>();

    static { LuckPermsProvider.register((LuckPerms) proxy(null, LuckPerms.class, UserManager.class)); }

    // A user's API, or the mod's when user is null
    private static Object proxy(String[] user, Class<?>... types) {
        return Proxy.newProxyInstance(LuckPerms.class.getClassLoader(), types, (self, method, args) -> switch (method.getName()) {
            case "getUserManager", "getCachedData", "getMetaData" -> self;
            case "getUser" -> users.containsKey(args[0]) ? proxy(users.get(args[0]), User.class, CachedDataManager.class, CachedMetaData.class) : null;
            case "getPrimaryGroup" -> user[0];
            case "getPrefix" -> user[1];
            // Other API methods throw, unlike LuckPerms.
            default -> throw new UnsupportedOperationException();
        });
    }
}
