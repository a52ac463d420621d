// Stand-in for Create's SmartBlockEntity, its block-entity base.
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

public class SmartBlockEntity extends BlockEntity {
    /**
     * Takes only a position here; Create's constructor also takes the block entity type and block
     * state.
     */
    public SmartBlockEntity(BlockPos pos) {
        super(pos);
    }

    public AABB getRenderBoundingBox() { return new AABB(getBlockPos()); }
}
