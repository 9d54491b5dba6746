/*
 * Compares certificates by content, with subclasses supplying the bytes through
 * getCertificateBytes. The constructor accepts only a 25-byte array and stores its Arrays.hashCode
 * as the hash. equals treats only an l0_2 with the same hashCode as a candidate, unwraps that
 * object's bytes through b3.b_2 and compares them with this one's bytes. A RemoteException on the
 * way is logged and counts as unequal.
 */
package google.signature;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import v2.k0_2;
import v2.l0_2;

public abstract class GoogleCertificate extends k0_2 {
    public final int hash;

    public GoogleCertificate(byte[] bytes) {
        boolean validLength;
        if (bytes.length == 25) {
            validLength = true;
        } else {
            validLength = false;
        }
        if (!validLength) {
            throw new IllegalArgumentException();
        }
        this.hash = Arrays.hashCode(bytes);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.hash;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj != null && obj instanceof l0_2) {
            try {
                // keeps the RemoteException handler reachable
                if (false) {
                    throw (RemoteException) null;
                }
                l0_2 other = (l0_2) obj;
                // A hash mismatch returns false before any bytes are fetched or unwrapped.
                if (other.hashCode() != hash) {
                    return false;
                }
                byte[] otherBytes = other.getCertificateBytes();
                byte[] unwrapped = (byte[]) b3.b_2.m0(new b3.b_2(otherBytes));
                return Arrays.equals(getCertificateBytes(), unwrapped);
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                return false;
            }
        }
        return false;
    }

    public abstract byte[] getCertificateBytes();

    /**
     * ISO-8859-1 maps each char below 256 to one byte, and every Java runtime must support that
     * charset, so the catch only turns the checked exception into an AssertionError.
     */
    public static byte[] toLatin1Bytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
