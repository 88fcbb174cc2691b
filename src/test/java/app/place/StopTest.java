/*
 * Looks up stops by number or by code under several operators and checks the text each Stop
 * prints, including the fallback for entries not found.
 */
package app.place;

import static org.junit.Assert.assertEquals;

import app.card.mifare.CardInfo.Operator;
import org.junit.Test;

public class StopTest {

    @Test
    public void findsStopsPerOperatorGroup() {
        assertEquals("Luleå", Stop.findStop(Operator.LULEA_LT, 1111).toString());
        assertEquals("Köpenhamn", Stop.findStopByCode(Operator.REJSEKORT, 10709843).toString());
        // An unknown number prints "Okänd" alone for SJ, but with the number in parentheses for
        // VASTTRAFIK and SKANETRAFIKEN.
        assertEquals("Okänd", Stop.findStop(Operator.SJ, 5).toString());
        assertEquals("Okänd (42)", Stop.findStop(Operator.VASTTRAFIK, 42).toString());
        assertEquals("Okänd (17)", Stop.findStopByCode(Operator.SKANETRAFIKEN, 17).toString());
        assertEquals("Kolsta", Stop.findStopByCode(Operator.LT_VASTERBOTTEN, 4801).toString());
        assertEquals("Stockholms län", Stop.findStop(Operator.SL, 1022).toString());
        assertEquals("Zon A", Stop.findStopByCode(Operator.SL, 4).toString());
    }
}
