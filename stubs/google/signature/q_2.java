// Stand-in for Play services' known Google certificates under their R8 name; compile only: one
// blank certificate, which no real signature matches.
package google.signature;

public class q_2 {
    public static GoogleCertificate[] a = {new RawCertificate(new byte[25])};
}
