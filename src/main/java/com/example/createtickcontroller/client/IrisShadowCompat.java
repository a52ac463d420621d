/*
 * Reports whether the Iris shader mod is drawing its shadow pass, giving false whenever the Iris
 * API class file cannot be found.
 */
package com.example.createtickcontroller.client;

import net.irisshaders.iris.api.v0.IrisApi;

public final class IrisShadowCompat {
    // No Iris class loads without Iris.
    private static final boolean IRIS_PRESENT = IrisShadowCompat.class.getClassLoader()
            .getResource("net/irisshaders/iris/api/v0/IrisApi.class") != null;

    public static boolean isShadowPass() {
        return IRIS_PRESENT && IrisApi.getInstance().isRenderingShadowPass();
    }
}
