package app.place;

import app.card.mifare.SundsvallStops;

/**
 * Decodes numeric location/stop codes into human-readable place names.
 *
 * <p>The algorithm splits codes into nine ranges and delegates each range to
 * a dedicated helper:
 * <ul>
 *   <li>{@code [min, 3500)}   &mdash; {@link StationLookup#describeStation(int)}</li>
 *   <li>{@code [3500, 4000)}  &mdash; {@link StationLookup2#lookup(int)}</li>
 *   <li>{@code [4000, 4500)}  &mdash; {@link LocalityLookup#forCode(int)}</li>
 *   <li>{@code [4500, 5000)}  &mdash; {@link SundsvallStops#toPlace(int)}</li>
 *   <li>{@code [5000, 5500)}  &mdash; {@link LocationCodes#nameForCode(int)}</li>
 *   <li>{@code [5500, 6000)}  &mdash; {@link PlaceLookup#fromCode(int)}</li>
 *   <li>{@code [6000, 6500)}  &mdash; {@link PlaceCodes2#stopForCode(int)}</li>
 *   <li>{@code [6500, 8000)}  &mdash; {@link StationCodes#describeCode(int)}</li>
 *   <li>{@code [8000, max]}   &mdash; {@link StationLookup3#fromCode(int)}</li>
 * </ul>
 */
public class PlaceIndex {

    /**
     * Code {@code 1111} is named {@code "Luleå"}; any other code yields a
     * {@link Stop} built from the numeric code.
     */
    public static Stop luleaName(int code) {
        // Only the exact value 1111 is named; neighbouring codes get no special handling.
        if (code == 1111) {
            return new Stop("Luleå");
        }
        // Fallback keeps the number so every input still produces a Stop.
        return new Stop(code);
    }

    /**
     * Master routing table for {@code PlaceIndex}. The {@code locationCode}
     * is partitioned into 9 disjoint bands; each band delegates to a
     * dedicated lookup helper. Codes of 8000 and above fall through to
     * {@link StationLookup3#fromCode(int)}.
     */
    public static Stop rangeLookup(int locationCode) {
        // The bands are tested in ascending order with strict upper bounds, so each is half-open:
        // 3499 goes to StationLookup, 3500 to StationLookup2. This first branch also takes every
        // negative code.
        if (locationCode < 3500) {
            return StationLookup.describeStation(locationCode);
        } else if (locationCode < 4000) {
            return StationLookup2.lookup(locationCode);
        } else if (locationCode < 4500) {
            return LocalityLookup.forCode(locationCode);
        } else if (locationCode < 5000) {
            return SundsvallStops.toPlace(locationCode);
        } else if (locationCode < 5500) {
            return LocationCodes.nameForCode(locationCode);
        } else if (locationCode < 6000) {
            return PlaceLookup.fromCode(locationCode);
        } else if (locationCode < 6500) {
            return PlaceCodes2.stopForCode(locationCode);
        } else if (locationCode < 8000) {
            // This band is three times as wide as the others, covering 6500 through 7999.
            return StationCodes.describeCode(locationCode);
        } else {
            // The final else has no upper bound, so codes up to Integer.MAX_VALUE all land in
            // StationLookup3.
            return StationLookup3.fromCode(locationCode);
        }
    }
}
