/*
 * Lets a logged-in member view and replace a profile photo: the stored photo URL is loaded with
 * Glide, and a new picture can come from the camera (written into a MediaStore row), the system
 * picker or the in-app album. Whichever source succeeds writes the decoded bitmap into tempImage,
 * and the submit button uploads tempImage. cameraPicUri is shared by doCamera and both camera
 * launchers, which reuse, read or delete that row. The upload response is handled in
 * onDataRecovery, which shows the returned photo and updates the toolbar member image.
 */
package tw.gov.evneZo.android.ui.member;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.MyPhotoAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.resp.MyPhotoInfo;
import tw.gov.evneZo.android.datatype.resp.MyPhotoList;
import tw.gov.evneZo.android.manager.AllJsonDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.ui.album.AccessAlbum;
import tw.gov.evneZo.android.ui.album.object.AlbumSearchType;
import tw.gov.evneZo.android.ui.album.object.FileObject;
import tw.gov.evneZo.android.util.ImageUtil;
import tw.gov.evneZo.android.common.PermissionUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class MyPhotoFragment extends BaseFragment {

    private ImageView m_ivPhoto, m_ivCamera, m_ivAlbum, m_ivSubmit;
    private ContentResolver contentResolver;
    /**
     * Last captured or picked bitmap. It stays null until a source decodes an image, and submit
     * does nothing while it is null.
     */
    private Bitmap tempImage;
    /**
     * MediaStore image row the camera writes into. It is deleted and reset to null when camera
     * permission is denied or capture is cancelled.
     */
    private Uri cameraPicUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment is recreated from saved state, no view is inflated here.
        if (savedInstanceState != null) return null;
        View rootView = inflater.inflate(R.layout.fragment_myphoto, container, false);
        setToolbarFuncInfo(0, getString(R.string.page_title_myphoto));
        initLayout(rootView);

        return rootView;
    }

    /**
     * Reloads the stored photo each time the base class reports the fragment active.
     */
    @Override
    public void onActive() {
        super.onActive();
        initPhotoData();
    }

    private void initLayout(View rootView) {
        // The camera and picker callbacks use this resolver, so they depend on initLayout having
        // run first.
        contentResolver = getContext().getContentResolver();
        m_ivPhoto = rootView.findViewById(R.id.ivPhoto);
        m_ivCamera = rootView.findViewById(R.id.ivCamera);
        // The fragment is the click listener for all three buttons, and onClick dispatches by view
        // id.
        m_ivCamera.setOnClickListener(this);
        m_ivAlbum = rootView.findViewById(R.id.ivAlbum);
        m_ivAlbum.setOnClickListener(this);
        m_ivSubmit = rootView.findViewById(R.id.ivSubmit);
        m_ivSubmit.setOnClickListener(this);
    }

    /**
     * Refreshes the shown photo whenever the cached JSON data changes.
     */
    @Override
    protected void onAllJsonDataChanged() {
        initPhotoData();
    }

    /**
     * Loads a photo only when both the stored returnId and token are non-blank. It reads the
     * "Photo" value of the first cached list item, and the view is left unchanged when there is no
     * item or the URL is blank.
     */
    private void initPhotoData() {
        SharedPreferences prefUserInfo = CommonDataManager.getUserLoginInfo();
        String userId = prefUserInfo.getString("returnId", "");
        String token = prefUserInfo.getString("token", "");
        if (StringUtil.isNotBlank(userId) && StringUtil.isNotBlank(token)) {
            MyPhotoInfo photoList = AllJsonDataManager.getMyPhotoList().getListItem(0);
            String photoURL = "";
            if (photoList != null) {
                photoURL = photoList.getValue("Photo");
            }
            // The context can be null once the fragment is detached, so Glide is skipped then.
            if (StringUtil.isNotBlank(photoURL) && getContext() != null) {
                ImageUtil.loadImageGlide(getContext(), m_ivPhoto, photoURL);
            }
        }
    }

    /**
     * Only the first selected file is used, and a null or empty selection changes nothing.
     */
    private AccessAlbum.AlbumCallback initAlbumCallback() {
        return new AccessAlbum.AlbumCallback() {
            @Override
            public void selected(ArrayList<FileObject> object) {
                if (object != null && object.size() > 0) {
                    FileObject img = object.get(0);
                    tempImage = img.getImage(getContext());
                    m_ivPhoto.setImageBitmap(tempImage);
                }
            }
        };
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivCamera) {
            doCamera();
        } else if (id == R.id.ivAlbum) {
            doAlbum();
        } else if (id == R.id.ivSubmit) {
            doPhotoAPI();
        } else super.onClick(view);
    }

    /**
     * The empty MediaStore row is inserted before asking for camera permission, so that the
     * capture intent has a URI to write to. The row and both launchers are handed to
     * PermissionUtil.
     */
    private void doCamera() {
        if (PermissionUtil.saveFilePermission(getActivity())) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name));
            values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));
            cameraPicUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            PermissionUtil.checkCameraPermission(getActivity(), takeCameraResultLauncher,
                    cameraPicUri, takePictureResultLauncher);
        }
    }

    private void doAlbum() {
        requestPermission();
    }

    /**
     * Does nothing until an image has been chosen. The single bitmap is posted with the user id,
     * and the reply is matched by this same path in onDataRecovery.
     */
    private void doPhotoAPI() {
        if (tempImage != null) {
            String userId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
            ArrayList<Bitmap> imgList = new ArrayList<>();
            imgList.add(tempImage);
            postData(UrlUtil.newRequestObj(getString(R.string.events_server_url),
                    "app/json/myphoto.jsp", "22",
                    MyPhotoAPI.params(userId, imgList), true, false, true));
        }
    }

    //權限相關
    private void requestPermission() {
        // checkPermission opens a picker itself when access already exists, so a prompt is only
        // shown when nothing suitable is granted.
        if (checkPermission()) return;
        // On Android 14 and above, both full image access and partial user-selected access are
        // requested. On 13 exactly, only READ_MEDIA_IMAGES is requested, and below 13 the legacy
        // storage permission is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            filePermissionLaunch.launch(new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED});
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU)
                filePermissionLaunch.launch(new String[]{Manifest.permission.READ_MEDIA_IMAGES});
            else
                filePermissionLaunch.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    //權限相關
    private boolean checkPermission() {
        // Order matters. On Android 13+, an image or video grant goes to the system picker. On
        // 14+, a partial grant alone goes to the in-app album; for example, a user who chose
        // "select photos" has only per set and gets AccessAlbum. Otherwise, legacy storage access
        // goes to the system picker. A false result makes requestPermission prompt.
        boolean ima = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES)) == PackageManager.PERMISSION_GRANTED;
        boolean vis = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_VIDEO)) == PackageManager.PERMISSION_GRANTED;
        boolean per = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (ima || vis)) {
            openFileChooser();
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && per) {
            openAccessAlbum();
            return true;
        } else if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openFileChooser();
            return true;
        } else
            return false;
    }

    //前往系統相簿選取圖片
    private void openFileChooser() {
        // The picker result arrives in selectResultLauncher.
        PermissionUtil.checkAlbumPermission(getActivity(), selectResultLauncher, false);
    }

    //前往自製相簿選取圖片
    private void openAccessAlbum() {
        // The callback writes the chosen image into tempImage and the preview.
        AccessAlbum.newInstance(AlbumSearchType.Image, initAlbumCallback(), false)
                .show(getParentFragmentManager(), AccessAlbum.class.getName());
    }

    /**
     * Receives the camera permission result. On grant, the capture intent targets cameraPicUri and
     * its result goes to takePictureResultLauncher.
     */
    private final ActivityResultLauncher takeCameraResultLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        if (isGranted) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name));
                            values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The row inserted in doCamera is reused when present. The result
                            // callback reads cameraPicUri, so it must hold the same row that was
                            // passed as EXTRA_OUTPUT.
                            if (cameraPicUri == null)
                                cameraPicUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPicUri);
                            this.takePictureResultLauncher.launch(intent);
                        } else if (cameraPicUri != null) {
                            contentResolver.delete(cameraPicUri, null, null);
                            cameraPicUri = null;
                        }
                    });

    /**
     * After capture, the image is decoded from the row. If decoding returns null, tempImage
     * becomes null and the previous preview stays, so submit then does nothing.
     */
    private final ActivityResultLauncher takePictureResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            if (cameraPicUri != null) {
                                tempImage = ImageUtil.getLocalImage(contentResolver, cameraPicUri);
                                if (tempImage != null) {
                                    m_ivPhoto.setImageBitmap(tempImage);
                                }
                            }
                        } else if (cameraPicUri != null) {
                            contentResolver.delete(cameraPicUri, null, null);
                            cameraPicUri = null;
                        }
                    });

    /**
     * Re-runs checkPermission after any prompt outcome, which opens the matching picker if access
     * was granted and does nothing otherwise.
     */
    private final ActivityResultLauncher filePermissionLaunch = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            result -> checkPermission());

    /**
     * Decodes the picked content URI. As with the camera, a failed decode leaves tempImage null
     * and keeps the old preview.
     */
    private final ActivityResultLauncher selectResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            if (intent != null) {
                                Uri contentURI = intent.getData();
                                tempImage = ImageUtil.getLocalImage(contentResolver, contentURI);
                                if (tempImage != null) {
                                    m_ivPhoto.setImageBitmap(tempImage);
                                }
                            }
                        }
                    });

    /**
     * A false from the base class is passed on unchanged. Responses for other URLs fall through to
     * true.
     */
    @Override
    protected boolean onDataRecovery(ResponseData respData) {
        if (!super.onDataRecovery(respData)) return false;
        try {
            // The path is compared case-insensitively with the one posted by doPhotoAPI.
            if (respData.getUrl().compareToIgnoreCase("app/json/myphoto.jsp") == 0) {
                JSONObject respBody = respData.getRespBody();
                if (respBody != null) {
                    JSONArray photoArray = respBody.optJSONArray("MyPhoto");
                    MyPhotoList photoList = new MyPhotoList(photoArray);
                    String url = "";
                    // Only the first returned photo is used. The view and toolbar are updated only
                    // when its "Photo" URL is non-blank.
                    MyPhotoInfo photo = photoList.getListItem(0);
                    if (photo != null) {
                        url = photo.getValue("Photo");
                    }
                    if (StringUtil.isNotBlank(url)) {
                        ImageUtil.loadImageGlide(getContext(), m_ivPhoto, url);
                        setToolbarMemberImg(photoList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
