// Stand-in for Play services' OnConnectionFailedListener under its R8 name; compile only.
package u2;

public interface h_2 {
    void m0(google.signature.b_2 result);
}
