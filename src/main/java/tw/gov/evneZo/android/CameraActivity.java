/*
 * Shows a live preview from the back camera and saves a JPEG whenever a press of the take button
 * ends in a successful autofocus. The surface callback owns the camera: it opens and configures it
 * once the preview surface exists and camera permission is granted, and it stops and releases it
 * when the surface is destroyed. Permission is requested in onStart, and if the grant arrives
 * after the surface is already up, the permission result runs the surface callback again to open
 * the camera. A shot goes from the button to autofocus, the picture callback, a MediaStore insert
 * and a path lookup, then rewrites that file and restarts the preview.
 */
package tw.gov.evneZo.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends Activity {
    private SurfaceView mian_sfv_id;               //顯示預覽畫面
    private Button take;                           //拍照按鈕
    private Camera camera;
    private SurfaceHolder.Callback preview;        //預覽畫面的 callback
    /**
     * Set as soon as the surface exists, even without permission, so that a later grant knows it
     * can open the camera at once.
     */
    private boolean surfaceReady;                  //預覽畫面已建立


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        mian_sfv_id = (SurfaceView) findViewById(R.id.surfaceview);
        take = (Button) findViewById(R.id.take);
        // The callback is kept in preview so that onRequestPermissionsResult can call
        // surfaceCreated again by hand.
        mian_sfv_id.getHolder().addCallback(preview = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                // Without permission camera stays null, and the take button does nothing until a
                // grant runs this method again.
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
                camera = Camera.open();
                Camera.Parameters parameters = camera.getParameters();
                int rotation = getDisplayOrientation();
                camera.setDisplayOrientation(rotation);
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
                try {
                    camera.setPreviewDisplay(mian_sfv_id.getHolder());
                    camera.startPreview();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                // The null check covers a surface that was created without permission, where no
                // camera was opened. Clearing the field lets the next surfaceCreated open a fresh
                // camera.
                if (camera != null) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            }
        });

        take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shot waits for focus: afcb takes the picture only after focusing succeeds.
                if (camera != null) camera.autoFocus(afcb);

            }
        });


    }

     /**
      * Combines the screen rotation with the back camera's mount angle to get the preview
      * rotation. Example: with sensor orientation 90 and the screen at ROTATION_90, (90 - 90 +
      * 360) % 360 = 0, and at ROTATION_0 the result is 90. Adding 360 before the modulo keeps the
      * result non-negative, e.g. 0 - 270 + 360 = 90.
      */
     public int getDisplayOrientation() { //判斷目前螢幕旋轉角度
        int rotation = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;//rotation = 0度
            case Surface.ROTATION_90:
                degrees = 90;
                break;//rotation = 90度
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Always asks about the back-facing camera, the kind that Camera.open() with no argument
        // opens.
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
        return (info.orientation - degrees + 360) % 360;
    }

    // 拍照
    Camera.PictureCallback jpeg = new Camera.PictureCallback() {

        // Decodes the JPEG bytes, inserts the bitmap into MediaStore, looks up the file path
        // behind the new entry and overwrites that file with a quality-100 JPEG of the same
        // bitmap.
        public void onPictureTaken(byte[] data, Camera camera) {
            Bitmap bitmap = null;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Uri uri = getImageUri(bitmap);
            String fileFullPath = getRealPathFromURI(uri);
            File originalFile = new File(fileFullPath);
            saveBitmapFile(bitmap, originalFile);
            // Preview stops after takePicture, so it is restarted here to allow the next shot.
            camera.startPreview();

        }
    };

     Camera.AutoFocusCallback afcb = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // When focusing fails, no picture is taken and no feedback is given, so the user has
            // to press again.
            if (success) {
                camera.takePicture(null, null, jpeg);
            }
        }
    };

    public Uri getImageUri(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), inImage, "Title", null);
        // insertImage returns the new entry's content URI as a string, which is parsed back into a
        // Uri here.
        return Uri.parse(path);
    }

    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            // Reads the file path from the DATA column of the first row. The finally block closes
            // the cursor even if reading throws.
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }

    public static void saveBitmapFile(Bitmap bitmap, File file) {
        try {
            // The stream is closed in the finally block whether or not compress succeeds, and an
            // IOException is only printed.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Runtime Permission Check
    @Override
    protected void onStart() {
        super.onStart();

        // Runtime permission checks exist only from API 23 on. Below that, the grant in the
        // manifest is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            List<String> permissions = new ArrayList<String>();
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            if (!permissions.isEmpty()) {
                // Request code 111 must match the case handled in onRequestPermissionsResult.
                requestPermissions(permissions.toArray(new String[permissions.size()]), 111);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111:
                // If request is cancelled, the result arrays are empty.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {

                    } else if (surfaceReady && camera == null) {
                        // Opens the camera now if the surface appeared before the grant. The
                        // camera == null test prevents a second open when surfaceCreated already
                        // succeeded.
                        preview.surfaceCreated(mian_sfv_id.getHolder());
                    }

                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }



}
