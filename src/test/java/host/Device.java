package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device part of the host: inside a Robolectric test it starts the app's launcher activity, starts
 * each activity the app asks for as Android would (results delivered back), and acts on the screen as
 * a person does (find a view by id or text, click, type, draw, scroll, back, picture of the screen),
 * and gives the album or camera the app opened a picture.
 */
public class Device {

    /** An activity the host started, with the intent and request code it was started for. */
    static class Screen {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int requestCode = -1;
        Screen caller;
        /** Stopped: another screen has shown over it (till then, paused under it). */
        boolean stopped;

        Activity activity() {
            return controller.get();
        }
    }

    /** Tasks the app runs on RxJava's background threads now (a request on its way counts as busy). */
    static final AtomicInteger background = new AtomicInteger();

    final List<Screen> stack = new ArrayList<>();
    /** The intents the app started that another app would handle (dialling, settings...), in order. */
    public final List<Intent> outside = new ArrayList<>();
    /** The last of them started for a result, and the screen that asked (the album or camera answers it). */
    ShadowActivity.IntentForResult asked;
    Screen asker;
    long clock = System.currentTimeMillis();
    String lastToast;


    /** Starts an activity as Android would, above the current one. */
    void open(Intent intent, int requestCode, Screen caller) {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            background.incrementAndGet();
            try {
                task.run();
            } finally {
                background.decrementAndGet();
            }
        });
        Screen top = stack.isEmpty() ? null : top();
        if (top != null) {
            // as Android does, the screen below is only paused until the new one shows (stopped in settle)
            top.controller.pause();
        }
        Screen screen = new Screen();
        screen.intent = intent;
        screen.requestCode = requestCode;
        screen.caller = caller;
        stack.add(screen);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen.controller = Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the app is quiet, starting and finishing activities as asked. */
    public void settle() throws Exception {
        long start = System.currentTimeMillis();
        long quietSince = start;
        while (System.currentTimeMillis() - quietSince < 800) {
            boolean busy = background.get() > 0;
            // the device's clock runs as the real one does, so delayed messages come when due
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - clock)));
            clock = now;
            ShadowActivity.IntentForResult started = stack.isEmpty() ? null
                    : shadowOf(top().activity()).getNextStartedActivityForResult();
            if (started != null) {
                busy = true;
                Intent intent = started.intent;
                if (intent.getComponent() == null) {
                    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
                    if (!found.isEmpty()) {
                        intent.setComponent(new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
                    }
                }
                if (intent.getComponent() != null && RuntimeEnvironment.getApplication().getPackageName().equals(intent.getComponent().getPackageName())) {
                    if (!bringBack(intent)) {
                        open(intent, started.requestCode, top());
                    }
                } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    answerPermissions(intent, started.requestCode);
                } else {
                    System.out.println("(the system would handle: " + intent + ")");
                    outside.add(intent);
                    asked = started;
                    asker = top();
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen screen = stack.get(i);
                if (screen.activity().isFinishing()) {
                    busy = true;
                    close(screen);
                }
            }
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null) {
                System.out.println("(toast) " + toast);
                lastToast = toast;
                ShadowToast.reset();
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else {
                if (waiting() && System.currentTimeMillis() - start < 10000) {
                    // a reply is still on its way
                    quietSince = System.currentTimeMillis();
                }
                Thread.sleep(50);
            }
        }
        for (Screen screen : stack) {
            if (screen != top() && !screen.stopped) {
                screen.controller.stop();
                screen.stopped = true;
            }
        }
    }

    /**
     * A singleTask activity already on the stack comes back with the new intent, as Android brings
     * its task's instance back: the screens above it finish. False when the intent starts a new one.
     */
    boolean bringBack(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        for (int i = stack.size() - 1; info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && i >= 0; i--) {
            Screen screen = stack.get(i);
            if (screen.activity().getClass().getName().equals(intent.getComponent().getClassName())) {
                screen.controller.newIntent(intent);
                while (top() != screen) {
                    close(stack.get(i + 1));
                }
                return true;
            }
        }
        return false;
    }

    /** The system's permission dialog: answers the request with the grants the host gives. */
    void answerPermissions(Intent request, int requestCode) {
        Activity activity = top().activity();
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = activity.checkSelfPermission(names[i]);
        }
        activity.onRequestPermissionsResult(requestCode, names, results);
    }

    /** Finishes a screen; the one below comes back, with the result if it asked for one. */
    void close(Screen screen) {
        boolean wasTop = screen == top();
        stack.remove(screen);
        ShadowActivity shadow = shadowOf(screen.activity());
        if (wasTop) {
            screen.controller.pause();
        }
        if (!screen.stopped) {
            screen.controller.stop();
        }
        screen.controller.destroy();
        if (screen.requestCode >= 0 && screen.caller != null && stack.contains(screen.caller)) {
            shadowOf(screen.caller.activity()).receiveResult(screen.intent, shadow.getResultCode(), shadow.getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            // a screen that comes back before it was stopped is only resumed
            if (top().stopped) {
                top().controller.restart();
                top().stopped = false;
            }
            top().controller.resume();
        }
    }

    Screen top() {
        return stack.get(stack.size() - 1);
    }

    Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Whether a "please wait" dialog (one holding a progress bar) is showing over the screen. */
    boolean waiting() {
        Dialog dialog = stack.isEmpty() ? null : topDialog();
        return dialog != null && first(dialog.getWindow().getDecorView(), v -> v instanceof ProgressBar) != null;
    }

    /** The windows a person sees, the top one last: the activity, then a dialog over it. */
    List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(top().activity().getWindow().getDecorView());
        Dialog dialog = topDialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    public void show() {
        if (stack.isEmpty()) {
            return;
        }
        Dialog dialog = topDialog();
        System.out.println("[" + top().activity().getClass().getSimpleName() + (dialog != null ? " + dialog" : "") + "]");
    }

    void dump(View view, String indent) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" \"").append(text.getText()).append('"');
            if (text instanceof EditText && text.getText().length() == 0 && text.getHint() != null) {
                line.append(" hint=\"").append(text.getHint()).append('"');
            }
        }
        if (view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
            line.append(" [checked]");
        }
        if (!view.isEnabled()) {
            line.append(" [disabled]");
        }
        if (view.getVisibility() == View.INVISIBLE) {
            line.append(" [invisible]");
        }
        if (id != null || view instanceof TextView || view.hasOnClickListeners()) {
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), id != null || view instanceof TextView ? indent + "  " : indent);
            }
        }
    }

    String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A visible view whose id is the key, else whose text is the key, else whose text holds it; the top window first. */
    public View find(String key) {
        List<View> roots = roots();
        for (int pass = 0; pass < 3; pass++) {
            for (int r = roots.size() - 1; r >= 0; r--) {
                View found = find(roots.get(r), key, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new IllegalArgumentException("no view " + key);
    }

    /** The text of the TextView that find(key) gives. */
    public String text(String key) {
        return ((TextView) find(key)).getText().toString();
    }

    View find(View view, String key, int pass) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (pass == 0 && key.equals(idName(view))
                || pass == 1 && view instanceof TextView && key.equals(((TextView) view).getText().toString())
                || pass == 2 && view instanceof TextView && ((TextView) view).getText().toString().contains(key)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    View clickable(View view) {
        View v = view;
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v != null && v.isClickable() ? v : view;
    }

    /** The first view of the tree under view (itself included) that matches, or null. */
    static View first(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity and a dialog over it, as the screen shows them. */
    public void png(File file) throws Exception {
        View decor = top().activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }

    /** Starts the manifest's launcher activity and lets the app settle. */
    public Device launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setComponent(new ComponentName(app.getPackageName(), info.activityInfo.name));
        open(launch, -1, null);
        settle();
        return this;
    }

    /** Starts one of the app's activities with this intent, as another app or the launcher would. */
    public Device start(Intent intent) throws Exception {
        if (intent.getComponent() == null || !stack.isEmpty()) {
            throw new IllegalArgumentException("start an explicit intent on a new device");
        }
        open(intent, -1, null);
        settle();
        return this;
    }

    /**
     * Launches the app and logs in by password on its login screen (the account is created on the
     * server first if it has none), leaving the device on the main page.
     */
    public static Device loggedIn(server.ApiServer server, String mobile, String password) throws Exception {
        if (server.state.byMobile(mobile) == null) {
            server.state.createAccount(mobile, password);
        }
        Device device = new Device().launch();
        if (device.has("btn_agree")) {
            device.click("btn_agree");
        }
        device.click("mRadio_id");
        device.type("edt_pulic_input_logon_name", mobile);
        device.type("edt_pulic_input_logon_pwd", password);
        device.click("checkbox_read_protocol");
        device.click("btn_public_logon_start");
        return device;
    }

    /** Whether a view with this id or text is visible now. */
    public boolean has(String key) {
        try {
            find(key);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public void click(String key) throws Exception {
        View v = find(key);
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            clickable(v).performClick();
        }
        settle();
    }

    public void type(String key, String text) throws Exception {
        View target = find(key);
        EditText edit = (EditText) first(target, v -> v instanceof EditText);
        if (edit == null) {
            throw new IllegalArgumentException("no text field at " + key);
        }
        edit.setText(text);
        settle();
    }

    public void back() throws Exception {
        Dialog dialog = topDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            // the key goes through onKeyDown / onKeyUp as on a device (an activity may take it there)
            top().activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /**
     * On a web screen, taps the link of the page shown whose text holds the key: the page is read
     * from its server, and each address the link leads to (redirects too) goes to the screen's
     * WebViewClient first, as a browser hands it on; one the client leaves alone is loaded.
     */
    public void link(String key) throws Exception {
        WebView web = (WebView) first(top().activity().getWindow().getDecorView(), v -> v instanceof WebView);
        if (web == null) {
            throw new IllegalArgumentException("no web page");
        }
        String page = shadowOf(web).getLastLoadedUrl();
        Matcher a = Pattern.compile("<a [^>]*href=\"([^\"]*)\"[^>]*>([^<]*)</a>").matcher(read(page, null));
        String url = null;
        while (url == null && a.find()) {
            url = a.group(2).contains(key) ? new URL(new URL(page), a.group(1).replace("&amp;", "&")).toString() : null;
        }
        if (url == null) {
            throw new IllegalArgumentException("no link " + key + " on " + page);
        }
        String[] next = new String[1];
        while (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) {
            read(url, next);
            if (next[0] == null) {
                web.loadUrl(url);
                break;
            }
            url = new URL(new URL(url), next[0]).toString();
        }
        settle();
    }

    /** The body of a page; a redirect's target goes into next[0] (null when none). */
    String read(String url, String[] next) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(next == null);
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            if (next != null) {
                next[0] = c.getResponseCode() / 100 == 3 ? c.getHeaderField("Location") : null;
            }
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The album or the camera the app opened gives the picture, as a phone's would: the album a copy
     * in the device's pictures as the result's data, the camera the picture written to the
     * EXTRA_OUTPUT the app gave (no data).
     */
    public void photo(File picture) throws Exception {
        String action = asked == null || !stack.contains(asker) ? null : asked.intent.getAction();
        Intent data = null;
        if (Intent.ACTION_PICK.equals(action)) {
            File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File copy = new File(album, System.currentTimeMillis() + "_" + picture.getName());
            album.mkdirs();
            Files.copy(picture.toPath(), copy.toPath());
            data = new Intent().setData(Uri.fromFile(copy));
        } else if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            throw new IllegalStateException("no album or camera open");
        } else if (asked.intent.hasExtra(MediaStore.EXTRA_OUTPUT)) {
            Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                Files.copy(picture.toPath(), out);
            }
        }
        shadowOf(asker.activity()).receiveResult(asked.intent, Activity.RESULT_OK, data);
        asked = null;
        settle();
    }

    /** A finger's stroke across the view (a signature on a pad). */
    public void draw(String key) throws Exception {
        View view = find(key);
        long t = SystemClock.uptimeMillis();
        float w = view.getWidth(), h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.6f, 0));
        for (int i = 1; i < 8; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, w * (0.1f + 0.1f * i), h * (i % 2 == 0 ? 0.6f : 0.3f), 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 160, MotionEvent.ACTION_UP, w * 0.9f, h * 0.4f, 0));
        settle();
    }

    /** Scrolls the list (or scroll view) in the view to its end: its last rows are laid out, as a finger's scroll leaves them. */
    public void scroll(String key) throws Exception {
        View list = first(find(key), v -> v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView);
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        } else if (list instanceof AbsListView) {
            ((AbsListView) list).setSelection(((AbsListView) list).getCount() - 1);
        } else if (list instanceof ScrollView) {
            ((ScrollView) list).fullScroll(View.FOCUS_DOWN);
        } else {
            throw new IllegalArgumentException("no list at " + key);
        }
        settle();
    }

    /** Lists the views of the windows a person sees, with ids, texts and states. */
    public void views() {
        for (View root : roots()) {
            dump(root, "");
        }
    }

    /** The activity on top, or null when the app has closed. */
    public Activity current() {
        return stack.isEmpty() ? null : top().activity();
    }

    /** The last toast shown since the previous call, or null. */
    public String toast() {
        String text = lastToast;
        lastToast = null;
        return text;
    }
}
