/*
 * The first features() call queries the URI once and caches the list; an IO or JSON failure leaves
 * it empty for good. Geometries are read as x,y points in the response's wkid, else 4326.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core service feature table (the core library is not available): the table of a feature service layer at its URL: its features are those the layer's query answers (every feature, all fields), read over HTTP the first time they are needed. */
public class CoreServiceFeatureTable extends CoreArcGISFeatureTable {
    private CoreFeatureRequestMode mFeatureRequestMode;
    private String mUri;
    private java.util.List<CoreArcGISFeature> mFeatures;
    /**
     * Maps JSON values by Java type; JSONObject.NULL and others give an empty element.
     */
    private static CoreElement element(Object value) {
        if (value instanceof Boolean) {
            return CoreElement.fromBool((Boolean) value);
        } else if (value instanceof Integer) {
            return CoreElement.fromInt32((Integer) value);
        } else if (value instanceof Long) {
            return CoreElement.fromInt64((Long) value);
        } else if (value instanceof Number) {
            return CoreElement.fromFloat64(((Number) value).doubleValue());
        } else if (value instanceof String) {
            return CoreElement.fromString((String) value);
        }
        return CoreElement.createEmpty();
    }

    protected CoreServiceFeatureTable() {
    }

    public CoreServiceFeatureTable(String arg0) {
        this.mUri = arg0;
    }

    public CoreFeatureRequestMode getFeatureRequestMode() {
        return mFeatureRequestMode;
    }

    public void setFeatureRequestMode(CoreFeatureRequestMode value) {
        this.mFeatureRequestMode = value;
    }

    public String getUri() {
        return mUri;
    }

    public CoreFeatureTableType getObjectType() {
        return CoreFeatureTableType.SERVICEFEATURETABLE;
    }

    java.util.List<CoreArcGISFeature> features() {
        if (mFeatures == null) {
            mFeatures = new java.util.ArrayList<>();
            try {
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
                        mUri + "/query?where=1%3D1&outFields=*&returnGeometry=true&f=json").openConnection();
                String body;
                try (java.io.InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                } finally {
                    connection.disconnect();
                }
                org.json.JSONObject answer = new org.json.JSONObject(body);
                org.json.JSONObject sr = answer.optJSONObject("spatialReference");
                CoreSpatialReference spatialReference = new CoreSpatialReference(sr != null ? sr.optInt("wkid", 4326) : 4326, 0);
                org.json.JSONArray features = answer.optJSONArray("features");
                for (int i = 0; features != null && i < features.length(); i++) {
                    org.json.JSONObject feature = features.getJSONObject(i);
                    CoreDictionary attributes = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
                    org.json.JSONObject values = feature.optJSONObject("attributes");
                    if (values != null) {
                        for (java.util.Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            attributes.insert(CoreElement.fromString(key), element(values.get(key)));
                        }
                    }
                    org.json.JSONObject geometry = feature.optJSONObject("geometry");
                    // A geometry lacking x or y throws, clearing every feature read so far.
                    CorePoint point = geometry == null ? null
                            : new CorePoint(geometry.getDouble("x"), geometry.getDouble("y"), spatialReference);
                    mFeatures.add(new CoreArcGISFeature(attributes, point));
                }
            } catch (java.io.IOException | org.json.JSONException e) {
                mFeatures.clear();
            }
        }
        return mFeatures;
    }
}
