// Stand-in for the Bukkit API: the server's ban list, kept in memory.
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BanList {
    public enum Type { NAME }

    final Map<String, String> reasons = new HashMap<>();

    /**
     * Expiry and source are ignored here. Bukkit's addBan stores both and returns a BanEntry.
     */
    public void addBan(String target, String reason, Date expires, String source) {
        reasons.put(target, reason);
    }

    public boolean isBanned(String target) {
        return reasons.containsKey(target);
    }
}
