// Stand-in for AndroidX's FontsContractCompat.FontInfo under the name merged typeface code uses; compile only.
package items;

import android.net.Uri;

public class ItemInfo {
    public Uri uri;
    public int index;
    public boolean selected;
}
