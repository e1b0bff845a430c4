/*
 * Lets a person drive the app from a terminal: main runs the single test method through JUnit, and
 * that method opens MainActivity and then reads commands until input ends or a line reads quit.
 * Each command goes to act, which works on the screen at the top of the screens stack. After the
 * command, act runs the main looper, records any newly shown dialog against that screen, and then
 * either opens the next started activity or prints the screen. tap, view, all and texts search the
 * live view tree, and show turns that same tree into text.
 */
package com.zalvetro.pcbdesigncompanionfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start: runs MainActivity under Robolectric, which stands in for the phone, and lets a
 * person use the app by lines on standard input, printing the screen after each:
 *   tap TEXT | type ID TEXT | pick ID ITEM | back | quit
 * Started by exec:java@start (see README); surefire leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    /**
     * Stack of open screens with the current one on top: open pushes, and back pops only while
     * more than one remains, so the first screen is never removed.
     */
    private final ArrayDeque<Activity> screens = new ArrayDeque<>();
    /** The dialog each screen shows, as a phone keeps it with the screen that opened it. */
    private final Map<Activity, AlertDialog> dialogs = new HashMap<>();

    public static void main(String[] args) {
        // Going through JUnitCore lets the Robolectric runner set up the Android environment
        // before run starts.
        Result r = JUnitCore.runClasses(Launcher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Robolectric leaves a non-daemon thread behind, so end the JVM here.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The intent names its component explicitly because open loads the activity class from
        // that name.
        open(new Intent().setClassName("com.zalvetro.pcbdesigncompanionfree", MainActivity.class.getName()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        // A null line means input has ended; a line that is blank after trimming is not quit and
        // reaches act, which prints the list of actions.
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            System.out.println("> " + line.trim());
            try {
                // The limit of three parts keeps the spaces in typed text: "type name Ada
                // Lovelace" gives ["type", "name", "Ada Lovelace"].
                act(line.trim().split("\\s+", 3));
            } catch (Exception e) {
                // A failing command, such as an unknown id from view, is printed and the loop
                // carries on with the next line.
                System.out.println("error: " + e);
            }
        }
    }

    /**
     * w[0] is always present because split never returns an empty array, even for a blank line.
     */
    private void act(String[] w) throws Exception {
        Activity a = screens.peek();
        if (w[0].equals("tap")) {
            // tap rejoins every word after the verb, so "tap OHM Law Calculator" looks for the
            // text "OHM Law Calculator".
            tap(a, line(w));
        } else if (w[0].equals("type") && w.length > 1) {
            ((EditText) view(a, w[1])).setText(w.length > 2 ? w[2] : "");
        } else if (w[0].equals("pick") && w.length > 2) {
            // Every item is compared, so if several match, the last one ends up selected; if none
            // match, the selection stays as it was.
            Spinner s = (Spinner) view(a, w[1]);
            for (int i = 0; i < s.getCount(); i++) {
                if (s.getItemAtPosition(i).toString().equals(w[2])) {
                    s.setSelection(i);
                }
            }
        } else if (w[0].equals("back")) {
            // An open dialog takes the back press first, as on a phone; only without one does the
            // screen itself go back.
            if (dialog(a) != null) {
                dialog(a).dismiss();
            } else {
                a.onBackPressed();
                if (screens.size() > 1) {
                    screens.pop();
                }
            }
        } else {
            System.out.println("actions: tap TEXT | type ID TEXT | pick ID ITEM | back | quit");
            // Returning here skips the looper, dialog and navigation steps, because nothing was
            // done.
            return;
        }
        // Runs work the app posted to the main thread during the action, so dialogs and started
        // activities exist before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // containsValue keeps a dialog that is still open from being recorded again under a later
        // screen.
        if (d != null && d.isShowing() && !dialogs.containsValue(d)) {
            dialogs.put(a, d);
        }
        Intent next = shadowOf(a).getNextStartedActivity();
        // An intent without a component would be resolved by another app, so it is only reported.
        // One with a component is opened here, and open prints the new screen itself, which is why
        // the method returns.
        if (next != null && next.getComponent() == null) {
            System.out.println("leaves the app: " + next.getAction() + " " + next.getData());
        } else if (next != null) {
            open(next);
            return;
        }
        show();
    }

    private static String line(String[] w) {
        // For a one-word command this yields the empty string.
        return String.join(" ", java.util.Arrays.copyOfRange(w, 1, w.length));
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through creation to resumed and visible, so its views and
        // adapters are filled before show reads them.
        screens.push(Robolectric.buildActivity(cls, intent).setup().get());
        show();
    }

    private void tap(Activity a, String text) {
        if (dialog(a) != null) {
            // The values -3 to -1 are the framework's neutral, negative and positive button ids,
            // so dialog buttons are matched before anything on the screen behind.
            for (int b = -3; b <= -1; b++) {
                Button button = dialog(a).getButton(b);
                if (button != null && button.getText().toString().equals(text)) {
                    button.performClick();
                    return;
                }
            }
        }
        for (View v : all(a.getWindow().getDecorView())) {
            // Spinners are left out so that tapping a unit name cannot change a unit; that is done
            // with pick.
            if (v instanceof AdapterView && !(v instanceof Spinner)) {
                AdapterView<?> list = (AdapterView<?>) v;
                for (int i = 0; i < list.getCount(); i++) {
                    // getView with a null convert view builds a fresh row each time. A row matches
                    // when any of its non-empty texts equals the tapped text exactly.
                    if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
                        return;
                    }
                }
            } else if (v instanceof Button && ((Button) v).getText().toString().equals(text)) {
                v.performClick();
                return;
            }
        }
        // When nothing is matched by its text, the text is taken as an id name, which is how
        // images with click handlers are tapped.
        view(a, text).performClick();
    }

    private AlertDialog dialog(Activity a) {
        AlertDialog d = dialogs.get(a);
        // A dismissed dialog counts as no dialog, so the map never has to be cleaned.
        return d != null && d.isShowing() ? d : null;
    }

    private static View view(Activity a, String idName) {
        // getIdentifier returns 0 for an unknown name, and findViewById is skipped in that case.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : a.findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("nothing called " + idName + " on this screen");
        }
        return v;
    }

    /**
     * Builds a depth-first list, each parent before its children, of views that are VISIBLE;
     * INVISIBLE or GONE views and everything below them are left out.
     */
    private static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE) {
            out.add(v);
            // Children of list views are not walked, because their rows are read from the adapter
            // instead.
            if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    out.addAll(all(((ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return out;
    }

    private static List<String> texts(View row) {
        List<String> out = new ArrayList<>();
        for (View v : all(row)) {
            // EditText and Button are TextViews too, so their texts count as well.
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    private void show() throws Exception {
        Activity a = screens.peek();
        System.out.println("== " + a.getClass().getSimpleName());
        for (View v : all(a.getWindow().getDecorView())) {
            // Only ids in the app's own 0x7f resource package get a name; framework ids and views
            // without an id print as null.
            String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? a.getResources().getResourceEntryName(v.getId()) : null;
            // The order of checks matters: EditText comes before TextView and Spinner before
            // AdapterView, because each is a subclass of the later type.
            if (v instanceof EditText) {
                System.out.println("  [" + id + "] = " + ((EditText) v).getText() + "   (" + ((EditText) v).getHint() + ")");
            } else if (v instanceof Spinner) {
                System.out.println("  [" + id + "] unit " + ((Spinner) v).getSelectedItem());
            } else if (v instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v;
                for (int i = 0; i < list.getCount(); i++) {
                    System.out.println("  * " + String.join(" - ", texts(list.getAdapter().getView(i, null, list))));
                }
            } else if (v instanceof WebView) {
                String url = shadowOf((WebView) v).getLastLoadedUrl();
                if (url != null) {
                    // Only assets can be shown here: the file URL prefix is stripped to leave the
                    // asset path.
                    try (InputStream page = a.getAssets().open(url.replace("file:///android_asset/", ""))) {
                        String html = new Scanner(page, "UTF-8").useDelimiter("\\A").next();
                        // Drops the head, ends each table cell with a bar, and turns tags into
                        // spaces. "<tr><td>A</td><td>B</td></tr>" becomes "A | B |" after spaces
                        // are collapsed and the text is trimmed.
                        System.out.println("  " + html.replaceAll("(?s)<head>.*</head>", "").replaceAll("</t[dh]>", " |").replaceAll("<[^>]*>", " ").replaceAll("&amp;", "&").replaceAll("[ \\t]+", " ").replaceAll("\\s*\\n\\s*", "\n  ").trim());
                    }
                }
            } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                System.out.println("  " + (id != null ? "[" + id + "] " : "") + ((TextView) v).getText());
            } else if (v instanceof ImageView && v.hasOnClickListeners()) {
                System.out.println("  [" + id + "] (image, tap by its id)");
            } else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null
                    && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() > 0) {
                System.out.println("  [" + id + "] image " + a.getResources().getResourceEntryName(
                        shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId()));
            }
        }
        AlertDialog d = dialog(a);
        if (d != null) {
            System.out.println("  dialog: " + shadowOf(d).getTitle() + " / " + shadowOf(d).getMessage() + "   [OK]");
        }
    }
}
