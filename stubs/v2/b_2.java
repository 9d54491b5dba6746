// Stand-in for Play services' BaseGmsClient.BaseConnectionCallbacks under its R8 name; compile only.
package v2;

public interface b_2 {
    void M(int cause);

    void d0();
}
