/*
 * Handles the piston teleport command, sending a player who holds the teleport permission to the
 * piston location stored under the "Piston" key. When SaferTeleport is "true" in the config, the
 * block at that spot and the one above it are first set to air. Each of them that was not air
 * drops one item of its type. Console senders get a refusal, and every path returns true.
 */
package com.zenridor.PistonOre.commands;

import com.zenridor.PistonOre.CommandHandler;
import com.zenridor.PistonOre.PistonOre;

import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TeleportCommand extends CommandHandler {
    public TeleportCommand(PistonOre plugin) {
        super(plugin);
    }


/**
 * Each map holds at most one entry, because its key is fixed and is overwritten on every safer
 * teleport.
 */
private Map<String, Block> blocksReplaced = new HashMap<String, Block>();
private Map<String, Block> blocksAboveReplaced = new HashMap<String, Block>();
@Override
public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
    if(sender instanceof Player) {
        // Only the piston listeners fill this map, so it stays empty until a blocked push or pull
        // has been reported.
        if (PistonOre.PistonLocation.isEmpty()) {
            sender.sendMessage(ChatColor.GOLD + "[PistonOre] " + ChatColor.RED + "There is no PISTON to teleport too.");
        } else {
            final Location l = PistonOre.PistonLocation.get("Piston");
            final Player p = (Player) sender;
            if(p.hasPermission("PistonOre.Teleport")){
            if (PistonOre.config.getString("SaferTeleport").equals("true")) {
                // Clears the piston block and the one above it, dropping them, before teleporting
                final Block block1 = l.getBlock();
                // The location is cloned so that the add does not shift l, which the drops and the
                // teleport still use.
                final Block block2 = l.clone().add(0, 1, 0).getBlock();
                if (block1.getType() != Material.AIR){
                    blocksReplaced.put("block1", block1);
                    l.getWorld().dropItemNaturally(l, new ItemStack(block1.getType(), 1));
                }
                if (block2.getType() != Material.AIR){
                    blocksAboveReplaced.put("block2", block2);
                    l.getWorld().dropItemNaturally(l, new ItemStack(block2.getType(), 1));
                }

                block1.setType(Material.AIR);
                block2.setType(Material.AIR);

                p.teleport(l);
            } else {
                p.teleport(l);
            }
        }
        }
    }
    else{
        sender.sendMessage("The Console Cannot Use This Command.");
    }
    return true;
}
}
