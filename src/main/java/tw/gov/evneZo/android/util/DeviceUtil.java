/*
 * Holds the device width, height and density as static values that other code sets and reads, and
 * turns the app's versionName into a comparable integer. Width and height read 0 until they are
 * set.
 */
package tw.gov.evneZo.android.util;

import android.content.Context;

public class DeviceUtil {
	private static int deviceWidth = 0;
	private static int deviceHeight = 0;
	public static int densityDpi;
	
	public static int getDeviceWidth() {
		return deviceWidth;
	}
	
	public static void setDeviceWidth(int deviceWidth) {
		DeviceUtil.deviceWidth = deviceWidth;
	}
	
	public static int getDeviceHeight() {
		return deviceHeight;
	}
	
	public static void setDeviceHeight(int deviceHeight) {
		DeviceUtil.deviceHeight = deviceHeight;
	}
	
	public static int getDensityDpi() {
		return densityDpi;
	}
	
	public static void setDensityDpi(int densityDpi) {
		DeviceUtil.densityDpi = densityDpi;
	}
	
	public static int getCurrentVersion(Context context) {
		String versionString = "";
		try {
			// Any failure leaves the empty string, which parses to 0.
			versionString = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return parseVersionNumber(versionString);
	}
	
	public static int parseVersionNumber(String string) {
		int returnNumber = 0;
		
		try {
			// Splits "major.minor.patch" and packs it as major*10000 + minor*100 + patch, so
			// "1.2.3" gives 10203; fewer than three parts or a non-numeric part gives 0.
			String[] strArray = string.split("\\.");
			returnNumber = Integer.parseInt(strArray[0]) * 10000 + Integer.parseInt(strArray[1]) * 100 + Integer.parseInt(strArray[2]);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
		
		return returnNumber;
	}
}
