// Stand-in for the Google Maps BitmapDescriptorFactory (the real factory needs the Play services app):
// icons only keep their source.
package mapmodel;

public final class BitmapDescriptorFactory {
    public static final float HUE_GREEN = 120.0F;
    public static final float HUE_AZURE = 210.0F;

    private BitmapDescriptorFactory() {
    }

    /** Keeps the drawable id, loads nothing. */
    public static MarkerIcon fromResource(int drawableId) {
        return new MarkerIcon(drawableId, Float.NaN);
    }

    public static MarkerIcon defaultMarker(float hue) {
        return new MarkerIcon(0, hue);
    }
}
