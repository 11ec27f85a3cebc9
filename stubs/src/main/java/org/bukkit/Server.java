// Stand-in for Bukkit's server: loads the plugin that plugin.yml names, then reads "<player> <text>" lines
// from standard input. Text that starts with / runs a command that plugin.yml declares; other text is chat.
// The player "console" is the server console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    private final Map<String, Player> players = new HashMap<>();

    private final Map<String, Object> commands;

    private final JavaPlugin plugin;

    // Each argument is a player's name, then the permissions it holds: "Alice:simplenamechange.changename".
    public Server(String... args) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        commands = (Map<String, Object>) description.get("commands");
        for (String arg : args) {
            List<String> parts = List.of(arg.split(":"));
            players.put(parts.get(0), new Player(parts.get(0), parts.subList(1, parts.size())));
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this);
        plugin.onLoad();
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void run(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ", 2);
            Player player = players.get(words[0]);
            CommandSender sender = words[0].equals("console") ? System.out::println : player;
            String text = words.length > 1 ? words[1] : "";
            if (sender == null) {
                System.out.println("No player " + words[0]);
            } else if (player != null && !text.startsWith("/")) {
                System.out.println("<" + player.getDisplayName() + "> " + text);
            } else {
                String[] typed = text.substring(1).split(" +");
                if (commands.keySet().stream().noneMatch(typed[0]::equalsIgnoreCase)) {
                    sender.sendMessage("Unknown command");
                } else if (!plugin.onCommand(sender, new Command(), typed[0],
                        Arrays.copyOfRange(typed, 1, typed.length))) {
                    // On a false return this stub prints "Usage: /" plus the typed label, whereas
                    // Bukkit sends the usage text that plugin.yml gives the command.
                    sender.sendMessage("Usage: /" + typed[0]);
                }
            }
        }
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        new Server(args).run(new BufferedReader(new InputStreamReader(System.in)));
    }
}
