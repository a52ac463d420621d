/*
 * Holds the client culling settings in static fields, filled from a properties file when the class
 * first initializes and again on every load call. The two culling switches and behind-camera
 * culling default to true, both distances default to 64 blocks and are kept squared, and
 * exclusions form a set of trimmed class names.
 */
package com.example.createtickcontroller.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public final class TickControllerClientConfig {
    public static boolean beRenderCullingActive, otherBeRenderCullingActive, behindCameraCulling;
    public static double beRenderDistanceSq, otherBeRenderDistanceSq;
    public static Set<String> cullingExclusions;

    static {
        load(Path.of("config/createtickcontroller-client.properties"));
    }

    public static void load(Path file) {
        Properties p = new Properties();
        try (Reader reader = Files.newBufferedReader(file)) {
            p.load(reader);
        } catch (IOException e) {
            // A missing file keeps the defaults.
        }
        beRenderCullingActive = enabled(p, "beRenderCulling");
        beRenderDistanceSq = squared(p, "beRenderDistance");
        otherBeRenderCullingActive = enabled(p, "otherBeRenderCulling");
        otherBeRenderDistanceSq = squared(p, "otherBeRenderDistance");
        behindCameraCulling = enabled(p, "behindCameraCulling");
        cullingExclusions = new HashSet<>();
        // Blank entries are skipped, so " a ,,b " gives {a, b} and an absent key gives an empty
        // set.
        for (String name : p.getProperty("cullingExclusions", "").split(",")) {
            if (!name.isBlank()) cullingExclusions.add(name.trim());
        }
    }

    private static boolean enabled(Properties p, String key) {
        // Any value other than true, ignoring case, turns the switch off.
        return Boolean.parseBoolean(p.getProperty(key, "true"));
    }

    private static double squared(Properties p, String key) {
        double blocks = Double.parseDouble(p.getProperty(key, "64"));
        return blocks * blocks;
    }
}
