package se.renverio.android.ressaldo;

import android.os.Bundle;

public class SettingsFragment extends androidx.preference.g {
    @Override
    public void y1(Bundle savedInstanceState, String rootKey) {
        q1(R.xml.preferences);
    }
}
