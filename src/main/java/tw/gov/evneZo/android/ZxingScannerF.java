/*
 * Scans QR codes continuously with the camera and, depending on Setting.qrcodeType, hands the
 * decoded text to one of four flows. Types 1 to 3 store the text in a Setting field, pick a login
 * mode and a web URL, and open the web fragment. Any other type expects Base64 text holding eight
 * '^'-separated fields and opens the QR code fragment with them. onCreateView starts decoding,
 * onResume checks or requests the camera permission and resumes the scanner once it is granted,
 * and onPause stops it. The openAlert flag is shared by the error dialogs so that repeated scans
 * of a bad code raise only one dialog at a time.
 */
package tw.gov.evneZo.android;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;

public class ZxingScannerF extends Fragment {

    private View rootView;
    private DecoratedBarcodeView barcodeView;
    private String TAG = "ZxingScannerF";
    private Fragment fragment;
    /**
     * True while an error dialog is showing; the OK button resets it, so continuous decoding
     * cannot stack dialogs.
     */
    private boolean openAlert = false;
    /**
     * Limits the permission request to one per fragment instance, so a denial does not trigger
     * another prompt on the next resume.
     */
    private boolean cameraPermissionAsked = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity.setViewStatus(1);
        rootView = inflater.inflate(R.layout.fragment_zxing_scanner, container, false);
        MainActivity.showPageTitle("");
        // Titles for types 1 to 3 also show the toolbar return button; any other type clears the
        // title.
        if (Setting.qrcodeType == 1) {
            MainActivity.showPageTitle(Setting.activity.getResources().getString(R.string.member_page_scan_qrcode));
            MainActivity.toolbar_return.setVisibility(View.VISIBLE);
        } else if (Setting.qrcodeType == 2) {
            MainActivity.showPageTitle(Setting.activity.getResources().getString(R.string.RealName_scan_qrcode));
            MainActivity.toolbar_return.setVisibility(View.VISIBLE);
        } else if (Setting.qrcodeType == 3) {
            MainActivity.showPageTitle(Setting.activity.getResources().getString(R.string.Webview_scan_qrcode));
            MainActivity.toolbar_return.setVisibility(View.VISIBLE);
        } else {
            MainActivity.showPageTitle("");
        }
        barcodeView = rootView.findViewById(R.id.barcodeView);
        // Decoding is continuous, so the callback keeps firing for every frame with a readable
        // code until the fragment moves on or pauses.
        barcodeView.decodeContinuous(callback);
        barcodeView.setStatusText("");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission dialog itself pauses and resumes the fragment, so this runs again after
        // the user answers; cameraPermissionAsked stops it from asking a second time.
        getPermission();
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {

            // Decoded for every scan although only the default branch reads it; text that is not
            // Base64 yields an empty string, not an exception.
            String base64Str = decodeBase64(result.getText());

            if (Setting.qrcodeType == 1) {

                // Only text with the "TWQRP" prefix is accepted for type 1; anything else shows a
                // format error dialog.
                if (result.getText().startsWith("TWQRP")) {
                    MainActivity.cleanFragmentManager();

                    Setting.Twqrp = result.getText();
                    MainActivity.needShowToolBarIcon = true;
                    Setting.ISWEBAUTOLOGIN = "6";
                    MainActivity.showPageTitle(Setting.activity.getString(R.string.member_page_scan_qrcode));
                    Setting.WEBURL = ServerUtils.getInstance().genPaymentPathURL(Setting.activity.getString(R.string.scan_qrcode_url));
                    MainActivity.sendGoogleAnalyticsTracker("PaymentGroup", "ScanQRcode");
                    Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                } else {
                    if (!openAlert) {
                        openAlert = true;
                        new AlertDialog.Builder(Setting.activity)
                                .setMessage("QRcode格式錯誤")
                                .setPositiveButton("確定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openAlert = false;
                                    }
                                })
                                .show();
                    }
                }
            } else if (Setting.qrcodeType == 2) {

                MainActivity.cleanFragmentManager();

                Setting.realName = result.getText();
                MainActivity.needShowToolBarIcon = false;
                Setting.ISWEBAUTOLOGIN = "7";
                MainActivity.showPageTitle(Setting.activity.getString(R.string.RealName_scan_qrcode));
                Setting.WEBURL = ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.realname_scan_url));
                MainActivity.sendGoogleAnalyticsTracker("MainMenu", "RealNameScanQRCode");
                Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
            } else if (Setting.qrcodeType == 3) {

                // Carriage returns and line feeds are removed, so a multi-line code is stored as
                // one line.
                String tmpStr = result.getText();
                if (tmpStr != null) {
                    tmpStr = tmpStr.replaceAll("\r", "");
                    tmpStr = tmpStr.replace("\n", "");
                }

                MainActivity.cleanFragmentManager();

                Setting.scanqrcode_content = tmpStr;
                MainActivity.needShowToolBarIcon = false;
                Setting.ISWEBAUTOLOGIN = "8";
                MainActivity.showPageTitle(Setting.activity.getString(R.string.Webview_scan_qrcode));
                Setting.WEBURL = ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.goodluck_qrcode_url));
                Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
            } else {
                if (!result.getText().isEmpty()) {
                    // Accepts the code only if it decodes to non-empty text with exactly eight
                    // fields, for example "1^2^name^place^x^day^fb^y".
                    if (!base64Str.isEmpty() && getInfo(base64Str)) {
                        MainActivity.cleanFragmentManager();

                        Member_Page.openQrcodeFragment(fragment, R.id.frame_container, "QRCode_fragment", spiltString(base64Str));
                    } else {
                        if (!openAlert) {
                            openAlert = true;
                            new AlertDialog.Builder(Setting.activity)
                                    .setMessage("QR Code錯誤，請掃描活動專用QR Code")
                                    .setPositiveButton("確定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            openAlert = false;
                                        }
                                    })
                                    .show();
                        }
                    }
                } else {
                    // An empty scan result is only logged, with no dialog.
                    Log.i(TAG, "格式有誤或是資料不完整");
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    private void openCamera() {
        int cameraPermission = ActivityCompat.checkSelfPermission(Setting.activity, Manifest.permission.CAMERA);
        // Without the permission the scanner stays paused.
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume();
        }
    }

    private void getPermission() {
        int hasCameraPermission = ActivityCompat.checkSelfPermission(Setting.activity, Manifest.permission.CAMERA);
        if (hasCameraPermission == PackageManager.PERMISSION_DENIED) {
            if (!cameraPermissionAsked) {
                cameraPermissionAsked = true;
                // The request code 1011 must match the one checked in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1011);
            }
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1011) {
            // An empty grantResults array, which can happen when the request is interrupted,
            // counts as a denial and shows the permission alert.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                DialogUtils.showPermissionAlert(Setting.activity, "請開啟相機權限才能正常使用功能");
            }
        }

    }

    /**
     * Returns an empty string when decoding throws, which the caller treats as an invalid code.
     */
    private String decodeBase64(String str) {
        String finalStr = "";

        try {
            finalStr = new String(Base64.decode(str.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {

        }
        return finalStr;
    }

    private Boolean getInfo(String str) {
        Boolean result = false;
        try {
            String[] aaa = str.split("\\^");
            // String.split drops trailing empty strings, so "a^b^c^d^e^f^g^" gives seven parts and
            // is rejected.
            if (aaa.length == 8) {
                Log.i(TAG, "活動ID: " + aaa[0]);
                Log.i(TAG, "關卡ID: " + aaa[1]);
                Log.i(TAG, "活動名稱: " + aaa[2]);
                Log.i(TAG, "活動地點: " + aaa[3]);
                Log.i(TAG, "活動日期: " + aaa[5]);
                Log.i(TAG, "FB分享: " + aaa[6]);
                Log.i(TAG, "isNeedGps: " + aaa[7]);
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Indexes up to 7 without a length check, so it relies on getInfo having already confirmed
     * eight fields.
     */
    private String[] spiltString(String str) {
        String[] aaa = str.split("\\^");

        Log.i(TAG, "活動ID: " + aaa[0]);
        Log.i(TAG, "關卡ID: " + aaa[1]);
        Log.i(TAG, "活動名稱: " + aaa[2]);
        Log.i(TAG, "活動地點: " + aaa[3]);
        Log.i(TAG, "活動日期: " + aaa[5]);
        Log.i(TAG, "FB分享: " + aaa[6]);
        Log.i(TAG, "isNeedGps: " + aaa[7]);

        return aaa;
    }

}
