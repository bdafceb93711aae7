/*
 * Lets the user photograph one kind of credential: ID front and back, driver license front and
 * back, or NHI front. Each photo goes to the caller's TakeCertificationCallBack as a Bitmap.
 * credentialsType and the public is*Upload flags must be set before the view is created, because
 * they choose which buttons show and which start with the checked background. A click stores the
 * image type in tempImageType, and doCamera then inserts a MediaStore image entry and passes it,
 * with both launchers, to PermissionUtil.checkCameraPermission. The two launchers share
 * cameraPicUri: a granted permission or a successful capture uses it, while a denied permission or
 * a failed capture deletes the entry and sets the field to null.
 */
package tw.gov.evneZo.android.ui.setting;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.enums.CredentialImgType;
import tw.gov.evneZo.android.datatype.enums.CredentialsType;
import tw.gov.evneZo.android.util.ImageUtil;
import tw.gov.evneZo.android.common.PermissionUtil;

/**
 * 憑證上傳
 */
public class CredentialsFragment extends BaseFragment {

    private ContentResolver contentResolver;
    /**
     * Must be assigned before onCreateView, because initLayout switches on it and a switch on a
     * null enum throws NullPointerException. A value other than ID, DRIVER_LICENSE or NHI leaves
     * every button as the layout defines it.
     */
    CredentialsType credentialsType = null;
    private TakeCertificationCallBack m_callBack;
    /**
     * MediaStore entry the camera writes into. It is set by doCamera, or by the permission
     * callback if still null, and cleared only when the entry is deleted. After a successful
     * capture it keeps pointing at that image until the next doCamera replaces it.
     */
    private Uri cameraPicUri;
    private Button m_btnIdFront;
    private Button m_btnIdBack;
    private Button m_btnDriverLisenceFront;
    private Button m_btnDriverLisenceBack;
    private Button m_btnNhiCardFront;
    private Button m_btnGoBack;
    /**
     * Set in onClick before each doCamera. The capture result uses it both to pick the button to
     * mark and to label the bitmap sent to the callback.
     */
    private CredentialImgType tempImageType;
    /**
     * If permission is denied, the pending image entry is removed. If granted, the entry from
     * doCamera is reused (or inserted if missing), so cameraPicUri points at the file this capture
     * will write.
     */
    private ActivityResultLauncher takeCameraResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean isGranted) {
            if (isGranted) {
                // These values are used only when no entry exists yet, such as after an earlier
                // denial deleted the one from doCamera.
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name));
                contentValues.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));

                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Reusing the entry from doCamera keeps one capture from creating two MediaStore
                // rows.
                if (cameraPicUri == null) {
                    cameraPicUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPicUri);
                takePictureResultLauncher.launch(cameraIntent);
            } else if (cameraPicUri != null) {
                contentResolver.delete(cameraPicUri, null, null);
                cameraPicUri = null;
            }
        }
    });
    private ActivityResultLauncher takePictureResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            //Check if the result of resultCode is same as RESULT_OK.
            if (result.getResultCode() == Activity.RESULT_OK) {

                // Each case marks only the matching button as checked. Unlike the public is*Upload
                // flags, this state lives only on the button's background.
                switch (tempImageType) {
                    case IDFront:
                        idFrontUpload();
                        break;
                    case IDBack:
                        idBackUpload();
                        break;
                    case DriverLicenseFront:
                        driverLicenseFrontUpload();
                        break;
                    case DriverLicenseBack:
                        driverLicenseBackUpload();
                        break;
                    case NHIFront:
                        nhiFrontUpload();
                        break;
                }

                // The button is marked before the image is read back. If ImageUtil returns null,
                // the button stays checked but the callback receives nothing.
                if (cameraPicUri != null) {
                    Bitmap bitmap = ImageUtil.getLocalImage(contentResolver, cameraPicUri);
                    if (bitmap != null) {
                        m_callBack.upload(tempImageType, bitmap);
                    }
                }
            } else if (cameraPicUri != null) {
                // A cancelled or failed capture removes the empty entry, so the next doCamera
                // starts from a new one.
                contentResolver.delete(cameraPicUri, null, null);
                cameraPicUri = null;
            }
        }
    });
    /**
     * Set by the caller before the view is created and read only by the *Init methods. Captures in
     * this class never change them.
     */
    public boolean isIdFrontUpload = false;
    public boolean isIdBackUpload = false;
    public boolean isDriverLicenseFrontUpload = false;
    public boolean isDriverLicenseBackUpload = false;
    public boolean isNhiFrontUpload = false;

    /**
     * Only the listener is set here, so credentialsType has to be assigned separately before the
     * fragment is shown.
     */
    public static CredentialsFragment newInstance(TakeCertificationCallBack callBack) {
        CredentialsFragment fragment = new CredentialsFragment();
        fragment.setListener(callBack);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a restore no view is built, so initLayout, and with it the contentResolver lookup, is
        // skipped.
        if (savedInstanceState != null) {
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_credentials, container, false);
        setToolbarFuncInfo(0, getString(R.string.page_title_upgrade));
        initLayout(view);

        return view;
    }

    private void initLayout(View view) {
        // The launchers use this resolver, so any capture depends on initLayout having run first.
        contentResolver = getContext().getContentResolver();

        m_btnIdFront = view.findViewById(R.id.bIdFront);
        // Every button routes to this fragment's onClick override, which maps the view id to an
        // image type.
        m_btnIdFront.setOnClickListener(this);
        m_btnIdBack = view.findViewById(R.id.bIdBack);
        m_btnIdBack.setOnClickListener(this);
        m_btnDriverLisenceFront = view.findViewById(R.id.bDriverLicenseFront);
        m_btnDriverLisenceFront.setOnClickListener(this);
        m_btnDriverLisenceBack = view.findViewById(R.id.bDriverLicenseBack);
        m_btnDriverLisenceBack.setOnClickListener(this);
        m_btnNhiCardFront = view.findViewById(R.id.bNhiFront);
        m_btnNhiCardFront.setOnClickListener(this);
        m_btnGoBack = view.findViewById(R.id.bGoback);
        m_btnGoBack.setOnClickListener(this);

        // Each *Init shows only that type's buttons and hides the rest. For example,
        // DRIVER_LICENSE shows the two license buttons and hides the ID and NHI ones.
        switch (credentialsType) {
            case ID:
                idInit();
                break;
            case DRIVER_LICENSE:
                driverLicenseInit();
                break;
            case NHI:
                nhiInit();
                break;
        }
    }

    private void idInit() {
        m_btnIdFront.setVisibility(View.VISIBLE);
        m_btnIdBack.setVisibility(View.VISIBLE);
        m_btnDriverLisenceFront.setVisibility(View.GONE);
        m_btnDriverLisenceBack.setVisibility(View.GONE);
        m_btnNhiCardFront.setVisibility(View.GONE);

        // A side already uploaded starts with the checked background, and otherwise with the plain
        // one.
        if (isIdFrontUpload) {
            m_btnIdFront.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full_check));
        } else {
            m_btnIdFront.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full));
        }

        if (isIdBackUpload) {
            m_btnIdBack.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full_check));
        } else {
            m_btnIdBack.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full));
        }
    }

    private void driverLicenseInit() {
        m_btnIdFront.setVisibility(View.GONE);
        m_btnIdBack.setVisibility(View.GONE);
        m_btnDriverLisenceFront.setVisibility(View.VISIBLE);
        m_btnDriverLisenceBack.setVisibility(View.VISIBLE);
        m_btnNhiCardFront.setVisibility(View.GONE);

        if (isDriverLicenseFrontUpload) {
            m_btnDriverLisenceFront.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full_check));
        } else {
            m_btnDriverLisenceFront.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full));
        }

        if (isDriverLicenseBackUpload) {
            m_btnDriverLisenceBack.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full_check));
        } else {
            m_btnDriverLisenceBack.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full));
        }
    }

    private void nhiInit() {
        m_btnIdFront.setVisibility(View.GONE);
        m_btnIdBack.setVisibility(View.GONE);
        m_btnDriverLisenceFront.setVisibility(View.GONE);
        m_btnDriverLisenceBack.setVisibility(View.GONE);
        m_btnNhiCardFront.setVisibility(View.VISIBLE);

        if (isNhiFrontUpload) {
            m_btnNhiCardFront.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full_check));
        } else {
            m_btnNhiCardFront.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full));
        }
    }

    private void doCamera() {
        // When saveFilePermission is false, nothing is inserted or launched, and tempImageType
        // keeps the value just set.
        if (PermissionUtil.saveFilePermission(getActivity())) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name));
            contentValues.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));

            // This URI is passed along for the capture. If the permission launcher runs instead,
            // its callback reuses this entry.
            cameraPicUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            // Which launcher runs, the permission request or the capture, is decided inside
            // PermissionUtil from the URI and both launchers passed here.
            PermissionUtil.checkCameraPermission(getActivity(), takeCameraResultLauncher, cameraPicUri, takePictureResultLauncher);
        }
    }

    /**
     * These mark methods change only the background. They do not set the matching is*Upload flag.
     */
    private void idFrontUpload() {
        m_btnIdFront.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full_check));
    }

    private void idBackUpload() {
        m_btnIdBack.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full_check));
    }

    private void driverLicenseFrontUpload() {
        m_btnDriverLisenceFront.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full_check));
    }

    private void driverLicenseBackUpload() {
        m_btnDriverLisenceBack.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full_check));
    }

    private void nhiFrontUpload() {
        m_btnNhiCardFront.setBackground(getContext().getDrawable(R.drawable.button_customize_purple_full_check));
    }

    @Override
    public void onClick(View v) {
        // Each capture button records its image type before doCamera, so the asynchronous result
        // knows which side was photographed. Ids not listed here go to BaseFragment.
        switch (v.getId()) {
            case R.id.bIdFront:
                tempImageType = CredentialImgType.IDFront;
                doCamera();
                break;
            case R.id.bIdBack:
                tempImageType = CredentialImgType.IDBack;
                doCamera();
                break;
            case R.id.bDriverLicenseFront:
                tempImageType = CredentialImgType.DriverLicenseFront;
                doCamera();
                break;
            case R.id.bDriverLicenseBack:
                tempImageType = CredentialImgType.DriverLicenseBack;
                doCamera();
                break;
            case R.id.bNhiFront:
                tempImageType = CredentialImgType.NHIFront;
                doCamera();
                break;
            case R.id.bGoback:
                popFragment();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * The listener must be set before a successful capture, because the picture result calls
     * upload on it directly whenever a bitmap is read.
     */
    public void setListener(TakeCertificationCallBack callBack) {
        m_callBack = callBack;
    }

    public interface TakeCertificationCallBack {
        void upload(CredentialImgType imgType, Bitmap bitmap);
    }
}
