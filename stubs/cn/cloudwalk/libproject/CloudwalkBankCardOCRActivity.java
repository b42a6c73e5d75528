// Stands in for the CloudWalk SDK's bank-card OCR camera
// (cn.cloudwalk.libproject.CloudwalkBankCardOCRActivity). No camera here: the person types the card
// number, and 确定 returns it as the SDK does, result code 888 with the extra "cardNum".
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.yf.posp.R;

public class CloudwalkBankCardOCRActivity extends Activity {
    private static final int RESULT_CARD = 888;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StubForm form = new StubForm(this, "银行卡识别");
        final EditText cardNum = form.field(R.id.stub_ocr_field1, "银行卡号");
        cardNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        form.button(R.id.stub_confirm, "确定").setOnClickListener(v -> {
            String number = cardNum.getText().toString().replace(" ", "");
            if (number.isEmpty()) {
                Toast.makeText(this, "未识别到卡号", Toast.LENGTH_SHORT).show();
                return;
            }
            setResult(RESULT_CARD, new Intent().putExtra("cardNum", number));
            finish();
        });
    }
}
