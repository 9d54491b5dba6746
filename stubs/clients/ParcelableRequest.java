// Stand-in for a Play services request parcel as merged code names it; compile only.
package clients;

import android.os.Parcelable;

public abstract class ParcelableRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
