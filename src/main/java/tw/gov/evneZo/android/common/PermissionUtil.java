package tw.gov.evneZo.android.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Permission checks and launchers for storage, notifications, camera and album.
 */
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
        // Below Android 13 no notification permission is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    activity, Manifest.permission.ACCESS_NOTIFICATION_POLICY) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * 檢查並開啟相機權限
     */
    public static void checkCameraPermission(Activity activity, ActivityResultLauncher requestPermissionLauncher,
                                             Uri uri, ActivityResultLauncher cameraLauncher) {
        // Without camera permission only the request is launched. The camera has to be started
        // again from the permission callback.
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
            // The camera writes the full image to uri, so the caller reads the photo from there
            // after the result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            cameraLauncher.launch(intent);
        }
    }

    /**
     * 開啟相簿選取圖片
     */
    public static void checkAlbumPermission(ActivityResultLauncher albumLauncher, Boolean allowMultiple) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        albumLauncher.launch(intent);
    }
}
