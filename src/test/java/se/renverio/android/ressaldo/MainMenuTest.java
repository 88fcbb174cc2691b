/*
 * Drives the main activity's menu under Robolectric through the Screen helpers and checks what
 * each entry starts or shows: the about dialog, the settings screen and the detailed preference,
 * the problem report mail, the ad consent form and the pro store page, and forgetting the stored
 * card. Preferences, the stored card and the consent choice are expected to carry over to the next
 * Screen.start.
 */
package se.renverio.android.ressaldo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import app.card.mifare.LogBuffer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import se.renverio.android.ressaldo.storage.LastCardStore;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * The path is relative, so it resolves against the working directory the tests run in.
     */
    private static final File SL_DUMP = new File("stubs/cards/sl.dump");

    @Test
    public void aboutShowsTheAboutDialog() {
        ResSaldoActivity activity = Screen.start();
        Screen.choose(activity, R.string.about);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertTrue(Screen.texts(about.getWindow().getDecorView()).contains("Om ResSaldo"));
    }

    @Test
    public void settingsOpenPrefActivityAndDetailedShowsMoreAtNextDraw() {
        ResSaldoActivity activity = Screen.open(SL_DUMP);
        // Before the preference is set, the list lacks this row.
        assertFalse(Screen.texts(activity.findViewById(R.id.cardList)).contains("Senaste laddning"));
        Screen.choose(activity, R.string.settings);
        assertEquals(PrefActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // commit writes synchronously, so the value is in place before the next activity start
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("detailed", true).commit();
        // Screen.start is given no dump, yet the list is expected to show the card again, now with
        // the detailed row.
        assertTrue(Screen.texts(Screen.start().findViewById(R.id.cardList)).contains("Senaste laddning"));
    }

    @Test
    public void reportMailsTheTextAndBothLogsToSupport() {
        // Appended before the activity starts, so the line is already in LogBuffer when the report
        // is sent.
        LogBuffer.append("record log line");
        ResSaldoActivity activity = Screen.start();
        Screen.choose(activity, R.string.contrib_title);
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        // field finds the dialog's text input by walking its view tree.
        field(report.getWindow().getDecorView()).setText("Kortet visar fel");
        report.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click, so the mail intent has been
        // started before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] { "support@cardbalance.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The user's text comes first, followed by a newline; the consent line and the LogBuffer
        // line must each appear after it.
        assertTrue(text, text.startsWith("Kortet visar fel\n"));
        assertTrue(text, text.contains("AdConsent: Got consent status = UNKNOWN"));
        assertTrue(text, text.contains("record log line"));
    }

    @Test
    public void consentFormShowsAtFirstStartOnlyAndAdFreeOpensProInStore() {
        ResSaldoActivity first = Screen.start();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // Clicking item 0 is expected to log the choice as PERSONALIZED.
        form.getListView().performItemClick(null, 0, 0);
        assertTrue(RingLogger.getLog().contains("Consent resolved: PERSONALIZED"));

        Screen.start();
        // A second start opens no new dialog, so the latest one is still the first form.
        assertEquals(form, ShadowDialog.getLatestDialog());

        Screen.choose(first, R.string.ad_consent);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking the last item of the list opens the store page of the pro package.
        again.getListView().performItemClick(null, again.getListView().getCount() - 1, 0);
        Intent store = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=se.renverio.android.ressaldo.pro", store.getDataString());
    }

    @Test
    public void forgetCardDeletesItAndShowsThePrompt() {
        ResSaldoActivity activity = Screen.open(SL_DUMP);
        Screen.choose(activity, R.string.forget_card);
        assertNull(LastCardStore.loadLastCard(activity));
        assertEquals(activity.getString(R.string.hold_card),
                ((TextView) activity.findViewById(R.id.statusText)).getText().toString());
        // After the card is forgotten, the list keeps exactly one child.
        assertEquals(1, activity.<ViewGroup>findViewById(R.id.cardList).getChildCount());
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none; for a view that is not a ViewGroup the loop ends at once.
     */
    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
