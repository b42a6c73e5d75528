package util.log;

import timber.log.Timber;

/**
 * The app's log facade. Lines go through Timber, so the trees the app plants (logcat, file)
 * decide where they end up; before any tree is planted nothing is written.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String msg) {
        Timber.d(msg);
    }

    public static void debug(String msg) {
        Timber.d(msg);
    }

    public static void info(String msg) {
        Timber.i(msg);
    }

    public static void print(String msg) {
        Timber.i(msg);
    }

    public static void trace(String msg) {
        Timber.v(msg);
    }
}
