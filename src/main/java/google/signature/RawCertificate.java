/*
 * Wraps full certificate bytes: the first 25, zero-padded when fewer, set the hash, while
 * getCertificateBytes returns the whole array.
 */
package google.signature;

import java.util.Arrays;

public final class RawCertificate extends GoogleCertificate {
    public final byte[] certBytes;

    public RawCertificate(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.certBytes = bytes;
    }

    @Override
    public final byte[] getCertificateBytes() {
        return this.certBytes;
    }
}
