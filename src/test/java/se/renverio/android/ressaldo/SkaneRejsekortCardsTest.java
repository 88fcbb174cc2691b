package se.renverio.android.ressaldo;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkaneRejsekortCardsTest {

    private static List<String> texts(String dump) {
        return Screen.texts(Screen.open(new File(dump)).findViewById(R.id.cardList));
    }

    @Test
    public void skaneShowsTenDigitNumberAndTripCost() {
        List<String> t = texts("stubs/cards/skane.dump");
        assertTrue(t.toString(), t.contains("1234567890") && t.contains("24.50 kr"));
    }

    @Test
    public void rejsekortShowsDkkBalanceAndCheckOfCurrentTrip() {
        List<String> t = texts("stubs/cards/rejsekort.dump");
        assertTrue(t.toString(), t.contains("126.00 DKK") && t.contains("2025-04-12 08:31"));
    }
}
