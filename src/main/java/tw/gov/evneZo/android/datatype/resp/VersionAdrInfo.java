/*
 * Wraps version data and names eight keys in two groups: an OS_-prefixed group for the current
 * version, the minimum and their two descriptions, and the same four names without the prefix.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class VersionAdrInfo extends BaseInfo{
	
	public static final String	JO_KEY_OS_VERSION								= "OS_Version";
	public static final String	JO_KEY_OS_MIN										= "OS_Min";
	public static final String	JO_KEY_OS_VERSION_DESCRIPTION		= "OS_Version_Description";
	public static final String	JO_KEY_OS_MIN_DESCRIPTION				= "OS_Min_Description";
	/**
	 * These four keys mirror the OS_ keys above, only without the prefix.
	 */
	public static final String	JO_KEY_VERSION										= "Version";
	public static final String	JO_KEY_MIN												= "Min";
	public static final String	JO_KEY_VERSION_DESCRIPTION				= "Version_Description";
	public static final String	JO_KEY_MIN_DESCRIPTION						= "Min_Description";
	
	public VersionAdrInfo(JSONObject j) {
		super(j);
	}
	
}
