/*
 * Drives the culling checks through RenderFrame with a camera at the origin looking along +z,
 * rewriting the settings file before each case.
 */
package com.example.createtickcontroller;

import static com.example.createtickcontroller.example.RenderFrame.rendered;
import static org.junit.Assert.*;

import com.example.createtickcontroller.config.TickControllerClientConfig;
import java.nio.file.Files;
import net.irisshaders.iris.api.v0.IrisApi;
import org.junit.Test;

public class CullingTest {
    private static void settings(String text) throws Exception {
        TickControllerClientConfig.load(Files.writeString(Files.createTempFile("c", ""), text));
    }

    @Test
    public void distanceCulling() throws Exception {
        settings("beRenderDistance=10\notherBeRenderDistance=20");
        assertTrue(rendered("create:0,0,9") && rendered("other:0,0,19"));
        assertFalse(rendered("create:0,0,10") || rendered("other:0,0,20"));
        settings("beRenderCulling=false");
        // Turning one switch off stops distance culling for that kind only; the other still culls
        // at the default 64.
        assertTrue(rendered("create:0,0,99") && !rendered("other:0,0,99"));
        settings("otherBeRenderCulling=false");
        assertTrue(rendered("other:0,0,99") && !rendered("create:0,0,99"));
    }

    @Test
    public void behindCameraCulling() throws Exception {
        settings("");
        // With defaults, Create entities survive one block behind but not two, other entities
        // three but not four.
        assertTrue(rendered("create:0,0,-1") && rendered("other:0,0,-3"));
        assertFalse(rendered("create:0,0,-2") || rendered("other:0,0,-4"));
        // A shadow pass skips behind-camera culling; the flag is shared singleton state, so it is
        // reset.
        IrisApi.getInstance().shadowPass = true;
        assertTrue(rendered("create:0,0,-2"));
        IrisApi.getInstance().shadowPass = false;
    }

    @Test
    public void exclusions() throws Exception {
        settings("cullingExclusions= com.simibubi.create.foundation.blockEntity.SmartBlockEntity ,x");
        assertTrue(rendered("create:0,0,99") && rendered("create:0,0,-2") && !rendered("other:0,0,99"));
    }
}
