// Stand-in for Minecraft's Camera.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;

public class Camera {
    private final Vec3 position;
    private final Vector3f look;

    /**
     * Position and look are fixed at construction; Minecraft's Camera is built empty and moved
     * each frame by setup.
     */
    public Camera(Vec3 position, Vector3f look) {
        this.position = position;
        this.look = look;
    }

    public Vec3 getPosition() { return position; }
    public Vector3f getLookVector() { return look; }
}
