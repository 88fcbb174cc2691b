/*
 * Turns a district location code into a Stop that carries a place name. placeOf asks localityOf, a
 * switch that maps each known code to a Locality constant and every other code to the sentinel
 * Okänd. A known locality becomes a Stop built from the constant's text, while Okänd makes placeOf
 * fall back to a Stop built from the raw number. Nothing is cached or shared, so calls may come in
 * any order.
 */
package app.place;

/**
 * Decodes district location codes into human-readable place names.
 */
public class PlaceResolver {

    /**
     * Decodes {@code locationCode} to a {@link Stop}. Unknown codes yield a
     * {@link Stop} built from the numeric code itself.
     */
    public static Stop placeOf(int locationCode) {
        // localityOf never yields null, because every unmatched code reaches the default branch,
        // so no null check is needed here.
        Locality locality = localityOf(locationCode);
        // Enum constants are singletons, so identity comparison is enough; for example, code 23
        // has no case, so it gets Okänd and comes back as a numeric Stop for 23.
        if (locality == Locality.Okänd) {
            return new Stop(locationCode);
        }
        // Locality does not override toString, so the text is the constant name exactly as
        // declared, underscore included; code 52 gives "Mönsterås_Bruk" and code 11 gives
        // "N_Möckleby".
        return new Stop(locality.toString());
    }

    /**
     * The two-digit cases cover 1 to 99 but skip 23, 26, 28, 29, 39, 50, 68, 78, 87 and 89. Those
     * codes, along with 0, negatives and any unlisted larger code, all resolve to Okänd.
     */
    private static Locality localityOf(int locationCode) {
        switch (locationCode) {
        case 1: return Locality.Nelhammar;
        case 2: return Locality.Ukna;
        case 3: return Locality.Loftahammar;
        case 4: return Locality.Ottenby;
        case 5: return Locality.Degerhamn;
        case 6: return Locality.Kastlösa;
        case 7: return Locality.Mörbylånga;
        case 8: return Locality.Färjestaden;
        case 9: return Locality.Glömminge;
        case 10: return Locality.Stenåsa;
        case 11: return Locality.N_Möckleby;
        case 12: return Locality.Lerkaka;
        case 13: return Locality.Gärdslösa;
        case 14: return Locality.Borgholm;
        case 15: return Locality.Löt;
        case 16: return Locality.Södvik;
        case 17: return Locality.Löttorp;
        case 18: return Locality.Böda;
        case 19: return Locality.Byxelkrok;
        case 20: return Locality.Torsås;
        case 21: return Locality.Gullabo;
        case 22: return Locality.Söderåkra;
        case 24: return Locality.Visselfjärda;
        case 25: return Locality.Emmaboda;
        case 27: return Locality.Johansfors;
        case 30: return Locality.Halltorp;
        case 31: return Locality.Förlångsö;
        case 32: return Locality.Påryd;
        case 33: return Locality.Ljungbyholm;
        case 34: return Locality.Kalmar;
        case 35: return Locality.Trekanten;
        case 36: return Locality.Rockneby;
        case 37: return Locality.Kåremo;
        case 38: return Locality.Nickebo;
        case 40: return Locality.Kristvallabrunn;
        case 41: return Locality.Lillaverke;
        case 42: return Locality.Nybro;
        case 43: return Locality.Bäckebo;
        case 44: return Locality.Örsjö;
        case 45: return Locality.Orrefors;
        case 46: return Locality.Alsterbro;
        case 47: return Locality.Fröseke;
        case 48: return Locality.Målerås;
        case 49: return Locality.Alstermo;
        case 51: return Locality.Mönsterås;
        case 52: return Locality.Mönsterås_Bruk;
        case 53: return Locality.Blomstermåla;
        case 54: return Locality.Fliseryd;
        case 55: return Locality.Barnebo;
        case 56: return Locality.Högsby;
        case 57: return Locality.Ruda;
        case 58: return Locality.Fågelfors;
        case 59: return Locality.Fagerhult;
        case 60: return Locality.Påskallavik;
        case 61: return Locality.Oskarshamn;
        case 62: return Locality.Fårbo;
        case 63: return Locality.Misterhult;
        case 64: return Locality.Mörtfors;
        case 65: return Locality.Björnhult;
        case 66: return Locality.Kristdala;
        case 67: return Locality.Bockara;
        case 69: return Locality.Krokstorp;
        case 70: return Locality.Vederhult;
        case 71: return Locality.Mörlunda;
        case 72: return Locality.Målilla;
        case 73: return Locality.Hultsfred;
        case 74: return Locality.Virserum;
        case 75: return Locality.Järnforsen;
        case 76: return Locality.Lönneberga;
        case 77: return Locality.Pauliström;
        case 79: return Locality.Mariannelund;
        case 80: return Locality.Tuna;
        case 81: return Locality.Hällerum;
        case 82: return Locality.Frödinge;
        case 83: return Locality.Storebro;
        case 84: return Locality.Vimmerby;
        case 85: return Locality.Södra_Vi;
        case 86: return Locality.Rumskulla;
        case 88: return Locality.Gullringen;
        case 90: return Locality.Blankaholm;
        case 91: return Locality.Hjorted;
        case 92: return Locality.Totebo;
        case 93: return Locality.Ankarsrum;
        case 94: return Locality.Gunnebo;
        case 95: return Locality.Västervik;
        case 96: return Locality.Almik;
        case 97: return Locality.Gamleby;
        case 98: return Locality.Blackstad;
        case 99: return Locality.Överum;
        // Code 120 is the only three-digit code with a locality of its own. Code 12 maps to
        // Lerkaka, not Linköping.
        case 120: return Locality.Linköping;
        // The remaining three-digit codes are ten times a two-digit code and resolve to the same
        // place, so both 34 and 340 give "Kalmar" and both 95 and 950 give "Västervik".
        case 200: return Locality.Torsås;
        case 340: return Locality.Kalmar;
        case 420: return Locality.Nybro;
        case 510: return Locality.Mönsterås;
        case 610: return Locality.Oskarshamn;
        case 950: return Locality.Västervik;
        // Okänd is the single result for every unknown code, and placeOf relies on it to pick the
        // numeric fallback.
        default:
            return Locality.Okänd;
        }
    }

