// Bukkit stand-in.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final UUID uuid;
    private final List<String> permissions;

    public Player(String name, UUID uuid, List<String> permissions){
        super(name);
        this.uuid = uuid;
        this.permissions = permissions;
    }

    public UUID getUniqueId(){
        return uuid;
    }

    /**
     * Only names given on the join line count. Unlike Bukkit, operators and permission defaults
     * play no part.
     */
    public boolean hasPermission(String permission){
        return permissions.contains(permission);
    }

    public void teleport(Location location){
        System.out.println(name + " teleported to " + location);
    }
}
