// Bukkit stand-in: the server, run from console lines.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();

    public PluginManager getPluginManager(){
        return pluginManager;
    }

    public Iterable<Player> getOnlinePlayers(){
        return players.values();
    }

    /**
     * Bukkit's Server is an interface with no main. Here console lines drive the plug-in, after
     * onEnable and before a single onDisable once input ends.
     */
    public static void main(String[] args) throws Exception{
        Server server = Bukkit.server = new Server();
        World world = new World();
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(yml, new File(args.length > 0 ? args[0] : "plugins"));
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while(in.hasNextLine()){
            String[] words = in.nextLine().split(" +");
            if(words[0].equals("join")){
                Player player = new Player(words[1], UUID.fromString(words[2]), List.of(words).subList(3, words.length));
                server.players.put(words[1], player);
                System.out.println(server.pluginManager.callEvent(new PlayerJoinEvent(player, words[1] + " joined the game")).getJoinMessage());
            } else if(words[0].matches("set|push|pull")){
                Block block = new Location(world, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).getBlock();
                if(words[0].equals("set")){
                    block.setType(Material.valueOf(words[4]));
                    continue;
                }
                List<Block> row = new ArrayList<>();
                // The moved row is each non-air block stepping +x from the given spot until the
                // first air, whatever that spot holds. Bukkit takes the blocks from a real
                // piston's facing.
                for(Location next = block.getLocation().add(1, 0, 0); next.getBlock().getType() != Material.AIR; next = next.add(1, 0, 0)){
                    row.add(next.getBlock());
                }
                var event = words[0].equals("push") ? new BlockPistonExtendEvent(block, row) : new BlockPistonRetractEvent(block, row);
                System.out.println(words[0] + (server.pluginManager.callEvent(event).isCancelled() ? " cancelled" : " done"));
            } else {
                String label = words[1].substring(1);
                CommandSender sender = words[0].equals("console") ? new CommandSender("console") : server.players.get(words[0]);
                if(plugin.getCommand(label) != null){
                    plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
                } else {
                    System.out.println("Unknown command.");
                }
            }
        }
        plugin.onDisable();
    }
}
