// Bukkit stand-in.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

/**
 * Here retract extends the extend event. In Bukkit both share a piston-event parent instead.
 */
public class BlockPistonRetractEvent extends BlockPistonExtendEvent {
    public BlockPistonRetractEvent(Block piston, List<Block> blocks){
        super(piston, blocks);
    }
}
