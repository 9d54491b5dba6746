package app.listeners2;

import android.graphics.Color;

/**
 * Turns the stored preference values into what the map screens use: map type and its name, zoom,
 * unit factor and label for perimeters and areas, line width and colour, GPS interval. The indices
 * follow the entries of the preference lists (res/values/arrays.xml). The factors are decimal
 * strings per metre or per square metre, for new BigDecimal(..).
 */
public final class PreferenceValues {

    /** map_type index to the GoogleMap type: Normal 1, Satellite 2, Terrain 3, Hybrid 4. */
    public static int toMapType(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 1;
        }
    }

    /** map_type index to the name shown in "<name> Map Loading...". */
    public static String toMapTypeName(int index) {
        switch (index) {
            case 0:
                return "Normal";
            case 1:
                return "Satellite";
            case 2:
                return "Terrain";
            case 3:
                return "Hybrid";
            default:
                return "Normal";
        }
    }

    /** zoom_level text to the camera zoom; a value that is not a whole number gives 18. */
    public static int toZoomLevel(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException exception) {
            return 18;
        }
    }

    /** perimeter_unit index to the factor per metre. */
    public static String toPerimeterFactor(int index) {
        switch (index) {
            case 0:
                return "0.001";
            case 1:
                return "1";
            case 2:
                return "0.000621371192";
            case 3:
                return "3.280839895";
            case 4:
                return "1.093613298";
            case 5:
                return "0.000539956803";
            default:
                return "1";
        }
    }

    /** perimeter_unit index to the unit label. */
    public static String toPerimeterUnit(int index) {
        switch (index) {
            case 0:
                return "km";
            case 1:
                return "m";
            case 2:
                return "mi";
            case 3:
                return "ft";
            case 4:
                return "yd";
            case 5:
                return "nmi";
            default:
                return "m";
        }
    }

    /** area_unit index to the factor per square metre. */
    public static String toAreaFactor(int index) {
        switch (index) {
            case 0:
                return "0.000001";
            case 1:
                return "1";
            case 2:
                return "0.0001";
            case 3:
                return "0.000247105381";
            case 4:
                return "0.000000386102159";
            case 5:
                return "10.7639104";
            case 6:
                return "1.19599005";
            default:
                return "1";
        }
    }

    /** area_unit index to the unit label. */
    public static String toAreaUnit(int index) {
        switch (index) {
            case 0:
                return "km²";
            case 1:
                return "m²";
            case 2:
                return "ha";
            case 3:
                return "ac";
            case 4:
                return "mi²";
            case 5:
                return "ft²";
            case 6:
                return "yd²";
            default:
                return "m²";
        }
    }

    /** line_width index to the width in pixels. */
    public static float toLineWidth(int index) {
        switch (index) {
            case 0:
                return 2.0F;
            case 1:
                return 5.0F;
            case 2:
                return 10.0F;
            case 3:
                return 15.0F;
            case 4:
                return 20.0F;
            default:
                return 10.0F;
        }
    }

    /** line_color index to the ARGB colour. */
    public static int toLineColor(int index) {
        switch (index) {
            case 0:
                return Color.BLUE;
            case 1:
                return Color.RED;
            case 2:
                return Color.GREEN;
            case 3:
                return Color.YELLOW;
            case 4:
                return Color.BLACK;
            case 5:
                return Color.MAGENTA;
            case 6:
                return Color.CYAN;
            default:
                return Color.BLUE;
        }
    }

    /**
     * minimum_time_interval index to milliseconds. GpsTracker also uses the value as the delay of
     * its timeout, so it is never 0.
     */
    public static int toTimeInterval(int index) {
        switch (index) {
            case 0:
                return 1000;
            case 1:
                return 2000;
            case 2:
                return 5000;
            case 3:
                return 10000;
            case 4:
                return 30000;
            case 5:
                return 60000;
            default:
                return 1000;
        }
    }
}
