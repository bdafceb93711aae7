/*
 * Shows a barcode scanner that decodes continuously and hands the first decoded text to the
 * caller's ResultCallBack, then pops itself off the back stack. The camera permission request
 * starts from onActive, and the camera is started only from openCamera. onPause stops the camera
 * and remembers whether it was running. onResume restarts it only in that case. The callback must
 * be set through newInstance or setListener before any code is decoded, because barcodeResult
 * calls it directly.
 */
package tw.gov.evneZo.android.ui.scanner;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.component.CustomDecoratedBarcodeView;

/**
 * QRCODE掃描，掃描結果回傳給呼叫端
 *
 */
public class GoodluckScannerFragment extends BaseFragment {

    private ResultCallBack m_callBack;
    private CustomDecoratedBarcodeView m_dbvScanner;
    // Set in onPause when it stopped a running camera, so onResume starts just that again.
    private boolean m_bCameraPaused = false;
    /**
     * Launched from onActive. On denial nothing else happens here, so the scanner is never resumed
     * by this callback.
     */
    private ActivityResultLauncher takeCameraResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean isGranted) {
            if (isGranted) {
                openCamera();
            }
        }
    });
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Pausing first stops further decodes from reaching the caller again while this
            // fragment is being popped.
            m_dbvScanner.pause();
            String qrcodeData = result.getText();
            m_callBack.qrcodeCaptured(qrcodeData);
            popFragment();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    public static GoodluckScannerFragment newInstance(ResultCallBack callBack) {
        GoodluckScannerFragment fragment = new GoodluckScannerFragment();
        fragment.setListener(callBack);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a restore no view is inflated, so initLayout does not run and m_dbvScanner is not
        // assigned here.
        if (savedInstanceState != null) {
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_goodluck_scanner, container, false);
        setToolbarFuncInfo(8, "");
        initLayout(view);

        return view;
    }

    @Override
    public void onActive() {
        super.onActive();

        takeCameraResultLauncher.launch(Manifest.permission.CAMERA);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Read before pause(), since after pausing isCameraRunning can no longer tell whether the
        // camera had been running.
        m_bCameraPaused = m_dbvScanner.isCameraRunning();
        m_dbvScanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (m_bCameraPaused) {
            openCamera();
        }
    }

    @Override
    public void onDestroyView() {
        m_dbvScanner.pause();

        super.onDestroyView();
    }

    private void initLayout(View view) {
        m_dbvScanner = view.findViewById(R.id.dbvScanner);
        // decodeContinuous keeps reporting decodes, so barcodeResult must pause on its first
        // result to get a single capture.
        m_dbvScanner.decodeContinuous(callback);
        m_dbvScanner.setStatusText("");
    }

    private void openCamera() {
        m_dbvScanner.resume();
    }

    public void setListener(ResultCallBack callBack) {
        m_callBack = callBack;
    }

    public interface ResultCallBack {
        void qrcodeCaptured(String qrcodeData);
    }
}
