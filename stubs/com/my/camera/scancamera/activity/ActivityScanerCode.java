// Stands in for the QR scanner library's camera screen
// (com.my.camera.scancamera.activity.ActivityScanerCode). No camera here: the person types the
// code the scan would read; 确定 reports it to the static listener as a zxing Result (an empty
// entry reports a failure), then the screen closes.
package com.my.camera.scancamera.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.my.camera.scancamera.interfaces.OnRxScanerListener;
import com.yf.posp.R;

public class ActivityScanerCode extends Activity {
    private static final String TYPE = "input";
    private static OnRxScanerListener scanerListener;

    public static void setScanerListener(OnRxScanerListener listener) {
        scanerListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        code.setId(R.id.stub_scan_code);
        code.setHint("扫描内容");
        code.setSingleLine(true);
        Button confirm = new Button(this);
        confirm.setId(R.id.stub_confirm);
        confirm.setText("确定");
        body.addView(code);
        body.addView(confirm);
        setContentView(body);
        confirm.setOnClickListener(v -> {
            String text = code.getText().toString().trim();
            if (scanerListener != null) {
                if (text.isEmpty()) {
                    scanerListener.onFail(TYPE, "未识别到内容");
                } else {
                    scanerListener.onSuccess(TYPE, new Result(text, null, null, BarcodeFormat.QR_CODE));
                }
            }
            finish();
        });
    }
}
