package se.renverio.android.ressaldo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the main screen as a user does and reads what it shows. */
public class Screen {

    /** Starts the app from the launcher. */
    public static ResSaldoActivity start() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    /** Opens a card dump with the app (ACTION_VIEW on the file). */
    public static ResSaldoActivity open(File dump) {
        return launch(new Intent(Intent.ACTION_VIEW, Uri.fromFile(dump)));
    }

    /** Starts the app with an intent as Android delivers it (a dump to view, a tag that was read). */
    public static ResSaldoActivity launch(Intent intent) {
        // Card reads run at once, so their results are on screen when the looper has idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ResSaldoActivity activity = Robolectric.buildActivity(ResSaldoActivity.class, intent).setup().get();
        // Runs what the start posted, so the read's results are drawn before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Chooses the options menu item with the given title, as a user does. */
    public static void choose(ResSaldoActivity activity, int title) {
        // A fresh menu is built on each call; the activity's own menu is never touched.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Items are matched by shown title, so if two items share a title the first one wins.
            if (item.getTitle().toString().equals(activity.getString(title))) {
                activity.onOptionsItemSelected(item);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing item fails the test instead of passing silently.
        throw new AssertionError("no menu item " + activity.getString(title));
    }

    /** The texts of the visible text views, in screen order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view hides its whole subtree as well, so none of it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels never count as rows.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Pre-order traversal, which follows screen order for vertical layouts.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
