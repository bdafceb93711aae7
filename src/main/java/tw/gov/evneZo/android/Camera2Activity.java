/*
 * Shows a camera preview with the legacy android.hardware.Camera API and takes a photo when the
 * take button is tapped. The camera is opened when the preview surface is created and released
 * when it is destroyed. A tap runs autofocus, then captures a JPEG. The JPEG is inserted into
 * MediaStore, its file path is stored in the Setting.view_list_s slot chosen by Setting.idType,
 * and the bitmap is rewritten to that path before the activity finishes.
 */
package tw.gov.evneZo.android;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

public class Camera2Activity extends Activity {

	private SurfaceView mian_sfv_id;
	private ImageView take;
	/**
	 * Null until the preview surface is created.
	 */
	private Camera camera;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera2_layout);
		mian_sfv_id = (SurfaceView)findViewById(R.id.surfaceview);
		take = (ImageView)findViewById(R.id.take);
		SurfaceHolder holder = mian_sfv_id.getHolder();
		holder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// Stops and releases the camera so other apps can open it; the field still refers
				// to the released instance.
				if (camera!=null) {
				camera.stopPreview();
				camera.release();
				}
			}
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// Opens the first back-facing camera.
				camera = Camera.open();
				Camera.Parameters parameters = camera.getParameters();
				int dgree = getDisplayOrientation();
				camera.setDisplayOrientation(dgree);
				// Continuous-picture focus keeps the preview sharp; a tap still runs an explicit
				// autofocus before capture.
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
			public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) { 
			}
		});
		take.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Capture happens in the autofocus callback, not here.
				camera.autoFocus(afcb);
			}
		});
	}
    /**
     * Rotates the preview by the camera sensor's orientation minus the display rotation. For
     * example, sensor 90 with rotation 0 gives 90, and sensor 90 with rotation 270 gives
     * (90-270+360)%360 = 180; adding 360 keeps the result non-negative.
     */
    public int getDisplayOrientation() {
        int rotation = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
        		.getDefaultDisplay().getRotation();
          int degrees = 0;
          switch (rotation) {
              case Surface.ROTATION_0:
                  degrees = 0;
              break;
              case Surface.ROTATION_90:
                  degrees = 90;
              break;
              case Surface.ROTATION_180:
                  degrees = 180;
              break;
              case Surface.ROTATION_270:
                  degrees = 270;
              break;
          }
      
          Camera.CameraInfo info = new Camera.CameraInfo();
          // Reads the info for camera id 0, the same camera Camera.open() returns.
          Camera.getCameraInfo(0, info);
          return (info.orientation - degrees + 360) % 360;
    }
	Camera.PictureCallback jpeg = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			Log.d("Robin", "onPictureTaken");
			Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
			// The image is inserted into MediaStore first to get a file path to record and write.
			Uri uri = getImageUri(bmp);
			String path = getRealPathFromURI(uri);
			Log.d("Robin", "path : "+path);
			HashMap<String,String> photoPathMap = new HashMap<String,String>();
			photoPathMap.put("path" , path);
			// idType 0 to 4 replaces the slot with the same index, so view_list_s must already
			// hold that many entries; other values leave the list unchanged, but the file is still
			// written.
			if (Setting.idType==0) {
				Setting.view_list_s.set(0, photoPathMap);
			}else if(Setting.idType==1) {
				Setting.view_list_s.set(1, photoPathMap);
			}else if (Setting.idType==2) {
				Setting.view_list_s.set(2, photoPathMap);
			}else if (Setting.idType==3) {
				Setting.view_list_s.set(3, photoPathMap);
			}else if (Setting.idType==4) {
				Setting.view_list_s.set(4, photoPathMap);
			}
			File file = new File(path);
			// Rewrites the file at full JPEG quality; on success saveBitmapFile also finishes the
			// activity.
			saveBitmapFile(bmp,file);
			// takePicture stops the preview, so it is restarted here.
			camera.startPreview();
		}
	};
	private void saveBitmapFile(Bitmap b, File file){
	    try {
	        BufferedOutputStream bos=new BufferedOutputStream(new FileOutputStream(file));
	        try {
	            b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
	            bos.flush();
	        } finally {
	            bos.close();
	        }
	        // The activity finishes only after a successful write; an IOException leaves it open.
	        finish();
	    }catch(IOException e) {
	    	Log.d("Robin", "22222_2");
	        e.printStackTrace();
	    }
	}
	public Uri getImageUri(Bitmap bmp) {
		 ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		 bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes); 
		 // The title is "IMG" followed by the current time; insertImage returns the new content
		 // URI as a string.
		 String path = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "IMG" + Calendar.getInstance().getTime(), null);
		 return Uri.parse(path);
    }
	public String getRealPathFromURI(Uri contentUri) {
		Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
		try {
			cursor.moveToFirst();
			// The DATA column holds the image's file-system path.
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			return cursor.getString(idx);
		} finally {
			cursor.close();
		}
	}
	Camera.AutoFocusCallback afcb = new Camera.AutoFocusCallback() {
		@Override
		public void onAutoFocus(boolean success, Camera focusedCamera) {
			// Both branches take the picture, so a capture happens whether or not focus succeeded.
			if(success==true){
	             Log.d("Robin", "111111111111");
	             focusedCamera.takePicture(null, null, jpeg);
	        }else{
	        	 Log.d("Robin", "2222222222222");
	             focusedCamera.takePicture(null, null, jpeg);                 
	        }
		}	
	};
}
