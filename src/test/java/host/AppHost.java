package host;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/**
 * The start: runs the app in Robolectric (its host here) against the server stand-in, as a device
 * would, and lets a person use it with typed commands. Not a test.
 */
public class AppHost {

    public static void main(String[] args) throws Exception {
        ApiServer server = Backend.serve();
        System.out.println("server stand-in at " + server.origin());
        // Failures are only printed, and the process still exits with status 0.
        Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(0);
    }

    /** The device: the activity stack, its dialogs, and the person's commands. */
    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {

        static final String HELP = "commands: views | click <id|text> | type <id|text> <text> | back | pick <text>"
                + " | link <text> | photo <png file> | draw <id> | scroll <id> | png <file> | wait | quit";

        final Device device = new Device();

        @Test
        public void run() throws Exception {
            // the person allows what the manifest asks for (the RxPermissions stand-in reads the grants)
            Application app = RuntimeEnvironment.getApplication();
            // Every permission the manifest requests is granted up front, so
            // Device.answerPermissions reports each one as granted when checkSelfPermission is
            // asked.
            Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            // the phone's storage is mounted, with its media store (the camera writes where the app asks)
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // The authority "media" is the MediaStore authority, so the app's MediaStore uris
            // resolve to this provider.
            Robolectric.setupContentProvider(Media.class, "media");
            device.launch();
            device.show();
            System.out.println(HELP);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            // The loop ends when the last activity has finished (current is null) or when input
            // ends (readLine returns null).
            while (device.current() != null && (line = prompt(in)) != null) {
                // The limit of 3 keeps the rest of a type command whole: "type name Jo Smith"
                // gives ["type", "name", "Jo Smith"].
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        // A blank line skips the screen print below.
                        case "":
                            continue;
                        case "quit":
                            return;
                        case "views":
                            device.views();
                            break;
                        case "click":
                        case "pick":
                            // The key is everything after the command word, so texts with spaces
                            // work: "click Log in" finds "Log in".
                            device.click(line.trim().substring(w[0].length()).trim());
                            break;
                        case "type":
                            device.type(w[1], w.length > 2 ? w[2] : "");
                            break;
                        case "back":
                            device.back();
                            break;
                        case "link":
                            // The 4 is the length of "link"; the rest of the line is the link
                            // text.
                            device.link(line.trim().substring(4).trim());
                            break;
                        case "photo":
                            device.photo(new File(w[1]));
                            break;
                        case "draw":
                            device.draw(w[1]);
                            break;
                        case "scroll":
                            device.scroll(w[1]);
                            break;
                        case "png":
                            device.png(new File(w[1]));
                            break;
                        case "wait":
                            Thread.sleep(1000);
                            device.settle();
                            break;
                        default:
                            System.out.println(HELP);
                    }
                } catch (RuntimeException e) {
                    // A runtime error, including a command missing its argument, is printed and
                    // the session goes on. A checked exception leaves run and ends the session as
                    // a test failure.
                    System.out.println("! " + e);
                }
                device.show();
            }
            System.out.println(device.current() == null ? "the app has closed" : "bye");
        }

        String prompt(BufferedReader in) throws Exception {
            System.out.print("> ");
            System.out.flush();
            return in.readLine();
        }
    }

    /** The phone's media store, for an app targeting API 28: a new image is the file its DATA names. */
    public static class Media extends ContentProvider {

        /**
         * Holds paths in insertion order; a uri's id is its position counted from 1.
         */
        final List<String> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Example: the first insert stores its DATA path at index 0 and returns the uri with
            // id 1.
            files.add(values.getAsString(MediaStore.MediaColumns.DATA));
            return ContentUris.withAppendedId(uri, files.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Subtracts 1 to undo the 1-based id, so id 1 opens files[0]. An id that was never
            // returned throws IndexOutOfBoundsException.
            return ParcelFileDescriptor.open(new File(files.get((int) ContentUris.parseId(uri) - 1)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Queries, deletes and updates are not served; only insert and openFile act.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
