// Stand-in for the Google Maps BitmapDescriptor: a marker icon made by BitmapDescriptorFactory from a drawable id or a hue.
package mapmodel;

public final class MarkerIcon {
    /** Drawable resource id, 0 for a default marker. */
    public final int resId;
    /** Hue of a default marker (0..360), NaN for a drawable icon. */
    public final float hue;

    public MarkerIcon(int resId, float hue) {
        this.resId = resId;
        this.hue = hue;
    }
}
