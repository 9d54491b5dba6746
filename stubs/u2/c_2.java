// Stand-in for Play services' ConnectionCallbacks under its R8 name; compile only.
package u2;

public interface c_2 {
    void M(int cause);

    void d0();
}
