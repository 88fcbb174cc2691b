/*
 * Starts the settings activity under Robolectric and checks that its preference fragment holds the
 * "detailed" preference and shows a row with its title.
 */
package se.renverio.android.ressaldo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.preference.PreferenceFragmentCompat;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefActivityTest {
    @Test
    public void settingsScreenShowsDetailedViewSwitch() {
        PrefActivity activity = Robolectric.buildActivity(PrefActivity.class).setup().get();
        // The fragment is looked up in the window's content container, and the cast throws if a
        // fragment of another type sits there.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(fragment.findPreference("detailed"));
        ArrayList<View> found = new ArrayList<>();
        // Matches any already created row whose text contains the phrase, ignoring case.
        fragment.getListView().findViewsWithText(found, "Detaljerad kortvy", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }
}
