/*
 * Handles the name-change command. A player who passes an argument and holds the
 * simplenamechange.changename permission gets the first argument as their display name. A player
 * without that permission gets a refusal, and a sender that isn't a player is told only players
 * can do it. With no arguments, a label equal to "name" (ignoring case) gets a usage message. Each
 * step is a private method that writes its result into an instance field and calls the next, so
 * one invocation's state lives entirely in fields shared by the whole chain.
 */
package cz.telnelio.namechange;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class GeneratedPlugin extends JavaPlugin implements Listener {
    private JavaPlugin plugin;

    private CommandSender usageSender;

    private CommandSender usageTarget;

    private String argumentName;

    private Player senderPlayer;

    private boolean matchesName;

    private String label;

    /**
     * Index 0 means the first argument is always the one used as the new name.
     */
    private int argIndex = 0;

    private CommandSender sender;

    private Command command;

    private String commandLabel;

    private String[] args;

    private Object argument;

    /**
     * With 0 here, a single argument is enough to count as having arguments.
     */
    private int minimumArgs = 0;

    private boolean hasArgs;

    private int argsLength;

    private String displayName;

    private String newNameValue;

    private String newName;

    /**
     * Only consulted when no arguments are given; checkLabel compares it ignoring case, so "/NAME"
     * also gets the usage text.
     */
    private String commandName = "name";

    private String noPermissionMessage = "§cYou don't have permission to do that!";

    private Player player;

    private String permission = "simplenamechange.changename";

    private boolean hasPermission;

    private String usageMessage = "§eCorrect usage: /name §b<your_new_name>";

    private String successMessage = "§eYour name has been successfully changed!";

    private String playerOnlyMessage = "§cOnly players can change their name!";

    public void onLoad() {
    }

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        storePlugin();
    }

    @Override
    public void onDisable() {
    }

    /**
     * Each call overwrites the fields below, and every later step reads them, so the steps only
     * work in the order this chain runs them. Every path handles the command itself, so it returns
     * true and Bukkit sends no usage text of its own.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command,
            String commandLabel, String[] args) {
        this.sender = sender;
        this.command = command;
        this.commandLabel = commandLabel;
        this.args = args;
        dispatchCommand();
        return true;
    }

    private void storePlugin() {
        plugin = this;
    }

    private void storeUsageTarget() {
        usageTarget = usageSender;
        sendUsage();
    }

    private void storeLabel() {
        label = commandLabel;
        checkLabel();
    }

    private void storeNewName() {
        newName = argumentName;
        newNameValue = newName;
        formatDisplayName();
    }

    private void storePlayer() {
        player = senderPlayer;
        checkPermission();
    }

    private void sendUsage() {
        usageTarget.sendMessage(usageMessage);
    }

    private void checkLabel() {
        // Example: label "Name" against "name" gives true; any other label gives false, and the
        // chain ends without a reply.
        matchesName = label.equalsIgnoreCase(commandName);
        handleLabelMatch();
    }

    // With arguments the first one becomes the new name; without, /name shows its usage.
    private void dispatchCommand() {
        countArgs();
    }

    private void sendSuccess() {
        player.sendMessage(successMessage);
    }

    private void setDisplayName() {
        player.setDisplayName(displayName);
    }

    private void sendNoPermission() {
        player.sendMessage(noPermissionMessage);
    }

    private void checkPermission() {
        hasPermission = player.hasPermission(permission);
        handlePermission();
    }

    private void storeUsageSender() {
        usageSender = sender;
        storeUsageTarget();
    }

    private void castArgument() {
        argumentName = (String) argument;
        storeNewName();
    }

    private void castSenderPlayer() {
        // A console or other non-player sender stops here, before any permission check or name
        // change.
        if (!(sender instanceof Player)) {
            sender.sendMessage(playerOnlyMessage);
            return;
        }
        senderPlayer = (Player) sender;
        storePlayer();
    }

    private void handleLabelMatch() {
        // When false, nothing is sent, yet onCommand still returns true.
        if (matchesName) {
            storeUsageSender();
        }
    }

    private void chooseArgument() {
        if (hasArgs) {
            readArgument();
        } else {
            storeLabel();
        }
    }

    private void readArgument() {
        // checkHasArgs guarantees at least one argument, so index 0 is in range; further arguments
        // are ignored, e.g. "/name Bob Smith" yields "Bob".
        argument = args[argIndex];
        castArgument();
    }

    private void checkHasArgs() {
        // Example: no arguments gives 0 > 0, which is false and leads to the usage branch; one
        // argument gives 1 > 0, which is true.
        hasArgs = argsLength > minimumArgs;
        chooseArgument();
    }

    private void countArgs() {
        argsLength = args.length;
        checkHasArgs();
    }

    private void formatDisplayName() {
        // A single "%s" reproduces the string unchanged, so the display name equals the typed
        // argument.
        displayName = String.format("%s", newNameValue);
        castSenderPlayer();
    }

    private void handlePermission() {
        if (hasPermission) {
            // The success message goes out before the display name is set, and only the display
            // name changes, not the player's account name.
            sendSuccess();
            setDisplayName();
        } else {
            sendNoPermission();
        }
    }
}
