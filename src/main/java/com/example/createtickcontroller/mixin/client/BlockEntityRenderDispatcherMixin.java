package com.example.createtickcontroller.mixin.client;

import com.example.createtickcontroller.client.CullingExclusions;
import com.example.createtickcontroller.client.IrisShadowCompat;
import com.example.createtickcontroller.config.TickControllerClientConfig;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Culls block-entity renders:
 *
 * <ul>
 *   <li><b>Max-distance culling</b> — any BE farther than its configured distance
 *       is skipped outright.</li>
 *   <li><b>Behind-camera culling</b> — for every BE we build its world-space
 *       bounding box, take the box corner most aligned with the view direction,
 *       and cull the BE only when that corner is behind the camera plane (with a
 *       small tolerance).</li>
 * </ul>
 *
 * <p>Shadow pass: <b>behind-camera culling is disabled while an Iris shadow pass
 * is active</b> ({@link IrisShadowCompat#isShadowPass()}).
 */
@Mixin(BlockEntityRenderDispatcher.class)
public abstract class BlockEntityRenderDispatcherMixin {

    @Shadow
    public Camera camera;

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private <E extends BlockEntity> void createTickController$cull(E blockEntity,
                                                                   float partialTick, PoseStack poseStack,
                                                                   MultiBufferSource bufferSource,
                                                                   CallbackInfo ci) {
        // Without a camera nothing can be measured, so the normal render proceeds.
        if (this.camera == null) return;

        boolean isCreate = blockEntity instanceof SmartBlockEntity;
        // Max-distance culling is gated per BE type (Create vs other); behind-camera
        // culling has a single global switch.
        boolean distanceCulling = isCreate
                ? TickControllerClientConfig.beRenderCullingActive
                : TickControllerClientConfig.otherBeRenderCullingActive;
        boolean behindCulling = TickControllerClientConfig.behindCameraCulling;
        // Returning here skips the exclusion lookup when no culling is enabled.
        if (!distanceCulling && !behindCulling) return;

        // Culling exclusions: these BEs are ALWAYS rendered.
        if (CullingExclusions.isExcluded(blockEntity.getClass())) return;

        Vec3 cam = camera.getPosition();

        // --- Distance culling: skip BEs farther than the configured distance. ---
        if (distanceCulling) {
            BlockPos p = blockEntity.getBlockPos();
            // Offsets are measured to the block centre, hence the 0.5.
            double dx = cam.x - (p.getX() + 0.5);
            double dy = cam.y - (p.getY() + 0.5);
            double dz = cam.z - (p.getZ() + 0.5);
            double limitSq = isCreate
                    ? TickControllerClientConfig.beRenderDistanceSq
                    : TickControllerClientConfig.otherBeRenderDistanceSq;
            // Squared distances are compared to avoid a square root, so the config limit must
            // already be squared: 64 blocks is stored as 4096.
            double distSq = dx * dx + dy * dy + dz * dz;
            if (distSq > limitSq) {
                // Cancelling at HEAD skips this block entity's entire render for the frame.
                ci.cancel();
                return;
            }
        }

        // --- Behind-camera culling. ---
        // Skipped entirely during an Iris shadow pass.
        if (behindCulling && !IrisShadowCompat.isShadowPass()) {
            Vector3f look = camera.getLookVector();

            AABB box = isCreate
                    ? ((SmartBlockEntity) blockEntity).getRenderBoundingBox()
                    // Other BEs: an enlarged own-cell box.
                    : new AABB(blockEntity.getBlockPos()).inflate(1.5);

            // The box corner farthest along the view direction — if even this
            // most-favourable corner is still behind the camera plane, the whole box
            // is behind it.
            double px = look.x >= 0 ? box.maxX : box.minX;
            // A zero look component picks the max side, which is harmless because that axis adds
            // nothing to the dot product.
            double py = look.y >= 0 ? box.maxY : box.minY;
            double pz = look.z >= 0 ? box.maxZ : box.minZ;
            double rx = px - cam.x, ry = py - cam.y, rz = pz - cam.z;

            // Small tolerance behind the camera plane.
            double tolerance = 0.5;
            // The dot product of the look vector with the camera-to-corner offset is negative when
            // the corner lies behind the plane through the camera facing the view. A box is culled
            // only when its most forward corner is more than the tolerance behind that plane.
            if (rx * look.x + ry * look.y + rz * look.z < -tolerance) {
                ci.cancel();
            }
        }
    }
}
