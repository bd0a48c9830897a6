// Bukkit stand-in.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

public class BlockPistonExtendEvent {
    private final Block piston;
    private final List<Block> blocks;
    private boolean cancelled;

    public BlockPistonExtendEvent(Block piston, List<Block> blocks){
        this.piston = piston;
        this.blocks = blocks;
    }

    public Block getBlock(){
        return piston;
    }

    public List<Block> getBlocks(){
        return blocks;
    }

    public boolean isCancelled(){
        return cancelled;
    }

    public void setCancelled(boolean cancelled){
        this.cancelled = cancelled;
    }
}
