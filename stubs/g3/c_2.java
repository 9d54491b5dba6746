// Stand-in for Play services' PendingIntent flag constant under its R8 name: FLAG_IMMUTABLE.
package g3;

public class c_2 {
    public static final int a = 67108864;
}
