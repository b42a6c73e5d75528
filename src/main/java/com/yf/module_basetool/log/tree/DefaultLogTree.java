package com.yf.module_basetool.log.tree;

import timber.log.Timber;

/**
 * Writes the app's log lines to logcat, tagged with the calling class.
 */
public class DefaultLogTree extends Timber.DebugTree {
}
