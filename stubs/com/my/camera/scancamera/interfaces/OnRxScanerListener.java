// Stands in for the QR scanner library's OnRxScanerListener (com.my.camera.scancamera.interfaces):
// told the scanned code, or that nothing was read.
package com.my.camera.scancamera.interfaces;

import com.google.zxing.Result;

public interface OnRxScanerListener {
    void onSuccess(String type, Result result);

    void onFail(String type, String message);
}
