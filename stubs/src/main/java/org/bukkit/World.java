// Bukkit stand-in.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
    final Map<Location, Block> blocks = new HashMap<>();

    /**
     * Only prints the drop; unlike Bukkit, no item appears in the world.
     */
    public void dropItemNaturally(Location location, ItemStack item){
        System.out.println("dropped " + item.type() + " x" + item.amount() + " at " + location);
    }
}
