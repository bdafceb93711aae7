/*
 * Null-tolerant blank checks and trims for strings and TextView contents, plus format checks for
 * ID numbers, mobile numbers and e-mail addresses, and a SHA-256 hex digest. Blank means null or
 * whitespace only. The TextView overloads read the view's current text and pass it to the String
 * versions.
 */
package tw.gov.evneZo.android.util;

import android.util.Patterns;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtil {
	private static final String ID_LETTERS = "ABCDEFGHJKLMNPQRSTUVXYWZIO";

	public static boolean isBlank(String str) {
		return str == null || str.trim().isEmpty();
	}

	public static boolean isBlank(TextView textView) {
		return textView == null || isBlank(textView.getText().toString());
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	/** 每一個字串都不是空白時為 true */
	public static boolean isNotBlank(String[] strs) {
		if (strs == null || strs.length == 0) {
			return false;
		}
		for (String str : strs) {
			if (isBlank(str)) {
				return false;
			}
		}
		return true;
	}

	public static String trim(String str) {
		return str == null ? "" : str.trim();
	}

	public static String trim(TextView textView) {
		return textView == null ? "" : trim(textView.getText().toString());
	}

	public static boolean contains(String str, String searchStr) {
		return str != null && searchStr != null && str.contains(searchStr);
	}

	/** 身分證字號：英文字母 + 1/2 + 8 碼數字，末碼為檢查碼 */
	public static boolean checkID(String id) {
		if (id == null) {
			return false;
		}
		String s = id.trim().toUpperCase();
		if (!s.matches("[A-Z][12][0-9]{8}")) {
			return false;
		}
		int n = ID_LETTERS.indexOf(s.charAt(0)) + 10;
		// The tens digit of n weighs 1 and the units digit weighs 9. With the loop's weights 8
		// down to 1 and the last digit added once, A123456789 gives 1 + 120 + 9 = 130, which
		// passes.
		int total = n / 10 + (n % 10) * 9;
		for (int i = 1; i < 9; i++) {
			total += (s.charAt(i) - '0') * (9 - i);
		}
		total += s.charAt(9) - '0';
		return total % 10 == 0;
	}

	/** 手機號碼：09 + 8 碼數字 */
	public static boolean checkUserPhone(String phone) {
		return phone != null && phone.trim().matches("09[0-9]{8}");
	}

	public static boolean checkEmail(String email) {
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
	}

	public static String sha256(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// %02x keeps leading zeros and prints a negative byte as its unsigned value, so
				// each byte gives exactly two lowercase hex characters and the digest gives 64.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			return "";
		}
	}
}
