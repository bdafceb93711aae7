/*
 * Holds one push-type entry from a server reply as the JSONObject passed to BaseInfo, plus the key
 * names for its enabled flag, color, id and names.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class ReceivePushTypeInfo extends BaseInfo{
	public static final String	JO_KEY_ENABLED	= "Enabled";
	public static final String	JO_KEY_TYPE_COLOR	= "TypeColor";
	public static final String	JO_KEY_TYPE_ID		= "TypeId";
	public static final String	JO_KEY_TYPE_NAME	= "TypeName";
	public static final String	JO_KEY_TYPE_SHORT_NAME	= "TypeShortName";
	public ReceivePushTypeInfo(JSONObject j) {
		super(j);
	}

}
