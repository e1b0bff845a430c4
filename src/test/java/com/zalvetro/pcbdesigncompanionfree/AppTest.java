/*
 * Base class for Robolectric tests that drive the app through its views. start builds an activity
 * through its full setup and stores it in screen. Every helper reads screen, so each one acts on
 * the most recent start or follow. pick, tap and tapRow then idle the main looper, so posted work
 * runs before text, number, dialog or next read the outcome.
 */
package com.zalvetro.pcbdesigncompanionfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app's screens as a person would: start, type, pick a unit, tap, follow. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Activity screen;

    protected Activity start(Class<? extends Activity> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected Activity start(Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its layout and
        // listeners are in place before any helper touches it.
        screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The class comes from the intent's component name, so follow can start whatever
            // screen the tapped code asked for; an unknown class fails the test.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * No idle here: the next pick or tap runs any pending posted work before a result is read.
     */
    protected void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected void pick(int id, String unit) {
        Spinner spinner = screen.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(unit)) {
                // idle lets any selection callback the spinner posted run now, before the test
                // goes on.
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no unit " + unit);
    }

    protected void tap(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Taps the row of the screen's list or grid whose label is the given text. */
    protected void tapRow(int listId, String label) {
        AdapterView<?> list = screen.findViewById(listId);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().equals(label)) {
                // The view is null, and i is passed as both position and id; the listeners in the
                // app's list screens read only the position.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    protected String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected double number(int id) {
        return Double.parseDouble(text(id));
    }

    /** The message of the dialog now showing, or null; closes the dialog, as its OK would. */
    protected String dialog() {
        // The latest dialog may be one shown and dismissed earlier, for example by an earlier call
        // here, so isShowing filters that out.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        if (d == null || !d.isShowing()) {
            return null;
        }
        d.dismiss();
        return shadowOf(d).getMessage().toString();
    }

    protected Intent next() {
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // once, and a later call gives null if nothing else started.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Asserts that the last action opened the given screen, and makes it the current one. */
    protected Activity follow(Class<? extends Activity> cls) {
        Intent intent = next();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
