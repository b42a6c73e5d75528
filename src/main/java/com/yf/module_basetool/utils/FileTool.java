package com.yf.module_basetool.utils;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * File sizes for the logs and the app's storage root.
 */
public class FileTool {

    /**
     * The size of the file at path in B, KB or MB ("1.25MB"); "0B" when there is no such file.
     */
    public static String getFileSize(String path) {
        long size = path == null ? 0 : new File(path).length();
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.CHINA));
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        }
        return df.format(size / (1024.0 * 1024.0)) + "MB";
    }

    /**
     * External storage when mounted, else the data directory.
     */
    public static File getRootPath() {
        return CheckTool.hasSdcard() ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
    }
}
