// Stands in for the CloudWalk SDK's ID-card OCR camera (cn.cloudwalk.libproject.OcrCameraActivity).
// No camera here: the person types the path of the card photo and the fields read from it (front,
// ocr_flag 1: name, ID number, address; back, ocr_flag 0: validity start and end), and 确定
// returns them as the SDK's result extras.
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.yf.posp.R;

import java.io.File;

public class OcrCameraActivity extends Activity {
    public static String FILEPATH_KEY = "filepath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean front = getIntent().getIntExtra("ocr_flag", 1) == 1;
        StubForm form = new StubForm(this, front ? "身份证人像面识别" : "身份证国徽面识别");
        final EditText path = form.field(R.id.stub_ocr_path, "照片文件路径");
        final EditText first = form.field(R.id.stub_ocr_field1, front ? "姓名" : "有效期开始 (yyyy-MM-dd)");
        final EditText second = form.field(R.id.stub_ocr_field2, front ? "身份证号" : "有效期结束 (yyyy-MM-dd 或 长期)");
        final EditText third = form.field(R.id.stub_ocr_field3, "住址");
        if (!front) {
            third.setVisibility(EditText.GONE);
        }
        form.button(R.id.stub_confirm, "确定").setOnClickListener(v -> {
            String file = path.getText().toString().trim();
            if (!new File(file).isFile()) {
                Toast.makeText(this, "照片文件不存在", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent data = new Intent();
            data.putExtra(FILEPATH_KEY, file);
            if (front) {
                data.putExtra("name", first.getText().toString().trim());
                data.putExtra("id", second.getText().toString().trim());
                data.putExtra("address", third.getText().toString().trim());
            } else {
                data.putExtra("validdate1", first.getText().toString().trim());
                data.putExtra("validdate2", second.getText().toString().trim());
            }
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
