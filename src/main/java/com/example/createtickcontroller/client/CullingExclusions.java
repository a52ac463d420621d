/*
 * Reports whether a class's fully qualified name appears in the configured culling exclusion set.
 */
package com.example.createtickcontroller.client;

import com.example.createtickcontroller.config.TickControllerClientConfig;

public final class CullingExclusions {
    public static boolean isExcluded(Class<?> type) {
        return TickControllerClientConfig.cullingExclusions.contains(type.getName());
    }
}
