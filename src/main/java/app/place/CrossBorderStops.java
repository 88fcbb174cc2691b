/*
 * Resolves three fixed stop codes to place names; any other code yields a Stop that keeps only the
 * number.
 */
package app.place;

public class CrossBorderStops {

    public static Stop stopByCode(int code) {
        switch (code) {
            case 10711699:
                return new Stop("Kastrup Flygpl.");
            case 10710187:
                return new Stop("Helsingör");
            case 10709843:
                return new Stop("Köpenhamn");
        }
        return new Stop(code);
    }
}
