// Part of the CloudWalk SDK stand-in (cn.cloudwalk.libproject): the plain form its screens are
// built from (a title, text fields, a button), in place of the SDK's camera views.
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

final class StubForm {
    final LinearLayout body;

    StubForm(Activity activity, String title) {
        body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        body.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(18);
        body.addView(titleView);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(body);
        activity.setContentView(scroll, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    TextView text(String text) {
        TextView view = new TextView(body.getContext());
        view.setText(text);
        body.addView(view);
        return view;
    }

    EditText field(int id, String hint) {
        EditText field = new EditText(body.getContext());
        field.setId(id);
        field.setHint(hint);
        field.setSingleLine(true);
        body.addView(field);
        return field;
    }

    Button button(int id, String text) {
        Button button = new Button(body.getContext());
        button.setId(id);
        button.setText(text);
        body.addView(button);
        return button;
    }
}
