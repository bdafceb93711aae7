package tw.gov.evneZo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import tw.gov.dordador.imc.newtaipay.CityStandInRule;

import tw.gov.evneZo.android.ui.description.DescriptionActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraAndDescriptionTest {

    @Rule
    public final CityStandInRule cityStandIn = new CityStandInRule();

    /** Starts the activity, lets its surface come up and returns the camera it opened. */
    private static Camera previewOf(Class<? extends Activity> type) throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Activity activity = Robolectric.buildActivity(type).setup().get();
        SurfaceView view = activity.findViewById(R.id.surfaceview);
        for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(view.getHolder());
        Field f = type.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(activity);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(view.getHolder(), shadowOf(camera).getPreviewDisplay());
        return camera;
    }

    @Test
    public void cameraActivityPreviewsTheBackCameraOnItsSurface() throws Exception {
        previewOf(CameraActivity.class);
    }

    @Test
    public void camera2ActivityPreviewsTheBackCameraOnItsSurface() throws Exception {
        previewOf(Camera2Activity.class);
    }

    /** Page 1 shows none of the buttons of pages 5 and 6; the close button is tapped at its place. */
    @Test
    public void descriptionActivityClosesFromItsCloseButton() {
        DescriptionActivity activity = Robolectric.buildActivity(DescriptionActivity.class).setup().get();
        for (int id : new int[] {R.id.bPage5Link, R.id.bPage6Link, R.id.bPage6StartUse}) {
            assertFalse(activity.findViewById(id).isShown());
        }
        NTPCWalk.tap(activity.findViewById(R.id.bClose));
        assertTrue(activity.isFinishing());
    }
}
