package com.yf.module_basetool.utils.imgutil;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks photos before upload.
 */
public class ImageTool {

    /**
     * Writes the bitmap to outPath as a JPEG, lowering the quality step by step until it fits in
     * maxByteSize (or the quality floor is reached). Returns the file, or null when there is no
     * bitmap or the file cannot be written. recycle frees the bitmap afterwards.
     */
    public static File compressByQuality(Bitmap bitmap, long maxByteSize, String outPath, boolean recycle) {
        if (bitmap == null || outPath == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxByteSize && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        File file = new File(outPath);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
