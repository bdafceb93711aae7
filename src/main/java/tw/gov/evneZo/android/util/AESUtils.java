/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. encrypt returns
 * single-line Base64 text and decrypt returns UTF-8 text. Both share the static KEY, call
 * CommonDataManager's initAESKey while it is still empty, and turn it into 16 key bytes through
 * getKeyBytes. As a result, decrypt reverses encrypt only while KEY yields the same 16 bytes. Any
 * exception is printed and turned into an empty string.
 */
package tw.gov.evneZo.android.util;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import tw.gov.evneZo.android.manager.CommonDataManager;

public class AESUtils {

    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String AES_ENCRYPTION_ALGORITHM = "AES";
    /**
     * Static and mutable; either method calls initAESKey on CommonDataManager while it is still
     * the empty string.
     */
    public static String KEY = "";

    public static String encrypt(Context context, String strNeedEncryptedString) {
        if (KEY.equals("")) {
            CommonDataManager.getInstance().initAESKey();
        }

        try {
            Cipher cipher;
            byte[] inputArrayOfBytes, keyArrayOfBytes;

            inputArrayOfBytes = strNeedEncryptedString.getBytes(StandardCharsets.UTF_8);
            keyArrayOfBytes = getKeyBytes(KEY);
            SecretKey key = new SecretKeySpec(keyArrayOfBytes, AES_ENCRYPTION_ALGORITHM);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(keyArrayOfBytes);

            cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
            byte[] encryptedBytes = cipher.doFinal(inputArrayOfBytes);

            // Base64.DEFAULT breaks its output into lines, and filter removes those breaks so the
            // returned text is one line.
            String encryptedString = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
            encryptedString = filter(encryptedString);

            return encryptedString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decrypt(Context context, String strNeedDecryptedString) {
        if (KEY.equals("")) {
            CommonDataManager.getInstance().initAESKey();
        }

        try {
            Cipher cipher;
            byte[] inputArrayOfBytes, keyArrayOfBytes;

            inputArrayOfBytes = Base64.decode(strNeedDecryptedString, Base64.DEFAULT);
            keyArrayOfBytes = getKeyBytes(KEY);
            SecretKey key = new SecretKeySpec(keyArrayOfBytes, AES_ENCRYPTION_ALGORITHM);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(keyArrayOfBytes);

            cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
            // A wrong key, altered input or bad padding throws here and ends in the empty-string
            // return, so callers cannot tell a failure from an empty plaintext.
            byte[] decryptedBytes = cipher.doFinal(inputArrayOfBytes);

            String decryptedString = new String(decryptedBytes, StandardCharsets.UTF_8);

            return decryptedString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Key is the UTF-8 bytes of the given string, zero-padded or truncated to 16 bytes
    private static byte[] getKeyBytes(final String aesKey) {
        // For example, a 20-byte key keeps its first 16 bytes and a 10-byte key is followed by 6
        // zero bytes; both give a 128-bit AES key.
        final byte[] keyArrayOfBytes = new byte[16];
        final byte[] aesKeyBytes = aesKey.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(
                aesKeyBytes,
                0,
                keyArrayOfBytes,
                0,
                Math.min(aesKeyBytes.length, keyArrayOfBytes.length));
        return keyArrayOfBytes;
    }

    // Strips line feeds and carriage returns
    private static String filter(String str) {
        String output;
        StringBuffer sb = new StringBuffer();
        // Characters are copied one at a time into the buffer; an empty input gives an empty
        // output.
        for (int i = 0; i < str.length(); i++) {
            int asc = str.charAt(i);
            if (asc != 10 && asc != 13) {
                sb.append(str.subSequence(i, i + 1));
            }
        }
        output = (new String(sb));
        return output;
    }

}
