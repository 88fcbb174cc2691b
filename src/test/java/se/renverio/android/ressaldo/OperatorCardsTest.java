/*
 * Opens stored dumps of several operators through Screen.open and checks that the card list shows
 * values each operator's display computes, such as card number formats, currencies and stop or
 * zone names. Every check is exact membership in the list of texts, so a value must equal one
 * whole text entry.
 */
package se.renverio.android.ressaldo;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card of each operator group, opened as a user opens it; the values are those that only its mapper computes. */
@RunWith(RobolectricTestRunner.class)
public class OperatorCardsTest {

    /**
     * The dump path is relative to the working directory; only texts under cardList are collected.
     */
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
        // The balance is expected with two decimals and the DKK suffix, and the time as hours and
        // minutes without seconds.
        assertTrue(t.toString(), t.contains("126.00 DKK") && t.contains("2025-04-12 08:31"));
    }

    @Test
    public void ostgotaShowsSplitCardNumberAndCityZoneOfPeriod() {
        List<String> t = texts("stubs/cards/ostgota.dump");
        assertTrue(t.toString(), t.contains("31415 92653") && t.contains("Tätort - 65"));
    }

    @Test
    public void kalmarShowsPaddedCardNumberAndTripOnPeriodTicket() {
        List<String> t = texts("stubs/cards/kalmar.dump");
        assertTrue(t.toString(), t.contains("0987654321") && t.contains("Resa på periodladdning"));
    }

    @Test
    public void luleaShowsTheEndedAndTheCurrentPeriodCard() {
        List<String> t = texts("stubs/cards/lulea.dump");
        assertTrue(t.toString(), t.contains("Boden - Luleå") && t.contains("Luleå"));
        // indexOf returns the first exact match, so "Luleå" is found as its own entry and not
        // inside "Boden - Luleå".
        assertTrue("the current period card comes first", t.indexOf("Luleå") < t.indexOf("Boden - Luleå"));
    }

    @Test
    public void vasterbottenShowsSplitCardNumberAndPeriodStops() {
        List<String> t = texts("stubs/cards/vasterbotten.dump");
        assertTrue(t.toString(), t.contains("04718 29305") && t.contains("Umeå - Vännäs"));
    }

    @Test
    public void xtrafikShowsLogoAndCurrentPurseBalance() {
        List<String> t = texts("stubs/cards/xtrafik.dump");
        // "XTr" must be a whole text entry, so the logo is expected as a text of its own.
        assertTrue(t.toString(), t.contains("XTr") && t.contains("248.50 kr"));
    }

    @Test
    public void sjShowsStationNamesAndWholeKronaPrice() {
        List<String> t = texts("stubs/cards/sj.dump");
        assertTrue(t.toString(), t.contains("Uppsala C - Stockholm C") && t.contains("Pris: 2950 kr"));
    }
}