    /** Place names reachable from a district code; {@code Okänd} marks an unknown code. */
    private enum Locality {
        /**
         * Declaration order does not follow the codes; for example, Virserum (code 74) is declared
         * after Överum (code 99). Ordinals therefore cannot stand in for codes, and the mapping
         * lives only in the switch.
         */
        Nelhammar,
        Ukna,
        Loftahammar,
        Ottenby,
        Degerhamn,
        Kastlösa,
        Mörbylånga,
        Färjestaden,
        Glömminge,
        Stenåsa,
        N_Möckleby,
        Lerkaka,
        Gärdslösa,
        Borgholm,
        Löt,
        Södvik,
        Löttorp,
        Böda,
        Byxelkrok,
        Torsås,
        Gullabo,
        Söderåkra,
        Visselfjärda,
        Emmaboda,
        Johansfors,
        Halltorp,
        Förlångsö,
        Påryd,
        Ljungbyholm,
        Kalmar,
        Trekanten,
        Rockneby,
        Kåremo,
        Nickebo,
        Kristvallabrunn,
        Lillaverke,
        Nybro,
        Bäckebo,
        Örsjö,
        Orrefors,
        Alsterbro,
        Fröseke,
        Målerås,
        Alstermo,
        Mönsterås,
        Mönsterås_Bruk,
        Blomstermåla,
        Fliseryd,
        Barnebo,
        Högsby,
        Ruda,
        Fågelfors,
        Fagerhult,
        Påskallavik,
        Oskarshamn,
        Fårbo,
        Misterhult,
        Mörtfors,
        Björnhult,
        Kristdala,
        Bockara,
        Krokstorp,
        Vederhult,
        Mörlunda,
        Målilla,
        Hultsfred,
        Pauliström,
        Tuna,
        Hällerum,
        Frödinge,
        Storebro,
        Vimmerby,
        Södra_Vi,
        Rumskulla,
        Gullringen,
        Blankaholm,
        Hjorted,
        Totebo,
        Ankarsrum,
        Gunnebo,
        Västervik,
        Almik,
        Gamleby,
        Blackstad,
        Överum,
        Virserum,
        Järnforsen,
        Lönneberga,
        Mariannelund,
        Linköping,
        /**
         * Okänd is the unknown-code sentinel, and placeOf never turns it into text. Any other
         * constant added here is reachable only after a matching case is added to localityOf.
         */
        Okänd
    }
}
