// Stand-in for Play services' Preconditions / SafeParcelWriter / event helpers under their R8
// name; compile only.
package a3;

import android.os.Parcel;
import android.util.Pair;

public class a_2 {

    // checkNotNull
    public static Object g(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    // beginObjectHeader: returns the header position.
    public static int m1(Parcel parcel, int header) {
        return parcel.dataPosition();
    }

    // finishObjectHeader
    public static void Z1(Parcel parcel, int start) {
    }

    // reports an ads event with its parameters
    public static void q2(Object first, Object second, String event, Pair... params) {
    }
}
