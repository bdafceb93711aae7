/*
 * Produces an MD5 hex digest and a UTF-8 URL encoding of strings; each method turns errors into a
 * fallback value.
 */
package tw.gov.evneZo.android.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class EncodeUtil {
	/** Get the MD5 hash of {@code source} as a lowercase hex string. */
	public static String getMD5(String source) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(source.getBytes());
			byte messageDigest[] = digest.digest();
			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking turns the signed byte into 0 to 255, and values below 16 get a leading
				// zero, so byte 0x0A becomes "0a" and every digest is 32 characters.
				int value = 0x000000FF & messageDigest[i];
				if (value < 16) {
					hexString.append('0');
				}
				hexString.append(Integer.toHexString(value));
			}
			return hexString.toString();
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	public static String URLEncode(String source) {
		try {
			return URLEncoder.encode(source, StandardCharsets.UTF_8.toString());
		}
		catch (Exception ex) {
			ex.printStackTrace();
			// On failure the input is returned unencoded.
			return source;
		}
	}
}
