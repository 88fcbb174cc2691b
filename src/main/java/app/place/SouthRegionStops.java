package app.place;

import app.card.mifare.CardInfo;

/**
 * Stops of the southern operators (Skåne, Blekinge, Halland, Kronoberg, Jönköping). The project
 * holds no names for them, so every code keeps its number.
 */
public class SouthRegionStops {

    /**
     * The operator is unused; every operator's code maps to the same numbered stop.
     */
    public static Stop findStop(CardInfo.Operator operator, int code) {
        return findStopByCode(code);
    }

    public static Stop findStopByCode(int code) {
        return new Stop(code);
    }
}
