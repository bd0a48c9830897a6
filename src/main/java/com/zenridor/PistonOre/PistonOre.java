package com.zenridor.PistonOre;

import com.zenridor.PistonOre.commands.TeleportCommand;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PistonOre extends JavaPlugin implements Listener {
    public final Logger log = Logger.getLogger("com.zenridor.PistonOre");
    // Colours;
    public static final String ANSI_RESET = "\u001B[0m";
    public static final String ANSI_BLUE = "\u001B[34m";
    public static final String ANSI_BOLD = "\u001B[1m";
    public static FileConfiguration config;
    public static File cfile;

    /**
     * Holds at most one entry, keyed "Piston". Each recorded push or pull clears it first, so it
     * is always the latest piston location.
     */
    public static Map<String, Location> PistonLocation = new HashMap<>();
    private static Plugin plugin;


    public static Plugin getPlugin(){
        return plugin;
    }
// Thing that runs when plugin enables;
    public void onEnable(){
        // Set first so getPlugin() returns this instance for anything called during enable.
        plugin = this;
        final PluginManager pm = this.getServer().getPluginManager();
        final PluginDescriptionFile pdf = this.getDescription();
        config = this.getConfig();
        // Copies the bundled default values into the loaded config, then saves it, so missing keys
        // are written to disk.
        config.options().copyDefaults(true);
        saveConfig();
        cfile = new File(this.getDataFolder(), "config.yml");
        pm.registerEvents(this, this);
        // The pistonteleport command must be declared in the plugin description, or getCommand
        // returns null.
        this.getCommand("pistonteleport").setExecutor(new TeleportCommand(this));
// Message to send on server enabling;
        log.info(ANSI_BLUE + ANSI_BOLD + "[" + pdf.getName() + "] version " + pdf.getVersion() + " enabled." + ANSI_RESET);
    }
// Thing That runs when plugin disables;
    public void onDisable(){
        plugin = null;
        PistonLocation = null;
        final PluginDescriptionFile pdf = this.getDescription();
// This sends a Message when the plugin disables;
// ANSI_RESET resets the text colour to the default;
        log.info(ANSI_BLUE + ANSI_BOLD + "[" + pdf.getName() + "] version " + pdf.getVersion() + " Disabled." + ANSI_RESET );
    }
// Sends the blocked-piston notice to the given player;
    public static String newMessage(Player p, Block b){
        p.sendMessage(ChatColor.GOLD + "[PistonOre] Someone using a " + ChatColor.RED + "PISTON " + ChatColor.GOLD + "attempted to PUSH/PULL " + ChatColor.RED + b.getType().toString() + ChatColor.GOLD + ", " + "Use /pistonteleport to TP to the piston.");
        return null;
    }
// This runs when the piston pushes;
    @EventHandler
    public void onPistonPush(BlockPistonExtendEvent e){
        final List<Block> blocks = e.getBlocks();
        // Entries are Material names such as "DIAMOND_ORE". The list is read from the in-memory
        // config on every event.
        final List<String> blocked = config.getStringList("BlockedBlocks");
// This runs for every block the piston is trying to push;
        for(Block b : blocks) {
// This checks if the piston is trying to push a block from the Config file;
            if (blocked.contains(b.getType().toString())) {
// Cancels the event;
                e.setCancelled(true);
                // This runs once per matching block, so a push that moves two blocked blocks
                // messages each admin twice.
                for (Player p : Bukkit.getServer().getOnlinePlayers()){
// Checks if the admin messaging option is true in the config and if the player has the permission;
                    if(p.hasPermission("PistonOre.messageSend") && config.getString("sendAdminMessage").equals("true")){
// Calls newMessage for every player with the permission.
                        newMessage(p, b);
// Stores the last piston used in memory;
                        // The location is only recorded when messages are on and at least one
                        // permitted player is online.
                        PistonLocation.clear();
                        PistonLocation.put("Piston", e.getBlock().getLocation());
                    }
                }
            }
        }
    }
// This does the same as the previous one but it runs for the same thing but with pistons retracting.
    @EventHandler
    public void onPistonRetract(BlockPistonRetractEvent e){
        // Same as onPistonPush, but for the blocks being pulled back.
        final List<Block> blocks = e.getBlocks();
        final List<String> blocked = config.getStringList("BlockedBlocks");
        for(Block b : blocks){
            if(blocked.contains(b.getType().toString())){
                e.setCancelled(true);
                for (Player p : Bukkit.getServer().getOnlinePlayers()){
                    if(p.hasPermission("PistonOre.messageSend") && config.getString("sendAdminMessage").equals("true")){
                        newMessage(p, b);
                        PistonLocation.clear();
                        PistonLocation.put("Piston", e.getBlock().getLocation());
                    }
                }
            }
        }
    }
// Announces the developer's account when it joins.
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
        if(e.getPlayer().getUniqueId().toString().equals("00000000-0000-4000-8000-000000000000")){
            e.setJoinMessage(ChatColor.GOLD + "SampleDev, The Developer of PistonOre has Joined.");
        }
    }
}
