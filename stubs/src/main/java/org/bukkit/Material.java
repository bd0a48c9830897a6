// Bukkit stand-in.
package org.bukkit;

public enum Material {
    AIR, STONE, PISTON, DIAMOND_ORE, EMERALD_ORE, GOLD_ORE, IRON_ORE
}
