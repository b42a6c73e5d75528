package com.yf.module_basetool.log.tree;

import com.elvishew.xlog.XLog;

import timber.log.Timber;

/**
 * Hands the app's log lines to XLog, whose printers (the log file) the app sets up with
 * XLog.init. Timber has already added any throwable's stack trace to the message.
 */
public class XLogTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (tag == null) {
            XLog.log(priority, message);
        } else {
            XLog.tag(tag).build().log(priority, message);
        }
    }
}
