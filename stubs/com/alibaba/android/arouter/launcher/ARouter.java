// Stands in for ARouter (com.alibaba.android:arouter-api). The served library finds its routes by
// scanning the APK's dex files, which do not exist under Robolectric; this one reads the @Route of
// the activities the app's manifest declares, and fills @Autowired fields from the intent extras.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static Context appContext;
    private Map<String, Class<?>> routes;

    private ARouter() {
    }

    /**
     * Unlike ARouter, whose getInstance throws until init has run, this stub's getInstance works
     * without init, and init here only keeps the application context and clears the cached routes
     * so they are read again on the next navigation.
     */
    public static void init(Application application) {
        appContext = application;
        INSTANCE.routes = null;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Fills the target's @Autowired fields from its intent extras (activity) or arguments (fragment). */
    public void inject(Object target) {
        // ARouter fills fields through code generated at build time; this stub uses reflection,
        // walks the superclasses, and leaves a field as it is when its extra is missing or of
        // another type.
        Bundle extras = null;
        if (target instanceof Activity) {
            Intent intent = ((Activity) target).getIntent();
            extras = intent == null ? null : intent.getExtras();
        } else if (target instanceof android.support.v4.app.Fragment) {
            extras = ((android.support.v4.app.Fragment) target).getArguments();
        }
        if (extras == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Autowired autowired = field.getAnnotation(Autowired.class);
                if (autowired == null) {
                    continue;
                }
                String name = autowired.name().isEmpty() ? field.getName() : autowired.name();
                Object value = extras.get(name);
                if (value == null || !wrap(field.getType()).isInstance(value)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    Log.w(TAG, "cannot inject " + field, e);
                }
            }
        }
    }

    /** Starts the activity whose @Route path is the postcard's; requestCode >= 0 asks for a result. */
    public void navigation(Context context, Postcard postcard, int requestCode) {
        Context current = context != null ? context : appContext;
        Class<?> target = routes(current).get(postcard.getPath());
        // ARouter hands an unmatched path to the navigation callback or its degrade service; here
        // the miss is only logged and nothing is started.
        if (target == null) {
            Log.w(TAG, "There's no route matched: " + postcard.getPath());
            return;
        }
        Intent intent = new Intent(current, target);
        intent.putExtras(postcard.getExtras());
        if (!(current instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode >= 0 && current instanceof Activity) {
            ((Activity) current).startActivityForResult(intent, requestCode);
        } else {
            current.startActivity(intent);
        }
        if (postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1 && current instanceof Activity) {
            ((Activity) current).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
        }
    }

    private synchronized Map<String, Class<?>> routes(Context context) {
        if (routes != null) {
            return routes;
        }
        Map<String, Class<?>> found = new HashMap<>();
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    try {
                        Class<?> c = Class.forName(info.name, false, context.getClassLoader());
                        Route route = c.getAnnotation(Route.class);
                        if (route != null) {
                            found.put(route.path(), c);
                        }
                    } catch (ClassNotFoundException e) {
                        Log.w(TAG, "manifest activity not found: " + info.name);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "package not found: " + context.getPackageName(), e);
        }
        routes = found;
        return routes;
    }

    private static Class<?> wrap(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }
}
