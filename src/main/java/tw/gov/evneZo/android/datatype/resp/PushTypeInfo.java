/*
 * Wraps one push type entry with its id, name, short name, color and Enabled flag. Values are read
 * through base-class accessors with these key constants.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class PushTypeInfo extends BaseInfo {

	public static final String JO_KEY_TYPE_ID = "TypeId";
	public static final String JO_KEY_TYPE_NAME = "TypeName";
	public static final String JO_KEY_TYPE_COLOR = "TypeColor";
	public static final String JO_KEY_TYPE_SHORT_NAME = "TypeShortName";
	public static final String JO_KEY_ENABLED = "Enabled";
	
	public PushTypeInfo(JSONObject jsonObject) {
		super(jsonObject);
	}
	
}
