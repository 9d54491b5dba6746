// Stand-in for Play services' BaseGmsClient.BaseOnConnectionFailedListener under its R8 name;
// compile only.
package v2;

public interface c_2 {
    void m0(google.signature.b_2 result);
}
