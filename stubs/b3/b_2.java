// Stand-in for Play services' ObjectWrapper under its R8 name (merged certificate code); compile only.
package b3;

public class b_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    public static Object m0(Object wrapper) {
        return ((b_2) wrapper).value;
    }
}
