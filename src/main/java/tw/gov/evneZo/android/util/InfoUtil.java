/*
 * Reads the app's versionName from the package manager, or gives an empty string when the package
 * lookup fails.
 */
package tw.gov.evneZo.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class InfoUtil {
	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
