package app.place;

/**
 * Västtrafik stops. The project holds no Västtrafik stop names, so every code keeps its number.
 */
public class VasttrafikStops {

    public static Stop findStop(int code) {
        return new Stop(code);
    }

    /**
     * With no name table, the name is just the text of the numbered Stop.
     */
    public static String getName(int code) {
        return findStop(code).toString();
    }
}
