/*
 * Holds an image capture output format code, set to 1 by the constructor, together with the
 * IMAGE_FORMAT kind that a() returns; toString turns the code into a readable name.
 */
package app.camera.feature;

import app.camera.feature.b_2;

public final class ImageFormatFeature extends c0.b_2 {
    public final int format;
    public final b_2 type;

    public ImageFormatFeature() {
        this.format = 1;
        this.type = b_2.IMAGE_FORMAT;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ImageFormatFeature(");
        stringBuilder.append("imageCaptureOutputFormat=");
        final int n = this.format;
        // Code 0 prints JPEG and code 1 prints JPEG_R; any other code keeps this default, so 5
        // gives UNDEFINED(5).
        String s = "UNDEFINED(" + n + ')';
        if (n != 0) {
            if (n == 1) {
                s = "JPEG_R";
            }
        } else {
            s = "JPEG";
        }
        stringBuilder.append(s);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final b_2 a() {
        return this.type;
    }
}
