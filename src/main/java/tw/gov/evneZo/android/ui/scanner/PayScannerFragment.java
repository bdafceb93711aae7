/*
 * Scans QR codes and accepts only text that begins with "TWQRP". For such a code it sends an
 * analytics event and opens a payment web page, built from a resource template and the payment
 * server URL, with the raw code passed along. Any other code resumes the scanner, so scanning goes
 * on. Camera permission is requested from onActive, and a denial shows a dialog whose button
 * closes this screen. The lifecycle methods pause and resume the scanner only when its view
 * exists.
 */
package tw.gov.evneZo.android.ui.scanner;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.component.CustomDecoratedBarcodeView;
import tw.gov.evneZo.android.ui.webview.PayWebViewFragment;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.GAUtil;

public class PayScannerFragment extends BaseFragment {

    private CustomDecoratedBarcodeView m_dbvScanner;
    /**
     * Granted starts the camera through openCamera. Denied shows an alert, and pressing its button
     * pops this fragment.
     */
    private ActivityResultLauncher takeCameraResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            openCamera();
        } else {
            showPermissionAlert();
        }
    });
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            m_dbvScanner.pause();
            String qrcodeData = result.getText();
            // For example, "TWQRP..." opens the payment page and leaves the scanner paused under
            // it. A plain URL or any other text resumes scanning at once.
            if (qrcodeData.startsWith("TWQRP")) {
                GAUtil.sendTracker(getContext(), "PaymentGroup", "ScanQRcode");

                // pay_url_scan is a format template, and the payment server URL is its only
                // argument.
                String url = String.format(getString(R.string.pay_url_scan), getString(R.string.payment_server_url));
                addFragment(PayWebViewFragment.newInstance(url, qrcodeData));
            } else {
                m_dbvScanner.resume();
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_pay_scanner, container, false);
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

        // The scanner is null when onCreateView returned early on a restored state, so every
        // lifecycle method checks it first.
        if (m_dbvScanner != null) {
            m_dbvScanner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (m_dbvScanner != null) {
            m_dbvScanner.resume();
        }
    }

    @Override
    public void onDestroyView() {
        if (m_dbvScanner != null) {
            m_dbvScanner.pause();
        }

        super.onDestroyView();
    }

    private void initLayout(View view) {
        m_dbvScanner = view.findViewById(R.id.dbvScanner);
        m_dbvScanner.decodeContinuous(callback);
        m_dbvScanner.setStatusText("");
    }

    private void openCamera() {
        // The guard avoids a second resume when onResume has already started the camera before the
        // permission result arrives.
        if (!m_dbvScanner.isCameraRunning()) {
            m_dbvScanner.resume();
        }
    }

    private void showPermissionAlert() {
        // The dialog's button closes the scanner, since it cannot work without the camera.
        AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.dialog_camera_permission), (dialog, which) -> {
            popFragment();
        });
    }
}
