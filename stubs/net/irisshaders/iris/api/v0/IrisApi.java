// Stand-in for the Iris shaders mod's API.
package net.irisshaders.iris.api.v0;

public class IrisApi {
    private static final IrisApi INSTANCE = new IrisApi();

    public boolean shadowPass;

    public static IrisApi getInstance() { return INSTANCE; }
    public boolean isRenderingShadowPass() { return shadowPass; }
}
