/*
 * Stop is a place label that holds a name or a numeric code, and toString turns it into display
 * text. The two static lookups switch on the card operator and hand the code to that operator's
 * table, and operators without a case get an empty Stop.
 */
package app.place;

import app.card.mifare.CardInfo;

public class Stop {

    private String name = null;
    /**
     * Zero means no code; toString shows the code only when it is above zero.
     */
    private int code = 0;

    public Stop() {}

    public Stop(String name) {
        this.name = name;
    }

    public Stop(int code) {
        this.code = code;
    }

    /**
     * Unlike findStopByCode, this sends OSTGOTATRAFIKEN codes to numericStop, so they keep only
     * the number; it covers TIM and VASTTRAFIK but not KALMAR_LT or REJSEKORT. A null operator
     * makes the switch throw NullPointerException.
     */
    public static Stop findStop(CardInfo.Operator operator, int stopCode) {
        switch (operator) {
            case OSTGOTATRAFIKEN:
                return OstgotaStops.numericStop(stopCode);
            case BLEKINGETRAFIKEN:
            case HALLANDSTRAFIKEN:
            case LT_KRONOBERG:
            case JONKOPING_LT:
            case SKANETRAFIKEN:
                return SouthRegionStops.findStop(operator, stopCode);
            case SL:
            case STOCKHOLM_LT:
            case TIM:
            case WAXHOLM:
                return TicketInfo.areaLabel(stopCode);
            case VASTTRAFIK:
                return VasttrafikStops.findStop(stopCode);
            case VASTERNORRLAND_LT:
            case LT_VASTERBOTTEN:
            case LT_NORRBOTTEN:
            case LT_JAMTLAND:
            case LULEA_LT:
                return PlaceIndex.luleaName(stopCode);
            default:
                return new Stop();
        }
    }

    /**
     * Uses the named OstgotaStops table, and adds KALMAR_LT and REJSEKORT, the latter resolved
     * through CrossBorderStops.
     */
    public static Stop findStopByCode(CardInfo.Operator operator, int stopCode) {
        switch(operator) {
            case OSTGOTATRAFIKEN:
                return OstgotaStops.ostgotaStopByCode(stopCode);
            case KALMAR_LT:
                return PlaceResolver.placeOf(stopCode);
            case LT_KRONOBERG:
            case JONKOPING_LT:
            case SKANETRAFIKEN:
            case BLEKINGETRAFIKEN:
            case HALLANDSTRAFIKEN:
                return SouthRegionStops.findStopByCode(stopCode);
            case SL:
            case STOCKHOLM_LT:
            case WAXHOLM:
                return TicketInfo.zoneLabel(stopCode);
            case LT_JAMTLAND:
            case LULEA_LT:
            case LT_NORRBOTTEN:
            case LT_VASTERBOTTEN:
            case VASTERNORRLAND_LT:
                return PlaceIndex.rangeLookup(stopCode);
            case REJSEKORT:
                return CrossBorderStops.stopByCode(stopCode);
            default:
                return new Stop();
        }
    }

    @Override
    public String toString() {
        // A name wins over a code; with neither, as for new Stop(), the text is "Okänd".
        if (name != null) return name;
        if (code > 0) return "Okänd (" + code + ")";
        else return "Okänd";
    }

}
