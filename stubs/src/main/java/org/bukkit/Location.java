// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Bukkit's Location keeps double coordinates plus yaw and pitch. This one holds only a world and
 * whole numbers.
 */
public record Location(World world, int x, int y, int z){
    public World getWorld(){
        return world;
    }

    public Block getBlock(){
        return world.blocks.computeIfAbsent(this, Block::new);
    }

    public Location clone(){
        return this;
    }

    /**
     * Returns a new Location, unlike Bukkit, whose add changes this one and returns it.
     */
    public Location add(int x, int y, int z){
        return new Location(world, this.x + x, this.y + y, this.z + z);
    }

    public String toString(){
        return x + " " + y + " " + z;
    }
}
