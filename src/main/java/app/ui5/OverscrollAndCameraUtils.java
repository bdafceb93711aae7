/*
 * Holds fling absorption for an EdgeEffect and camera id selection. computeEdgeAbsorb estimates
 * how far a fling at the given velocity would travel and hands the velocity to the effect only
 * when that distance fits within coeff times a per-effect measure. filterCameraIds uses
 * selectCameraId to pick an id to leave out, then passes the remaining ids through the caller's
 * filter.
 */
package app.ui5;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.widget.EdgeEffect;
import app.camera.FilterException;
import app.camera.SourceException;
import app.cameracompat.CameraAccessException;
import app.cameracompat.CharacteristicsProvider;
import app.payment.model.PaymentSource;
import app.cameras.CameraManagerAdapter;
import app.density.DensityScale;
import app.math.MathClass;
import app.render.FlingConstants;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class OverscrollAndCameraUtils {

    public static float computeEdgeAbsorb(EdgeEffect edgeEffect, float velocity, float coeff, DensityScale density) {
        double deceleration = density.getDensity() * 386.0878f * 160.0f * 0.84f;
        double velocityTerm = Math.abs(velocity) * 0.35f;
        double frictionDeceleration = FlingConstants.scrollFriction * deceleration;
        double ratio = velocityTerm / frictionDeceleration;
        // The distance is frictionDeceleration * ratio^(decelerationRate / decelerationMinusOne),
        // computed as the exp of a log, where ratio is 0.35 * |velocity| over
        // frictionDeceleration.
        double exponent = FlingConstants.decelerationRate / FlingConstants.decelerationMinusOne * Math.log(ratio);
        // fling distance reached with the given velocity
        double computed = Math.exp(exponent) * frictionDeceleration;

        float widthish;
        if (Build.VERSION.SDK_INT >= 31) {
            widthish = a6.a_2.b(edgeEffect);
        } else {
            // Below API 31 the threshold is 0, so only a computed distance of 0 or less passes.
            widthish = 0.0f;
        }

        if (((float) computed) <= coeff * widthish) {
            int absorbVelocity = MathClass.roundToInt(velocity);
            if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onAbsorb(absorbVelocity);
                return velocity;
            }
            // Below API 31, onAbsorb runs only on a finished effect, but velocity is returned
            // either way.
            if (edgeEffect.isFinished()) {
                edgeEffect.onAbsorb(absorbVelocity);
            }
            return velocity;
        }
        return 0.0f;
    }

    public static String selectCameraId(CharacteristicsProvider characteristicsProvider, Integer lensFacing, ArrayList cameraIds) throws CameraAccessException {
        // Applies only when a facing is requested and both "0" and "1" exist. Facing 1 with camera
        // "0" reporting 1 returns "1"; facing 0 with camera "1" reporting 0 returns "0"; anything
        // else returns null.
        if (lensFacing != null && cameraIds.contains("0") && cameraIds.contains("1")) {
            if (lensFacing == 1) {
                Integer facing = (Integer) characteristicsProvider.getCharacteristics("0").get(CameraCharacteristics.LENS_FACING);
                if (facing == 1) {
                    return "1";
                }
            } else if (lensFacing == 0) {
                Integer facing = (Integer) characteristicsProvider.getCharacteristics("1").get(CameraCharacteristics.LENS_FACING);
                if (facing == 0) {
                    return "0";
                }
            }
            return null;
        }
        return null;
    }

    public static ArrayList filterCameraIds(CameraManagerAdapter cameraManagerAdapter, b0.r_2 cameraFilter, ArrayList cameraIds) throws FilterException {
        try {
            ArrayList result = new ArrayList();
            if (cameraFilter == null) {
                for (String id : (ArrayList<String>) cameraIds) {
                    result.add(id);
                }
            } else {
                String forcedId;
                try {
                    // An IllegalStateException from the filter or the lookup means no id is left
                    // out.
                    Integer lensFacing = cameraFilter.b();
                    forcedId = selectCameraId(cameraManagerAdapter.cameraManager, lensFacing, cameraIds);
                } catch (IllegalStateException e) {
                    forcedId = null;
                }

                ArrayList sources = new ArrayList();
                for (String idEntry : (ArrayList<String>) cameraIds) {
                    // With ids 0, 1, 2 and forcedId "1", only sources for 0 and 2 reach the
                    // filter; a null forcedId keeps every id.
                    if (!(idEntry.equals(forcedId))) {
                        sources.add(cameraManagerAdapter.getSource(idEntry));
                    }
                }

                Iterator iterator = cameraFilter.a(sources).iterator();
                while (iterator.hasNext()) {
                    result.add(((PaymentSource) iterator.next()).getName());
                }
            }
            return result;
        } catch (CameraAccessException e) {
            throw new FilterException(new SourceException(e));
        } catch (SourceException e) {
            throw new FilterException(e);
        }
    }

}
