/*
 * Shows a two-choice dialog at 70% of the screen width and reports the tapped choice to an
 * OnSelectListener. onCreate sets the background, inflates the layout and wires both texts; each
 * tap calls the matching listener method, then dismisses. setListener must run before any tap,
 * because the handlers call listener directly.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.yf.module_app_generaluser.R;

public class LongTermSelectDialog extends AlertDialog {

    public Context context;

    public TextView selectText;
    public TextView longTermText;

    public LongTermSelectDialog(Context context) {
        super(context);
        // onCreate loads the background drawable from the constructor's context.
        this.context=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置窗口背景
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_common_logon_white_radius_gray_bg));
        // The layout must be set before the findViewById calls below, which look up tv_select and
        // tv_long_term inside it.
        setContentView(R.layout.dialog_long_term_select);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 1080-pixel-wide display gives (int)(1080 * 0.7) = 756 pixels.
        params.width = (int) (display.getWidth() * 0.7);    //宽度为屏幕70%
        getWindow().setAttributes(params);

        setCancelable(true);

        selectText=findViewById(R.id.tv_select);
        longTermText=findViewById(R.id.tv_long_term);


        selectText.setOnClickListener(v ->{
            listener.onSelect();
            dismiss();
        });

        longTermText.setOnClickListener(v ->{
            listener.onLongTerm();
            dismiss();
        });
    }


    //创建监听接口
    public interface OnSelectListener {
        void onSelect();

        void onLongTerm();
    }

    public OnSelectListener listener;

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

}
