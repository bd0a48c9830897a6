// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
    GOLD, RED;

    public String toString(){
        return this == GOLD ? "\u00A76" : "\u00A7c";
    }
}
