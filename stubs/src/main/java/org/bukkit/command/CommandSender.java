// Stand-in for Bukkit's CommandSender: a player or the console, whoever typed a command.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
