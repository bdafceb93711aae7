/*
 * Builds the parameters for a photo upload.
 */
package tw.gov.evneZo.android.api;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyPhotoAPI {

    public static final String API_URL = "app/json/myphoto.jsp";
    public static final String API_CODE = "22";

    public static Map<String, Object> params(String identifier, ArrayList<Bitmap> bitmapArray) {
        Map<String, Object> params = new HashMap<>();
        params.put("identifier", identifier);
        // The Bitmap list is stored as it is under file. Encoding the images is left to whatever
        // sends the map.
        params.put("file", bitmapArray);
        return params;
    }
}
