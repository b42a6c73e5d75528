package com.platform.core.config;

/**
 * The app's map-provider setting, chosen once in GlobalConfigModule.
 */
public class MapConfig {

    public enum MapType {
        BAIDU
    }
}
