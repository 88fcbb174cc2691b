/*
 * Drives the main screen through Screen as a user would. A launcher start with no saved card shows
 * the prompt. Opening a good dump also stores it as the last card, which a later launcher start in
 * the same test shows again. Broken dumps raise a dialog and store nothing.
 */
package se.renverio.android.ressaldo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import se.renverio.android.ressaldo.storage.LastCardStore;

@RunWith(RobolectricTestRunner.class)
public class ResSaldoActivityTest {
    /**
     * The path is relative to the working directory, so the tests must run from the folder that
     * holds stubs.
     */
    private static final File SL_DUMP = new File("stubs/cards/sl.dump");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void startsWithPromptWhenNoCardIsSaved() {
        ResSaldoActivity activity = Screen.start();
        assertEquals(activity.getString(R.string.hold_card),
                ((TextView) activity.findViewById(R.id.statusText)).getText().toString());
        // With nothing saved, the card list shows exactly one non-empty visible text.
        assertEquals(1, Screen.texts(activity.findViewById(R.id.cardList)).size());
    }

    @Test
    public void openedDumpShowsBalanceAndIsTheCardAtNextStart() {
        List<String> opened = Screen.texts(Screen.open(SL_DUMP).findViewById(R.id.cardList));
        assertTrue(opened.toString(), opened.contains("245.50 kr"));

        List<String> next = Screen.texts(Screen.start().findViewById(R.id.cardList));
        assertTrue(next.get(0), next.get(0).startsWith("Senast lästa kort: "));
        assertTrue(next.toString(), next.contains("245.50 kr"));
        assertTrue(next.toString(), next.contains("00123 45678"));
    }

    @Test
    public void failedReadsOpenTheirDialogs() throws Exception {
        Screen.open(tmp.newFile("empty.dump"));
        assertTrue(message(ShadowDialog.getLatestDialog()).contains("kraschade"));

        File cut = tmp.newFile("cut.dump");
        // A dump cut to its first 20 lines must end in the "misslyckades" message, while the empty
        // file gives the "kraschade" one.
        Files.write(cut.toPath(), Files.readAllLines(SL_DUMP.toPath()).subList(0, 20));
        ResSaldoActivity activity = Screen.open(cut);
        assertTrue(message(ShadowDialog.getLatestDialog()).contains("misslyckades"));
        // A failed read must leave no last-card date in LastCardStore.
        assertNull(LastCardStore.getLastCardDate(activity));
    }

    private static String message(Dialog dialog) {
        // Reads the dialog's standard message view; a dialog without one gives null here and a
        // NullPointerException on getText.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
