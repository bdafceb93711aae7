/*
 * Robolectric tests for two camera activities and the description screen. previewOf is the shared
 * path: it registers a camera, builds the activity, fires surfaceCreated on the fake holder's
 * callbacks and reads the activity's private camera field by reflection, asserting that the camera
 * previews on that surface. With the permission withheld, it also checks that no camera exists
 * until the permission result arrives. The description test checks that page 1 hides the later
 * pages' buttons and that its close button finishes the activity.
 */
package tw.gov.evneZo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import tw.gov.dordador.imc.newtaipay.CityStandInRule;

import tw.gov.evneZo.android.ui.description.DescriptionActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraAndDescriptionTest {

    @Rule
    public final CityStandInRule cityStandIn = new CityStandInRule();

    /** Starts the activity, lets its surface come up and returns the camera it opened (once access is granted if not yet). */
    private static Camera previewOf(Class<? extends Activity> type, boolean granted) throws Exception {
        // Registers camera 0 so the activity has a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Activity activity = Robolectric.buildActivity(type).setup().get();
        if (granted) shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SurfaceView view = activity.findViewById(R.id.surfaceview);
        // Calling every registered callback plays the part of the surface coming up, which is what
        // makes the activity open its camera.
        for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(view.getHolder());
        // The field is read by name, so renaming camera in either activity breaks this helper.
        Field f = type.getDeclaredField("camera");
        f.setAccessible(true);
        if (!granted) { // the surface came up while the permission dialog shows: no camera until the user allows it
            assertNull(f.get(activity));
            // The grant comes before the result is delivered, so a permission check made while
            // handling the result sees CAMERA as granted.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            activity.onRequestPermissionsResult(111, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        }
        Camera camera = (Camera) f.get(activity);
        assertTrue(shadowOf(camera).isPreviewing());
        // The preview must sit on the activity's own surface holder, the one the callbacks
        // received.
        assertEquals(view.getHolder(), shadowOf(camera).getPreviewDisplay());
        return camera;
    }

    @Test
    public void cameraActivityPreviewsTheBackCameraOnItsSurface() throws Exception {
        Camera camera = previewOf(CameraActivity.class, true); // leaving the activity destroys the surface, which frees the camera
        // The preview display is the fake holder, so its callbacks are the ones the activity
        // registered; destroying through them must release the camera.
        ShadowSurfaceView.FakeSurfaceHolder holder = (ShadowSurfaceView.FakeSurfaceHolder) shadowOf(camera).getPreviewDisplay();
        for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceDestroyed(holder);
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void cameraActivityOpensTheCameraOnlyOnceCameraAccessIsGranted() throws Exception {
        // previewOf's own assertions are the whole test: no camera before the grant, a previewing
        // one after it.
        previewOf(CameraActivity.class, false);
    }

    @Test
    public void camera2ActivityPreviewsTheBackCameraOnItsSurface() throws Exception {
        previewOf(Camera2Activity.class, true);
    }

    /** Page 1 shows none of the buttons of pages 5 and 6; the close button is tapped at its place. */
    @Test
    public void descriptionActivityClosesFromItsCloseButton() {
        DescriptionActivity activity = Robolectric.buildActivity(DescriptionActivity.class).setup().get();
        // isShown is false when the view or any ancestor is not visible, so these checks pass
        // whether the buttons themselves or their pages are hidden.
        for (int id : new int[] {R.id.bPage5Link, R.id.bPage6Link, R.id.bPage6StartUse}) {
            assertFalse(activity.findViewById(id).isShown());
        }
        NTPCWalk.tap(activity.findViewById(R.id.bClose));
        assertTrue(activity.isFinishing());
    }
}
