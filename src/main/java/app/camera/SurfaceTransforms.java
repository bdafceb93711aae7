/*
 * Geometry helpers for camera surfaces: reading and normalizing rotation degrees, building a
 * matrix from one rectangle to another, and comparing aspect ratios. computeTransform passes
 * through unitRect, a square centered on the origin, so rotation and mirroring happen around the
 * rectangle's center. rotateSize and isQuarterTurn both depend on normalizeDegrees to bring any
 * angle into 0 to 359 first.
 */
package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import app.camera.feature.c_2;

import app.ui5.cd_2;

public abstract class SurfaceTransforms {

    public static final RectF unitRect = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    public static int getRotationDegrees(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // atan2 of the skew-Y and scale-X entries gives the rotation angle; multiplying by 180/pi
        // converts radians to degrees, then it is rounded and normalized.
        return normalizeDegrees((int) Math.round(Math.atan2(values[3], values[0]) * 57.29577951308232d));
    }

    public static int normalizeDegrees(int degrees) {
        // Adding 360 before the second modulo makes negative input positive: -90 becomes 270.
        return ((degrees % 360) + 360) % 360;
    }

    /**
     * Accepts only 0, 90, 180 or 270; any other value, including 360 or -90, throws, so callers
     * normalize first.
     */
    public static boolean isQuarterTurn(int degrees) {
        if (degrees == 0 || degrees == 180) {
            return false;
        }
        if (degrees == 90 || degrees == 270) {
            return true;
        }
        throw new IllegalArgumentException(c_2.d(degrees, "Invalid rotation degrees: "));
    }

    public static Matrix computeTransform(RectF rect1, RectF rect2, int degrees, boolean mirror) {
        Matrix matrix = new Matrix();
        Matrix.ScaleToFit scaleToFit = Matrix.ScaleToFit.FILL;
        matrix.setRectToRect(rect1, unitRect, scaleToFit);
        matrix.postRotate(degrees);
        if (mirror) {
            // Mirroring is a horizontal flip applied after the rotation, while still in the
            // centered unit square.
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix matrix2 = new Matrix();
        matrix2.setRectToRect(unitRect, rect2, scaleToFit);
        matrix.postConcat(matrix2);
        return matrix;
    }

    /**
     * Each size is widened to a range of ratios with one pixel of slack, and the result is true
     * when the ranges overlap. Exact mode uses a single ratio for the first size: 1920x1080
     * (1.778) against 1280x720, whose range is 1279/721 to 1281/719 (1.774 to 1.782), gives true.
     */
    public static boolean isAspectCompatible(Size size, boolean exact, Size size2) {
        float width;
        float width1, height1;
        if (exact) {
            height1 = width1 = ((float) size.getWidth()) / ((float) size.getHeight());
        } else {
            width1 = (((float) size.getWidth()) + 1.0f) / (((float) size.getHeight()) - 1.0f);
            height1 = (((float) size.getWidth()) - 1.0f) / (((float) size.getHeight()) + 1.0f);
        }
        float width2 = (((float) size2.getWidth()) + 1.0f) / (((float) size2.getHeight()) - 1.0f);
        width = (((float) size2.getWidth()) - 1.0f) / (((float) size2.getHeight()) + 1.0f);
        return width1 >= width && width2 >= height1;
    }

    public static boolean isMirrored(Matrix matrix) {
        // Maps the vectors (0,1) and (1,0); the sign of their cross product after the mapping
        // shows whether orientation flipped. For the identity it is -1, so not mirrored; after a
        // horizontal flip it is +1, so mirrored.
        float[] vectors = {0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(vectors);
        double scale = Math.sqrt(vectors[1] * vectors[1] + vectors[0] * vectors[0]) * Math.sqrt(vectors[3] * vectors[3] + vectors[2] * vectors[2]);
        double degrees = Math.toDegrees(Math.atan2(((vectors[0] * vectors[3]) - (vectors[1] * vectors[2])) / scale, ((vectors[1] * vectors[3]) + (vectors[0] * vectors[2])) / scale));
        if ((float) degrees > 0.0f) {
            return true;
        }
        return false;
    }

    public static Size rotateSize(Size size, int degrees) {
        cd_2.a("Invalid rotation degrees: " + degrees, degrees % 90 == 0);
        // Normalizing first lets negative angles work: 640x480 at -90 becomes 270, a quarter turn,
        // giving 480x640.
        return isQuarterTurn(normalizeDegrees(degrees)) ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static RectF toRectF(Size size) {
        return new RectF(0, 0, size.getWidth(), size.getHeight());
    }
}
