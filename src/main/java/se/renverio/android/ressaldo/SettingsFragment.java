/*
 * Preference screen built entirely from the R.xml.preferences resource when the fragment creates
 * its preferences.
 */
package se.renverio.android.ressaldo;

import android.os.Bundle;

public class SettingsFragment extends androidx.preference.PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences);
    }
}
