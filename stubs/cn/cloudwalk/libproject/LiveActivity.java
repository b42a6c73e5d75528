// Stands in for the CloudWalk SDK's liveness check (cn.cloudwalk.libproject.LiveActivity). No camera
// here: it lists the actions Bulider was given and the person confirms them with 完成.
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.os.Bundle;

import com.yf.posp.R;

public class LiveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StubForm form = new StubForm(this, "活体检测");
        form.text("姓名：" + getIntent().getStringExtra("name"));
        form.text("动作：" + Bulider.lives + "，共 " + Bulider.liveCount + " 个，每个 " + Bulider.liveTime + " 秒");
        form.button(R.id.stub_confirm, "完成").setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
