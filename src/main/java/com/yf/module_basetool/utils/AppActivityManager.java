/*
 * Keeps one shared list of the app's live activities, which register fills through lifecycle
 * callbacks: creation adds an activity and destruction removes it. The finish methods walk a copy
 * of that list, drop each chosen activity from it and call finish on it. Every method that reads
 * or changes the list is synchronized on the single instance, so callbacks and finish calls never
 * touch it at the same time. Activities created before register is called are never tracked.
 */
package com.yf.module_basetool.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The stack of open screens, oldest first, so a job can close several of them at once (log out,
 * password changed, payment done).
 */
public class AppActivityManager {

    private static final AppActivityManager INSTANCE = new AppActivityManager();
    /**
     * Kept in creation order, and each activity is held at most once because addActivity skips
     * duplicates.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Tracks every activity of the application from its creation to its destruction.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen of the given classes.
     */
    public synchronized void finishActivity(Class<?>... classes) {
        List<Class<?>> targets = Arrays.asList(classes);
        // Iterates a copy because finish removes entries from activities, and changing the live
        // list during the loop would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact runtime class, so a subclass of a listed class is not finished.
            if (targets.contains(activity.getClass())) {
                finish(activity);
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finish(activity);
        }
    }

    /**
     * Finishes every open screen except those of the given classes.
     */
    public synchronized void finishAllActivityByWhitelist(Class<?>... keep) {
        List<Class<?>> kept = Arrays.asList(keep);
        for (Activity activity : new ArrayList<>(activities)) {
            if (!kept.contains(activity.getClass())) {
                finish(activity);
            }
        }
    }

    private void finish(Activity activity) {
        // Removed at once so later loops skip it; the removal from onActivityDestroyed then finds
        // nothing to remove.
        activities.remove(activity);
        // Skips activities already finishing, so finish is not called on them a second time.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
