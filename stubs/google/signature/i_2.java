// Stand-in for Play services' GooglePlayServicesUtilLight flag under its R8 name; compile only.
package google.signature;

import java.util.concurrent.atomic.AtomicBoolean;

public class i_2 {
    public static AtomicBoolean a = new AtomicBoolean();
}
