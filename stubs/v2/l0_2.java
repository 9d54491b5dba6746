// Stand-in for Play services' ICertData interface under its R8 name; compile only.
package v2;

public interface l0_2 {
    byte[] getCertificateBytes();
}
