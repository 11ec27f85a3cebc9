// Stand-in for Bukkit's Player: prints what it is sent and holds just the permissions it was given.
package org.bukkit.entity;

import java.util.Collection;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;

    private final Collection<String> permissions;

    private String displayName;

    public Player(String name, Collection<String> permissions) {
        this.name = name;
        this.permissions = permissions;
        displayName = name;
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
