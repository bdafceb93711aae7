package com.sytenix.internal.jni;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the map SDK's native core symbol (the core library is not available): the kind of
 * symbol, the JSON it was made from given back as it came (its "type" picks the kind, no other
 * field is read), and a swatch that is a plain image of the background colour.
 */
public abstract class CoreSymbol implements CoreJSONSerializable {
    private String mJson = "{}";
    private final CoreDictionary mUnknownJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private final CoreDictionary mUnsupportedJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);

    public abstract CoreSymbolType getObjectType();

    public abstract CoreSymbol clone();

    public CoreDictionary getUnknownJSON() {
        return mUnknownJSON;
    }

    public CoreDictionary getUnsupportedJSON() {
        return mUnsupportedJSON;
    }

    public long getHash() {
        return System.identityHashCode(this);
    }

    @Override
    public String toJSON() {
        return mJson;
    }

    public static CoreSymbol fromJSON(String json) throws JSONException {
        String type = new JSONObject(json).optString("type");
        CoreSymbol symbol;
        switch (type) {
            case "esriSMS": symbol = new CoreSimpleMarkerSymbol(new CoreRGBColor((short) 0, (short) 0, (short) 0, (short) 255)); break;
            case "esriSLS": symbol = new CoreSimpleLineSymbol(); break;
            case "esriSFS": symbol = new CoreSimpleFillSymbol(); break;
            case "esriPFS": symbol = new CorePictureFillSymbol(); break;
            case "esriTS": symbol = new CoreTextSymbol(); break;
            default: symbol = new CoreUnsupportedSymbol(); break;
        }
        symbol.mJson = json;
        return symbol;
    }

    public CoreTask createSwatchAsync(CoreColor backgroundColor, float screenScale) {
        return swatch(20 * screenScale, 20 * screenScale, backgroundColor);
    }

    public CoreTask createSwatchWithImageSizeAsync(float width, float height, float screenScale, CoreColor backgroundColor) {
        return swatch(width * screenScale, height * screenScale, backgroundColor);
    }

    /**
     * The geometry is not used here, so this gives the same plain swatch as the image-size method,
     * while the real core draws the symbol for that geometry.
     */
    public CoreTask createSwatchWithGeometryAsync(float width, float height, float screenScale, CoreColor backgroundColor, CoreGeometry geometry) {
        return swatch(width * screenScale, height * screenScale, backgroundColor);
    }

    private static CoreTask swatch(float width, float height, CoreColor backgroundColor) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(backgroundColor.getArgb());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return CoreTask.completed(CoreElement.fromImage(new CoreImage(png.toByteArray())));
    }
}
