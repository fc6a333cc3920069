/*
 * Decrypts Base64-encoded AES ciphertext into a String. The key comes either from the caller or
 * from the LocationTracker singleton. Both public methods decode key and payload from Base64 and
 * pass the raw bytes to one private helper, so they differ only in where the key comes from.
 */
package today.bitplay.sdk.util;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

    public static String decrypt(String key, String payload)
        throws InvalidKeyException, 
            NoSuchAlgorithmException, 
            BadPaddingException, 
            IllegalBlockSizeException, 
            NoSuchPaddingException {

        byte[] keyBuff = Base64.decode(key, Base64.DEFAULT);
        byte[] payloadBuff = Base64.decode(payload, Base64.DEFAULT);
        byte[] decrypted = aesDecrypt(keyBuff, payloadBuff);
        // The bytes are read with the platform default charset, so the plaintext must be in that
        // encoding to come back intact.
        return new String(decrypted);
    }

    public static String decryptWithStoredKey(String payload)
        throws InvalidKeyException, 
            NoSuchAlgorithmException, 
            BadPaddingException, 
            IllegalBlockSizeException, 
            NoSuchPaddingException {

        final LocationTracker tracker = LocationTracker.getInstance();
        // The key is fetched again on every call, so a key replaced in the tracker is used by the
        // next decrypt.
        byte[] keyBuff = Base64.decode(tracker.getKey(), Base64.DEFAULT);
        byte[] payloadBuff = Base64.decode(payload, Base64.DEFAULT);
        byte[] decrypted = aesDecrypt(keyBuff, payloadBuff);
        return new String(decrypted);
    }

    private static byte[] aesDecrypt(final byte[] key, final byte[] payload)
        throws InvalidKeyException, 
            NoSuchAlgorithmException, 
            BadPaddingException, 
            IllegalBlockSizeException, 
            NoSuchPaddingException {

        SecretKeySpec skey = new SecretKeySpec(key, "AES");
        // The bare "AES" transformation leaves mode and padding to the provider's defaults, so no
        // IV is given. A key that is not 16, 24 or 32 bytes fails in init with
        // InvalidKeyException, and a wrong key or cut payload fails in doFinal.
        Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.DECRYPT_MODE, skey);
        byte[] decrypted = c.doFinal(payload);
        return decrypted;
    }
}
