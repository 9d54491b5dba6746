// Stand-in for Play services' BaseGmsClient.ConnectionProgressReportCallbacks under its R8 name;
// compile only.
package v2;

public interface d_2 {
    void i(google.signature.b_2 result);
}
