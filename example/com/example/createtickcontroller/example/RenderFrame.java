// Example playing the game: a camera at 0,0,0 looks along +z; each create:x,y,z or
// other:x,y,z block entity goes through the mixin at the head of render, as Mixin runs it.
package com.example.createtickcontroller.example;

import com.example.createtickcontroller.mixin.client.BlockEntityRenderDispatcherMixin;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import java.lang.reflect.Method;
import net.minecraft.client.Camera;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class RenderFrame {
    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            System.out.println(arg + (rendered(arg) ? " rendered" : " culled"));
        }
    }

    public static boolean rendered(String arg) throws Exception {
        String[] kind = arg.split(":"), xyz = kind[1].split(",");
        var pos = new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
        var blockEntity = kind[0].equals("create") ? new SmartBlockEntity(pos) : new BlockEntity(pos);
        var dispatcher = new BlockEntityRenderDispatcherMixin() {};
        dispatcher.camera = new Camera(new Vec3(0, 0, 0), new Vector3f(0, 0, 1));
        // The mixin's one method: its handler.
        Method handler = BlockEntityRenderDispatcherMixin.class.getDeclaredMethods()[0];
        handler.setAccessible(true);
        var ci = new CallbackInfo("render", true);
        handler.invoke(dispatcher, blockEntity, 1f, null, null, ci);
        return !ci.isCancelled();
    }
}
