/*
 * Base for command executors: it keeps the plugin instance passed at construction, and subclasses
 * such as TeleportCommand supply onCommand.
 */
package com.zenridor.PistonOre;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public abstract class CommandHandler implements CommandExecutor{
    protected final PistonOre plugin;

    public CommandHandler(PistonOre plugin){
        this.plugin = plugin;
    }

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
