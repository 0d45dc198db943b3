// Stand-in for a Bukkit server, since none can be had here; its main method is the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PrintStream out;
    private final List<Player> players = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BanList banList = new BanList();
    private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<>();
    private long currentTick;
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print("[CONSOLE] " + message);
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public String getName() {
            return "CONSOLE";
        }
    };

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        // Each new Server overwrites the static one, unlike Bukkit, whose setServer throws once a
        // server has been set.
        Bukkit.server = this;
    }

    public void print(String line) {
        out.println(line);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.stream().filter(Player::isOnline).toList();
    }

    public Player getPlayerExact(String name) {
        return getOnlinePlayers().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public BanList getBanList(BanList.Type type) {
        // The type is ignored and one list serves every type, unlike Bukkit, which keeps separate
        // name and IP lists.
        return banList;
    }

    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        declared.forEach((name, entry) -> commands.put(name, new Command(name, entry == null ? null : (String) entry.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")), loader);
        // onEnable follows init directly with no onLoad call, unlike Bukkit, which calls onLoad
        // first.
        plugin.onEnable();
    }

    public Player join(String name, int ping, String... permissions) {
        if (banList.isBanned(name)) {
            print("[" + name + "] refused: " + banList.reasons.get(name));
            return null;
        }
        Player player = new Player(this, name, ping, List.of(permissions));
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command: " + commandLine);
            return false;
        }
        try {
            if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))
                    && command.getUsage() != null) {
                sender.sendMessage(command.getUsage().replace("<command>", words[0]));
            }
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
        return true;
    }

    public InventoryClickEvent click(Player player, int slot) {
        if (player.getOpenInventory() == null) {
            return null;
        }
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), slot);
        pluginManager.callEvent(event);
        return event;
    }

    public void schedule(BukkitRunnable runnable, long delay, long period) {
        tasks.put(runnable, new long[] {currentTick + Math.max(delay, 1), period});
    }

    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            currentTick++;
            new LinkedHashMap<>(tasks).forEach((task, time) -> {
                if (!task.isCancelled() && time[0] <= currentTick) {
                    task.run();
                    time[0] += time[1];
                }
            });
            tasks.keySet().removeIf(BukkitRunnable::isCancelled);
        }
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Server server = new Server(new File("."), out);
        for (String jar : args) {
            server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // "stop" ends the loop without disabling the plugin, unlike Bukkit, which calls onDisable
        // on shutdown.
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            String[] words = line.trim().split(" +");
            try {
                switch (words[0]) {
                    case "" -> { }
                    case "join" -> server.join(words[1], Integer.parseInt(words[2]), Arrays.copyOfRange(words, 3, words.length));
                    case "as" -> server.dispatchCommand(server.getPlayerExact(words[1]), line.trim().split(" +", 3)[2]);
                    case "click" -> server.click(server.getPlayerExact(words[1]), Integer.parseInt(words[2]));
                    case "tick" -> server.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                    default -> server.dispatchCommand(server.getConsoleSender(), line.trim());
                }
            } catch (RuntimeException e) {
                out.println(e);
            }
        }
    }
}
