/*
 * Reads a rollout assignment from a JSON string into a SetFeePayment. It also registers
 * RolloutParser and SetFeePayment with BookAction.INSTANCE in the shared converters, which are
 * built when the class loads.
 */
package rollout;

import app.notification.NotificationParams;
import app.params.ParamsBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RolloutParser {
    public static final NotificationParams converters;

    public RolloutParser() {
    }

    static {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add(RolloutParser.class, BookAction.INSTANCE);
        builder.add(SetFeePayment.class, BookAction.INSTANCE);
        converters = new NotificationParams(builder, 5);
    }

    public static SetFeePayment parse(String data) throws JSONException {
        // Each get call throws JSONException when its key is missing, so any absent field fails
        // the whole parse.
        JSONObject json = new JSONObject(data);
        String rolloutId = json.getString("rolloutId");
        String parameterKey = json.getString("parameterKey");
        String parameterValue = json.getString("parameterValue");
        String variantId = json.getString("variantId");
        long templateVersion = json.getLong("templateVersion");
        // Parameter values are capped at 256 characters
        String truncatedValue = parameterValue.length() > 256 ? parameterValue.substring(0, 256) : parameterValue;
        return new SetFeePayment(rolloutId, parameterKey, truncatedValue, variantId, templateVersion);
    }
}
