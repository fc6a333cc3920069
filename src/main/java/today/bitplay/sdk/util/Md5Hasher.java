/*
 * Computes the lowercase hex MD5 digest of a string's UTF-8 bytes, returning null if the encoding
 * or the algorithm is unavailable.
 */
package today.bitplay.sdk.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher {

    public static String md5(String s) {
        MessageDigest digest;
        String hash = null;
        try {
        	byte[] buffer = s.getBytes("UTF-8") ;
            digest = MessageDigest.getInstance("MD5");
            digest.update(buffer);
            byte[] data = digest.digest();
            StringBuilder sb = new StringBuilder(data.length * 2);
            for (byte b : data) {
                // Masking with 0xff turns the signed byte into a value from 0 to 255, and %02x
                // pads it to two digits. For example, byte 0x0a gives "0a", and the 16-byte digest
                // always becomes 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            hash = sb.toString().toLowerCase();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return hash;
    }
}
