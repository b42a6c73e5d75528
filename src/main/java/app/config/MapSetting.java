package app.config;

import android.content.Context;

import com.platform.core.config.MapConfig;

/**
 * The application-wide object GlobalConfigModule provides as "map": the application context with the
 * map type the module was built with.
 */
public class MapSetting {

    public final Context context;
    public final MapConfig.MapType mapType;

    public MapSetting(Context context, MapConfig.MapType mapType) {
        this.context = context;
        this.mapType = mapType;
    }
}
