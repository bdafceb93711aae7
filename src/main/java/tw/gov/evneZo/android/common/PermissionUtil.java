/*
 * Helpers that check runtime permissions and start the matching system screens for storage,
 * notifications, camera, gallery picking and location. Some methods request permissions directly
 * through ActivityCompat with fixed request codes, so the activity's onRequestPermissionsResult
 * must handle 8080 and 8081. Others pass the request to ActivityResultLaunchers supplied by the
 * caller, whose callbacks receive the outcome. Location updates are started and stopped with a
 * listener, so the same listener instance must be passed to both calls.
 */
package tw.gov.evneZo.android.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {
    /**
     * Android 13 以前版本使用
     * 檢查讀寫權限
     */
    public static boolean saveFilePermission(Activity activity) {
        //android 13 以下
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            //若還沒拿到讀寫權限
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED
            ) {
                //跳出系統視窗，請求使用者給予讀寫權限
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        8080);
                //如果沒得到權限，回傳false
                return false;
            }
        }
        //若已拿到讀寫權限，回傳true
        return true;
    }

    /**
     * Android 13 以上版本使用
     * 檢查通知權限
     */
    public static void checkNotificationPermission(Activity activity, ActivityResultLauncher requestPermissionLauncher) {
        // The notification permission exists only from API 33, so on older versions nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    activity, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                // The launcher receives a single permission name, so it must be registered with a
                // contract that takes one String.
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * 檢查並開啟相機權限
     */
    public static void checkCameraPermission(Activity activity, ActivityResultLauncher requestPermissionLauncher,
                                             Uri uri, ActivityResultLauncher cameraLauncher) {
        // When the permission is missing, only the request is launched and the camera is not
        // opened, so the caller must call again after the permission is granted.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            //如果還沒有拿到相機權限，跳出相機權限請求
            requestPermissionLauncher.launch(
                    Manifest.permission.CAMERA);
        } else {
            //如果拿到相機權限
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the photo to this uri, so the cameraLauncher callback must
            // read the image from the uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            cameraLauncher.launch(intent);
        }
    }

    /**
     * 開啟相簿選取圖片
     */
    public static void checkAlbumPermission(ActivityResultLauncher albumLauncher, Boolean allowMultiple) {
        // No permission is checked here; ACTION_PICK returns the user's choice through
        // albumLauncher's callback.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        albumLauncher.launch(intent);
    }

    /**
     * 開啟相簿選取圖片
     */
    public static void checkAlbumPermission(Activity activity, ActivityResultLauncher albumLauncher, boolean allowMultiple) {
        // Forwards to the two-argument overload and opens the same picker, which shows only
        // images.
        checkAlbumPermission(albumLauncher, allowMultiple);
    }

    /**
     * 開啟相簿選取圖片或影片
     */
    public static void checkAlbumPermissionWithVideo(Activity activity, ActivityResultLauncher albumLauncher, boolean allowMultiple) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // The wildcard type lets EXTRA_MIME_TYPES narrow the choice to images and videos together,
        // which a single setType value cannot express.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        albumLauncher.launch(intent);
    }

    /**
     * 檢查定位權限，未取得時跳出系統視窗請求
     */
    public static boolean hasGPSPermission(Activity activity) {
        // Either the fine or the coarse permission counts as granted, so an approximate-only grant
        // also returns true.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Asks for both permissions so the user can choose precise or approximate location. The
        // answer arrives in onRequestPermissionsResult with code 8081, while this call returns
        // false at once.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 8081);
        return false;
    }

    /**
     * 透過 launcher 請求定位權限，結果由 launcher 的 callback 處理
     */
    public static void checkGPSPermission(Activity activity, ActivityResultLauncher<String[]> locationPermissionLauncher) {
        // The launcher is started without a check first, so its callback runs on every call and
        // must also handle results that were already granted.
        locationPermissionLauncher.launch(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    /**
     * 開始接收定位更新
     */
    public static void startLocationManager(Activity activity, LocationListener locationListener) {
        // A null activity turns this call into a no-op, and terminateLocationManager does the
        // same.
        if (activity == null) {
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        // A SecurityException raised when permission is missing is caught and ignored, and no
        // further provider is registered after it, so a permission check should come first.
        try {
            // GPS and network are both registered when present, so the listener can receive fixes
            // from either, at most every 1000 ms and with no minimum distance.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // requestLocationUpdates rejects a provider that the device lacks, so only the
                // providers that getAllProviders lists are requested.
                if (locationManager.getAllProviders().contains(provider)) {
                    // Callbacks run on the main looper, so the listener runs on the UI thread and
                    // should return quickly.
                    locationManager.requestLocationUpdates(provider, 1000, 0, locationListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // 未取得定位權限
        }
    }

    /**
     * 停止接收定位更新
     */
    public static void terminateLocationManager(Activity activity, LocationListener locationListener) {
        if (activity == null) {
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        // Removes this listener from every provider it was registered with; passing a different
        // listener instance leaves those updates running.
        locationManager.removeUpdates(locationListener);
    }
}
