/*
 * Declares the callbacks for connectivity changes and a receiver that turns each connectivity
 * broadcast into those callbacks. The receiver asks NetWorkTool for the current network kind. It
 * calls onNetDisConnect for NETWORK_NO and onNetConnected with the kind otherwise, on each
 * registered observer. The observer list and the single registered receiver are static and guarded
 * by the class lock, so one list serves the whole app.
 */
package com.yf.module_basetool.utils.networkutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Told when the device's connection comes or goes. Observers register with NetStateReceiver,
 * which the application registers for the system's connectivity broadcast.
 */
public interface NetChangeObserver {

    void onNetConnected(NetWorkTool.NetworkType type);

    void onNetDisConnect();

    class NetStateReceiver extends BroadcastReceiver {

        public static final String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

        /**
         * Holds each observer at most once, in registration order, and is read only through a
         * copy.
         */
        private static final List<NetChangeObserver> OBSERVERS = new ArrayList<>();
        /**
         * The receiver instance registered with the application context, or null; it keeps
         * repeated register calls from adding a second one.
         */
        private static BroadcastReceiver registered;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ACTION_CONNECTIVITY_CHANGE.equals(intent.getAction())) {
                return;
            }
            NetWorkTool.NetworkType type = NetWorkTool.getNetworkType(context);
            // Iterating a copy lets an observer add or remove observers inside its callback
            // without a ConcurrentModificationException, and keeps the lock released while
            // callbacks run.
            for (NetChangeObserver observer : snapshot()) {
                if (type == NetWorkTool.NetworkType.NETWORK_NO) {
                    observer.onNetDisConnect();
                } else {
                    observer.onNetConnected(type);
                }
            }
        }

        private static synchronized List<NetChangeObserver> snapshot() {
            return new ArrayList<>(OBSERVERS);
        }

        public static synchronized void registerNetworkStateReceiver(Context context) {
            if (registered == null) {
                registered = new NetStateReceiver();
                // The application context keeps the receiver registered for the app's lifetime
                // rather than one screen's.
                context.getApplicationContext().registerReceiver(registered, new IntentFilter(ACTION_CONNECTIVITY_CHANGE));
            }
        }

        /**
         * Unregisters the receiver registerNetworkStateReceiver registered; nothing when there is
         * none.
         */
        public static synchronized void unRegisterNetworkStateReceiver(Context context) {
            if (registered != null) {
                context.getApplicationContext().unregisterReceiver(registered);
                // Clearing the field lets a later register call register anew.
                registered = null;
            }
        }

        public static synchronized void registerObserver(NetChangeObserver observer) {
            // A null observer and one already in the list are ignored.
            if (observer != null && !OBSERVERS.contains(observer)) {
                OBSERVERS.add(observer);
            }
        }

        public static synchronized void removeRegisterObserver(NetChangeObserver observer) {
            // Removing null or an observer that is not in the list changes nothing.
            OBSERVERS.remove(observer);
        }
    }
}
