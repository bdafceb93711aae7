/*
 * Builds and submits a petition form: name, gender, phone, email, an optional identifier, place,
 * area, reason, description, and up to ten image or video attachments sent to the events server.
 * For a logged-in member, onActive fills the contact fields from the stored login info, shows
 * masked copies of the phone and email, and hides the captcha. For a guest, onActive requests a
 * captcha image, and submitting first checks the typed code on the server. A submit tap goes
 * doClickSubmit → doVerifyColumn → (guest: checkVerifyImage, answered in onDataRecovery) →
 * doCollectCasemagData → optional resize and size prompts → doCasemagAPI. Every server reply comes
 * back through onDataRecovery and is routed by URL path. The s_ fields, al_file (shared with
 * PictureAdapter) and cameraPicUri are state shared between the click handlers, the launchers and
 * these request steps.
 */
package tw.gov.evneZo.android.ui.petition;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.CasemagAPI;
import tw.gov.evneZo.android.api.CheckVerifyImageAPI;
import tw.gov.evneZo.android.api.GetVerifyImageAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.enums.DBErrorType;
import tw.gov.evneZo.android.datatype.enums.GenderType;
import tw.gov.evneZo.android.datatype.req.PetitionFile;
import tw.gov.evneZo.android.datatype.resp.CasemagInfo;
import tw.gov.evneZo.android.datatype.resp.CheckVerifyImageInfo;
import tw.gov.evneZo.android.datatype.resp.LoginInfo;
import tw.gov.evneZo.android.datatype.resp.VerifyImageInfo;
import tw.gov.evneZo.android.db.DBDataManager;
import tw.gov.evneZo.android.db.greendao.ServiceFactory;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.manager.UserDataManager;
import tw.gov.evneZo.android.ui.album.AccessAlbum;
import tw.gov.evneZo.android.ui.album.object.AlbumSearchType;
import tw.gov.evneZo.android.ui.album.object.FileObject;
import tw.gov.evneZo.android.ui.petition.adapter.PictureAdapter;
import tw.gov.evneZo.android.ui.petition.dialog.AreaSelectDialog;
import tw.gov.evneZo.android.ui.petition.dialog.GenderSelectDialog;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.CalendarUtil;
import tw.gov.evneZo.android.util.FileUtils;
import tw.gov.evneZo.android.util.ImageUtil;
import tw.gov.evneZo.android.common.PermissionUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class PetitionFormFragment extends BaseFragment {

    /**
     * Argument key for the preselected reason; onCreateView reads it back with "" as the default
     * when it is absent.
     */
    private static final String BUNDLE_KEY_PETITION_REASON = "petitionReason";
    /**
     * Pixel limit on the longer side of an attached bitmap. A side at or above it marks the file
     * as oversize in doCollectCasemagData, and resizeFileList scales that side down to exactly
     * this value.
     */
    private static final long STANDARD_RESIZE_WIDTH = 1500L;

    /**
     * Puts the reason into the arguments bundle rather than a field, so onCreateView can read it
     * from getArguments. initData then shows it in the reason label when it is not blank.
     */
    public static PetitionFormFragment newInstance(String petitionReason) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_PETITION_REASON, petitionReason);
        PetitionFormFragment fragment = new PetitionFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // UI
    private EditText m_etFormName, m_etFormPhone, m_etFormEmail, m_etFormIdentifier
            , m_etFormVerifyCode;

    /**
     * The two PhoneDisplay/EmailDisplay views show masked text to members, while the matching
     * EditTexts keep the real values hidden for validation and submission.
     */
    private TextView m_tvFormGender, m_tvUserInfoRemind1, m_tvUserInfoRemind2
            , m_tvFormPlace, m_tvFormArea, m_tvFormReason, m_tvFormDescribe
            , m_tvFormPhoneDisplay, m_tvFormEmailDisplay;

    private RecyclerView m_rvFormImage;
    private ImageView m_ivCamera, m_ivAlbum, m_ivVerifyCode;

    private LinearLayout m_llFormVerifyCode;

    private Button m_bFormSubmit;

    // Param
    private ContentResolver resolver;
    /**
     * MediaStore row the camera writes into. It is created in doClickCamera, or in the permission
     * callback if still null. On permission denial or a cancelled capture it is deleted and set to
     * null. After a successful capture it is left as is, and the next camera tap replaces it.
     */
    private Uri cameraPicUri;
    /**
     * Picker results that feed validation and submission. doCollectCasemagData rewrites s_place,
     * s_petitionReason and s_desc with "<br/>" for newlines, and a failed casemag reply turns them
     * back with resetStringTag.
     */
    private String s_gender, s_place, s_area, s_petitionReason, s_desc;

    /**
     * Attachment list, passed by reference to PictureAdapter and to the casemag request.
     * doAddImage and doAddVideo cap it at ten entries by overwriting the last one once ten are
     * held.
     */
    private ArrayList<PetitionFile> al_file = new ArrayList<>();

    // Adapter
    private PictureAdapter pictureAdapter;

    // Dialog
    private DatePickerDialog datePickerDialog;
    /**
     * The date and time pickers are rebuilt on every edit, so each one captures that edit's list
     * index.
     */
    private TimePickerDialog timePickerDialog;
    /**
     * The gender and area dialogs are built on first use and then reused, so a reopened dialog
     * keeps its listener.
     */
    private GenderSelectDialog genderSelectDialog;
    private AreaSelectDialog areaSelectDialog;

    // Launcher
    private ActivityResultLauncher takeCameraResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
        // Receives the camera-permission answer. doClickCamera hands this launcher and
        // takePictureResultLauncher to PermissionUtil.checkCameraPermission.
        @Override
        public void onActivityResult(Boolean result) {
            // With the camera granted, the MediaStore entry made on the tap is used (or a new one
            // is created if there is none) and the camera is told to write into it. The result
            // handler then reads the same URI.
            if (result) {
                // These values are only used when cameraPicUri is still null and a new row must be
                // inserted.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name));
                values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (cameraPicUri == null) {
                    cameraPicUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPicUri);
                takePictureResultLauncher.launch(takePictureIntent);
            } else if (cameraPicUri != null) {
                // Removes the empty row made before the request, so a denied permission leaves no
                // blank image entry behind in MediaStore.
                resolver.delete(cameraPicUri, null, null);
                cameraPicUri = null;
            }
        }
    });

    private ActivityResultLauncher takePictureResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // Camera result handler. On RESULT_OK the picture already written to cameraPicUri is
        // attached through doAddImage. On any other result the unused row is deleted.
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK)  {
                if (cameraPicUri != null) {
                    doAddImage(cameraPicUri);
                }
            } else if (cameraPicUri != null) {
                resolver.delete(cameraPicUri, null, null);
                cameraPicUri = null;
            }
        }
    });

    /**
     * Whatever the user grants or denies, checkPermission runs again. It opens a picker only if
     * one of the read permissions is now held; otherwise nothing more happens.
     */
    private ActivityResultLauncher filePermissionLaunch = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
        checkPermission();
    });

    /**
     * Handles the system chooser result. Several picks arrive as ClipData, and a single pick
     * arrives as getData. Each item is routed by its MIME type.
     */
    private ActivityResultLauncher selectResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                if (data.getClipData() != null) {
                    ClipData clipData = data.getClipData();
                    // More than ten picked items rejects the whole batch with an alert, and
                    // nothing is added. Ten or fewer can still overflow the list. With 8 already
                    // attached and 5 picked, the first 2 fill slots 9 and 10, then the other 3
                    // each overwrite index 9, so only the last of them stays.
                    if (clipData.getItemCount() > 10) {
                        AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.petition_form_max_file_count));
                    } else {
                        for (int i=0; i<clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            if (item != null) {
                                // An item whose type is unknown (null), or neither image nor
                                // video, is skipped without notice.
                                String mimeType = getContext().getContentResolver().getType(item.getUri());
                                if (mimeType != null && mimeType.startsWith("image/")) { // 圖片
                                    doAddImage(item.getUri());
                                }
                                else if (mimeType != null && mimeType.startsWith("video/")) { // 影片
                                    doAddVideo(item.getUri());
                                }
                            }
                        }
                    }
                }
                else if (data.getData() != null) {
                    // Single-item selection, with the same type routing as the loop above.
                    String mimeType = getContext().getContentResolver().getType(data.getData());
                    if (mimeType != null && mimeType.startsWith("image/")) { // 圖片
                        doAddImage(data.getData());
                    }
                    else if (mimeType != null && mimeType.startsWith("video/")) { // 影片
                        doAddVideo(data.getData());
                    }
                }
            }
        }
    });


    // 驗證碼
    private String verifyToken, verifyImageURL;

    /**
     * Reads the preselected reason, inflates the layout, sets the toolbar icon from a URL built on
     * the server address, and binds the views. Filling in data waits for onActive.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null ) {
            s_petitionReason = args.getString(BUNDLE_KEY_PETITION_REASON, "");
        }
        View view = inflater.inflate(R.layout.fragment_petition_form, container, false);
        // The icon_url_petition resource is a format string that receives the events server URL.
        String iconURL = String.format(getString(R.string.icon_url_petition), getString(R.string.events_server_url));
        setToolbarFuncInfo(0, getString(R.string.page_title_petition), iconURL);
        initLayout(view);
        return view;
    }

    /**
     * For a guest, each activation fetches a new captcha image, whose reply also re-enables
     * submit. initData then refreshes member data and the reason label.
     */
    @Override
    public void onActive() {
        super.onActive();
        if (isMemberLogin()) {
            // 已登入不顯示驗證碼
            m_llFormVerifyCode.setVisibility(View.GONE);
        }
        else {
            // 無登入狀態顯示驗證碼
            doGetVerifyImageAPI();
        }
        // initData also sets resolver. The camera flow and doAddImage use resolver, so it must be
        // set before any attachment is added.
        initData();
    }

    /**
     * Binds every view. The clickable ones share this fragment as their listener, so their clicks
     * arrive in onClick.
     */
    private void initLayout(View view) {
        m_etFormName = view.findViewById(R.id.etFormName);
        m_tvFormGender = view.findViewById(R.id.tvFormGender);
        m_tvFormGender.setOnClickListener(this);
        m_etFormPhone = view.findViewById(R.id.etFormPhone);
        m_tvFormPhoneDisplay = view.findViewById(R.id.tvFormPhoneDisplay);
        m_etFormEmail = view.findViewById(R.id.etFormEmail);
        m_tvFormEmailDisplay = view.findViewById(R.id.tvFormEmailDisplay);
        m_tvUserInfoRemind1 = view.findViewById(R.id.tvUserInfoRemind1);
        m_tvUserInfoRemind2 = view.findViewById(R.id.tvUserInfoRemind2);
        m_etFormIdentifier = view.findViewById(R.id.etFormIdentifier);
        m_tvFormPlace = view.findViewById(R.id.tvFormPlace);
        m_tvFormPlace.setOnClickListener(this);
        m_tvFormArea = view.findViewById(R.id.tvFormArea);
        m_tvFormArea.setOnClickListener(this);
        m_tvFormReason = view.findViewById(R.id.tvFormReason);
        m_tvFormReason.setOnClickListener(this);
        m_tvFormDescribe = view.findViewById(R.id.tvFormDescribe);
        m_tvFormDescribe.setOnClickListener(this);
        // The adapter works on al_file itself. A date tap opens the date and time editor for that
        // position, and a delete tap removes the entry.
        pictureAdapter = new PictureAdapter(getContext(), al_file, new PictureAdapter.PictureAdapterListener() {
            @Override
            public void onClickDate(int position, PetitionFile petitionFile) {
                doEditImage(position, petitionFile);
            }

            @Override
            public void onClickDelete(int position, PetitionFile petitionFile) {
                doDeleteImage(position, petitionFile);
            }
        });
        m_rvFormImage = view.findViewById(R.id.rvFormImage);
        // Attachments are shown in a three-column grid.
        m_rvFormImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
        m_rvFormImage.setAdapter(pictureAdapter);
        m_ivCamera = view.findViewById(R.id.ivCamera);
        m_ivCamera.setOnClickListener(this);
        m_ivAlbum = view.findViewById(R.id.ivAlbum);
        m_ivAlbum.setOnClickListener(this);
        m_llFormVerifyCode = view.findViewById(R.id.llFormVerifyCode);
        m_etFormVerifyCode = view.findViewById(R.id.etFormVerifyCode);
        m_ivVerifyCode = view.findViewById(R.id.ivVerifyCode);
        m_bFormSubmit = view.findViewById(R.id.bFormSubmit);
        m_bFormSubmit.setOnClickListener(this);
    }

    /**
     * Runs on every onActive. For a member, it overwrites the form with the stored profile each
     * time, which replaces any edits to name or gender.
     */
    private void initData() {
        resolver = getContext().getContentResolver();
        if (isMemberLogin()) { // 已登入
            LoginInfo loginInfo = UserDataManager.getUserInfo();
            // The stored gender string is mapped to GenderType. Its value goes to s_gender for
            // submission, and its name goes on the label.
            GenderType gender = GenderType.getType(loginInfo.getValue("gender"));
            String name = loginInfo.getValue("name");
            String phone = loginInfo.getValue("mobile");
            String email = loginInfo.getValue("email");

            // The "mobile" entry wins. "phone_number" is used only when "mobile" is blank.
            if (StringUtil.isBlank(phone)) {
                // mobile為空時再取phone_number
                phone = loginInfo.getValue("phone_number");
            }

            // Keeps the first four characters and stars out the rest. A ten-character number shows
            // four characters then six asterisks.
            StringBuilder displayPhone = new StringBuilder();
            if (StringUtil.isNotBlank(phone)) {
                // 需要遮罩電話欄
                String sz1 = phone.substring(0, 4);
                displayPhone.append(sz1);
                for (int i=4; i<phone.length(); i++) {
                    displayPhone.append('*');
                }
            }

            StringBuilder displayEmail = new StringBuilder();
            if (StringUtil.isNotBlank(email) && email.contains("@")) {
                // 需要遮罩mail欄
                String[] szEmail = email.split("@");
                String szSub = szEmail[0];
                String szDomain = szEmail[1];
                if (szSub.length() <= 3) {
                    String sz1 = szSub.substring(0, 1);
                    displayEmail.append(sz1);
                    for (int i=1; i<szSub.length(); i++) {
                        displayEmail.append('*');
                    }
                } else {
                    String sz1 = szSub.substring(0, 3);
                    displayEmail.append(sz1);
                    for (int i=3; i<szSub.length(); i++) {
                        displayEmail.append('*');
                    }
                }
                displayEmail.append("@");
                displayEmail.append(szDomain);
            }

            s_gender = gender.getValue();
            m_etFormName.setText(name);
            m_tvFormGender.setText(gender.getName());

            // The real phone and email go into the hidden, disabled EditTexts. doVerifyColumn and
            // doCollectCasemagData read those fields, so validation and the request see the
            // unmasked values.
            m_etFormPhone.setText(phone);
            m_etFormPhone.setEnabled(false);
            m_etFormPhone.setVisibility(View.GONE);
            m_tvFormPhoneDisplay.setText(displayPhone);
            m_tvFormPhoneDisplay.setVisibility(View.VISIBLE);

            m_etFormEmail.setText(email);
            m_etFormEmail.setEnabled(false);
            m_etFormEmail.setVisibility(View.GONE);
            m_tvFormEmailDisplay.setText(displayEmail);
            m_tvFormEmailDisplay.setVisibility(View.VISIBLE);

            // Members see the second reminder text instead of the first.
            m_tvUserInfoRemind1.setVisibility(View.GONE);
            m_tvUserInfoRemind2.setVisibility(View.VISIBLE);
        }
        // A reason chosen later through doClickReason also lives in s_petitionReason, so this
        // keeps the label in step after each activation.
        if (StringUtil.isNotBlank(s_petitionReason)) {
            m_tvFormReason.setText(s_petitionReason);
        }
    }

    /**
     * Callback for the in-app album, which is opened only on the partial-media-access path of
     * checkPermission. Each returned file is routed by its type, and other types are ignored.
     */
    private AccessAlbum.AlbumCallback initAlbumCallback() {
        return new AccessAlbum.AlbumCallback() {
            @Override
            public void selected(ArrayList<FileObject> files) {
                for (FileObject file : files) {
                    if (file.getFileType() == FileObject.FileType.IMAGE) {
                        doAddImage(file.getFilePath());
                    }
                    else if (file.getFileType() == FileObject.FileType.VIDEO) {
                        doAddVideo(file.getFilePath());
                    }
                }
            }
        };
    }

    ///////////////////////////////////////
    // 畫面事件
    ///////////////////////////////////////

    @Override
    public void onClick(View v) {
        // Sends each bound view's tap to its handler. Ids not listed here fall through to
        // BaseFragment.onClick.
        switch (v.getId()) {
            case R.id.tvFormGender:
                doClickGender();
                break;
            case R.id.tvFormPlace:
                doClickPlace();
                break;
            case R.id.tvFormArea:
                doClickArea();
                break;
            case R.id.tvFormReason:
                doClickReason();
                break;
            case R.id.tvFormDescribe:
                doClickDescribe();
                break;
            case R.id.ivCamera:
                doClickCamera();
                break;
            case R.id.ivAlbum:
                doClickAlbum();
                break;
            case R.id.bFormSubmit:
                doClickSubmit();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    // 性別
    private void doClickGender() {
        // On selection, the label shows the gender name and s_gender keeps its value, which is
        // what validation and submission read.
        if (genderSelectDialog == null) {
            genderSelectDialog = new GenderSelectDialog(getContext(), new GenderSelectDialog.GenderSelectListener() {
                @Override
                public void onGenderSelected(GenderType gender) {
                    m_tvFormGender.setText(gender.getName());
                    s_gender = gender.getValue();
                }
            });
        }
        genderSelectDialog.show();
    }

    // 地點
    private void doClickPlace() {
        // Opens the place picker. The returned city is not stored. The returned area replaces any
        // area chosen in the area dialog, and place fills s_place.
        addFragment(PetitionPlaceFragment.newInstance(new PetitionPlaceFragment.PetitionPlaceListener() {
            @Override
            public void onComplete(String city, String area, String place) {
                s_area = area;
                m_tvFormArea.setText(s_area);
                s_place = place;
                m_tvFormPlace.setText(s_place);
            }
        }));
    }

    // 行政區
    private void doClickArea() {
        // Area chosen here is overwritten by the next place selection, and the reverse is also
        // true.
        if (areaSelectDialog == null) {
            areaSelectDialog = new AreaSelectDialog(getContext(), new AreaSelectDialog.AreaSelectListener() {
                @Override
                public void onAreaSelected(String area) {
                    m_tvFormArea.setText(area);
                    s_area = area;
                }
            });
        }
        areaSelectDialog.show();
    }

    // 問題類別
    private void doClickReason() {
        // Opens the reason list. The tapped reason replaces s_petitionReason and the label.
        addFragment(PetitionReasonFragment.newInstance(new PetitionReasonFragment.ReasonFragmentListener() {
            @Override
            public void onReasonClick(String reason) {
                s_petitionReason = reason;
                m_tvFormReason.setText(reason);
            }
        }));
    }

    // 內容描述
    private void doClickDescribe() {
        // Passes the current s_desc so the editor opens with the earlier text. The returned text
        // fills both s_desc and the label.
        addFragment(PetitionFormDescribe.newInstance(s_desc, new PetitionFormDescribe.PetitionDescribeListener() {
            @Override
            public void onComplete(String text) {
                s_desc = text;
                m_tvFormDescribe.setText(s_desc);
            }
        }));
    }

    // 拍照
    private void doClickCamera() {
        // Runs only when PermissionUtil.saveFilePermission passes. The MediaStore row is inserted
        // before the camera permission is asked for, so both launchers can use cameraPicUri.
        if (PermissionUtil.saveFilePermission(getActivity())) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name));
            values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));
            cameraPicUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            PermissionUtil.checkCameraPermission(getActivity(), takeCameraResultLauncher, cameraPicUri, takePictureResultLauncher);
        }
    }

    // 相簿
    private void doClickAlbum() {
        // The album path asks for read permission first. The picker itself is opened from inside
        // checkPermission.
        requestPermission();
    }

    /**
     * Asks only when checkPermission has not already opened a picker. API 34 and above asks for
     * images, video and user-selected access; API 33 asks for images and video; older levels ask
     * for READ_EXTERNAL_STORAGE. The answer returns through filePermissionLaunch.
     */
    private void requestPermission() {
        if (!checkPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                filePermissionLaunch.launch(new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES
                        , Manifest.permission.READ_MEDIA_VIDEO
                        , Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                });
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU){
                filePermissionLaunch.launch(new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES
                        , Manifest.permission.READ_MEDIA_VIDEO
                });
            }
            else {
                filePermissionLaunch.launch(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                });
            }
        }
    }

    /**
     * Checks permissions and, when allowed, opens a picker as a side effect; the return value only
     * says whether one was opened. Branch order matters. On API 33 and above, a full image or
     * video grant wins and opens the system chooser. On API 34 and above, only a user-selected
     * grant leads to the in-app album. Otherwise READ_EXTERNAL_STORAGE decides.
     */
    private boolean checkPermission() {
        boolean isReadMediaImage = ContextCompat.checkSelfPermission(
                getContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        boolean isReadMediaVideo = ContextCompat.checkSelfPermission(
                getContext(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        boolean isReadMediaVisualUser = ContextCompat.checkSelfPermission(
                getContext(), Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && (isReadMediaImage || isReadMediaVideo)) {
            // Android 13(API 33)
            openFileChooser();
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && isReadMediaVisualUser) {
            // Android 14(API 34)
            openAccessAlbum();
            return true;
        }
        else {
            boolean isReadExternalStorage = ContextCompat.checkSelfPermission(
                    getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (isReadExternalStorage) {
                openFileChooser();
                return true;
            }
        }
        return false;
    }

    private void openFileChooser() {
        // The system chooser result is delivered to selectResultLauncher.
        PermissionUtil.checkAlbumPermissionWithVideo(getActivity(), selectResultLauncher, true);
    }

    private void openAccessAlbum() {
        // Shows the album as a dialog fragment over the parent manager, searching images and
        // video, with initAlbumCallback receiving the picks.
        AccessAlbum accessAlbum = AccessAlbum.newInstance(AlbumSearchType.ImageAndVideo, initAlbumCallback(), true);
        accessAlbum.show(getParentFragmentManager(), AccessAlbum.class.getName());
    }

    // 送出
    private void doClickSubmit() {
        // Turns submit off at once to block repeat taps. A failed validation turns it back on
        // right here. Later paths re-enable it only through their own dialogs or server replies.
        m_bFormSubmit.setEnabled(false);
        if (doVerifyColumn()) {
            // 檢查欄位填寫內容
            if (isMemberLogin()) {
                // 已登入，送出Casemag資料
                doCollectCasemagData();
            } else {
                // 未登入，驗證圖形驗證碼
                doCheckVerifyImageAPI();
            }
        } else {
            m_bFormSubmit.setEnabled(true);
        }
    }

    /**
     * Wraps the URI in a PetitionFile, reading it through resolver, and gives it the default date
     * label until the user sets a date.
     */
    private void doAddImage(Uri uri) {
        if (al_file != null) {
            PetitionFile file = new PetitionFile();
            file.setPath(uri, resolver);
            file.setDisplayText(getString(R.string.petition_form_file_date_default));
            // A size above 9 means ten entries are already held, so the new file replaces index 9
            // instead of growing the list.
            if (al_file.size() > 9) {
                al_file.set(al_file.size()-1, file);
            } else {
                al_file.add(file);
            }
            // The adapter is refreshed with the same list instance after every change.
            pictureAdapter.update(al_file);
        }
    }

    /**
     * Same cap and refresh as doAddImage, but the file is built with setVideoPath.
     */
    private void doAddVideo(Uri uri) {
        if (al_file != null) {
            PetitionFile file = new PetitionFile();
            file.setVideoPath(uri, getContext());
            // A video that could not be loaded is not attached.
            if (file.getVideo() == null) {
                return;
            }
            file.setDisplayText(getString(R.string.petition_form_file_date_default));
            if (al_file.size() > 9) {
                al_file.set(al_file.size()-1, file);
            } else {
                al_file.add(file);
            }
            pictureAdapter.update(al_file);
        }
    }

    /**
     * Removes by the adapter's position and refreshes the grid. Any later date edit uses the
     * shifted indexes.
     */
    private void doDeleteImage(int position, PetitionFile petitionFile) {
        al_file.remove(position);
        pictureAdapter.update(al_file);
    }

    /**
     * Starts from the file's stored date parsed by CalendarUtil, or from the current time when
     * parsing yields null. A date picker opens first, and confirming it opens a 24-hour time
     * picker.
     */
    private void doEditImage(int sn, PetitionFile petitionFile) {
        // 編輯檔案
        Calendar calendar = CalendarUtil.stringToCalendar(petitionFile.getDate(), 11);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so it is
        // passed through unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        datePickerDialog = new DatePickerDialog(getContext(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int h, int minute) {
                        // The month is made one-based and every part zero-padded. m=2, d=5, h=9
                        // and minute=7 become "-03-05 09:07" after the four-digit year.
                        String text = String.format("%04d-%02d-%02d %02d:%02d", y, m+1, d, h, minute);
                        // The same text is stored as the date sent with the petition and as the
                        // label shown on the thumbnail.
                        al_file.get(sn).setDate(text);
                        al_file.get(sn).setDisplayText(text);
                        pictureAdapter.update(al_file);
                    }
                }, hour, min, true);
                timePickerDialog.show();
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    private void doGetVerifyImageAPI() {
        // Clears the old typed code before requesting a new image. The reply, handled in
        // onDataRecovery, stores the token, loads the image and re-enables submit.
        m_etFormVerifyCode.setText("");
        postData(UrlUtil.newRequestObj(
                getString(R.string.events_server_url)
                , "app/petition/getVerifyImage.jsp"
                , GetVerifyImageAPI.params()
                , true
        ));
    }

    private void doCheckVerifyImageAPI() {
        // Pairs the token from the last getVerifyImage reply with the trimmed typed code. A
        // successful reply leads on to doCollectCasemagData.
        String code = StringUtil.trim(m_etFormVerifyCode);
        postData(UrlUtil.newRequestObj(
                getString(R.string.events_server_url)
                , "app/petition/checkVerifyImage.jsp"
                , CheckVerifyImageAPI.params(verifyToken, code)
                , true
        ));
    }

    /**
     * Gathers the trimmed fields, changes newlines to "<br/>" in name, place, reason and
     * description, and adds each attachment's date to the description text. It also sums the
     * attachment sizes and checks whether any bitmap is oversize, then either submits at once or
     * asks through dialogs first.
     */
    private void doCollectCasemagData() {
        // Taken from the stored login info, with "" when there is none, as for a guest.
        String returnId = CommonDataManager.getUserLoginInfo().getString("returnId", "");

        String name = replaceStringTag(m_etFormName.getText().toString());
        s_gender = StringUtil.trim(s_gender);
        String phone = StringUtil.trim(m_etFormPhone);
        String email = StringUtil.trim(m_etFormEmail);
        String identifier = StringUtil.trim(m_etFormIdentifier);

        s_place = replaceStringTag(s_place);
        s_area = StringUtil.trim(s_area);
        s_petitionReason = replaceStringTag(s_petitionReason);
        // The description is read back from its label, not from s_desc, and the converted text is
        // then stored in s_desc.
        s_desc = replaceStringTag(m_tvFormDescribe.getText().toString());
        String verifyImageText = StringUtil.trim(m_etFormVerifyCode);

        StringBuilder sb = new StringBuilder();
        sb.append(s_desc);
        Map<String, String> extMap = new HashMap<>();
        boolean isImage = false, isOversize = false;
        // 圖片與影片的檔案大小總和
        long fileSize = 0;
        if (al_file != null && al_file.size() > 0) {
            // The separator and the per-file date lines are added only when there are attachments.
            // Each line uses the file's one-based position, so the third file is numbered 3.
            sb.append("\\***\\***");
            for (int i=0; i<al_file.size(); i++) {
                PetitionFile file = al_file.get(i);
                if (StringUtil.isNotBlank(file.getDate())) {
                    // Keys follow the same one-based numbering: photo1_time, photo2_time, and so
                    // on.
                    extMap.put(String.format("photo%d_time", i+1), file.getDate());
                    sb.append(String.format(getString(R.string.petition_form_file_date_content), i+1, file.getDate()));
                    sb.append(" ");
                }
                // Image sizes are read through resolver from the file path, and video sizes from
                // the video's length(). The total is used only for the 20971520-byte (20 × 1024 ×
                // 1024) checks below.
                if (file.isImage()) {
                    // 圖片計算檔案大小
                    fileSize += FileUtils.getFileSize(resolver, file.getPath());
                    isImage = true;
                } else {
                    fileSize += file.getVideo().length();
                }
                // Uses the same rule as resizeFileList. 2000×1200 is oversize because the width is
                // longer and ≥1500; 1400×1499 is not, since neither side reaches 1500.
                Bitmap bmFile = file.getImage();
                if (bmFile != null) {
                    float height = bmFile.getHeight();
                    float width = bmFile.getWidth();
                    // 原圖尺寸比縮圖尺寸大
                    if (width >= height && width >= PetitionFormFragment.STANDARD_RESIZE_WIDTH) {
                        isOversize = true;
                    }
                    else if (height > width && height >= PetitionFormFragment.STANDARD_RESIZE_WIDTH) {
                        isOversize = true;
                    }
                }
            }
        }

        // When a bitmap is oversize, Yes shrinks the bitmaps and submits. No submits the originals
        // after a loading notice if the total is at most 20971520 bytes. A larger total shows a
        // second prompt, where OK shrinks and submits and Cancel re-enables submit.
        if (isOversize) {
            // 圖片過大顯示提示
            final long size = fileSize;
            AlertDialogUtil.showAlertDialog(getContext()
                    , getString(R.string.petition_form_file_oversize)
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            resizeFileList();
                            // The s_ fields are read when the button is tapped, but they hold the
                            // converted values set above, since nothing else changes them while
                            // the dialog is open.
                            doCasemagAPI(returnId, name, s_gender, phone, email, identifier, s_place, s_area, s_petitionReason, sb, verifyToken, verifyImageText, extMap, al_file);
                        }
                    }
                    , getString(R.string.dialog_yes)
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (size > 20971520L) {
                                dialogInterface.dismiss();
                                AlertDialogUtil.showAlertDialog(getContext()
                                        , getString(R.string.petition_form_file_too_large)
                                        , new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                resizeFileList();
                                                doCasemagAPI(returnId, name, s_gender, phone, email, identifier, s_place, s_area, s_petitionReason, sb, verifyToken, verifyImageText, extMap, al_file);
                                            }
                                        }
                                        , getString(R.string.dialog_ok)
                                        , new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                m_bFormSubmit.setEnabled(true);
                                            }
                                        }
                                        , getString(R.string.dialog_cancel)
                                );
                            } else {
                                dialogInterface.dismiss();
                                AlertDialogUtil.showAlertDialog(getContext()
                                        , getString(R.string.petition_form_file_loading)
                                        , new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                doCasemagAPI(returnId, name, s_gender, phone, email, identifier, s_place, s_area, s_petitionReason, sb, verifyToken, verifyImageText, extMap, al_file);
                                            }
                                        }
                                );
                            }
                        }
                    }
                    , getString(R.string.dialog_no)
            );
        }
        else {
            // The byte limit is enforced here only when no attachment is an image. With no
            // attachments the total is 0 and this passes; with images that are not oversize, no
            // size check is made at all.
            if (!isImage) {
                // 無圖片及重設符合大小狀態，檢查影片大小
                if (fileSize > 20971520L) {
                    AlertDialogUtil.showAlertDialog(getContext()
                            , getString(R.string.petition_form_video_oversize)
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // This and the cancel of the size prompt are the only exits
                                    // from this method that re-enable submit. Every other path
                                    // leads to a request, and the button is turned back on only
                                    // in onDataRecovery.
                                    m_bFormSubmit.setEnabled(true);
                                }
                            }
                            , getString(R.string.dialog_ok)
                    );
                    return;
                }
            }
            // Reached with no oversize bitmap and, for video-only attachments, a total of at most
            // 20971520 bytes.
            doCasemagAPI(returnId, name, s_gender, phone, email, identifier, s_place, s_area, s_petitionReason, sb, verifyToken, verifyImageText, extMap, al_file);
        }
    }

    /**
     * Builds the casemag parameters, adding the push token stored in DBDataManager and the
     * attachment list, and posts them to the events server. The reply is handled in the casemag
     * branch of onDataRecovery.
     */
    private void doCasemagAPI(String returnId, String name, String gender, String phone, String email, String identifier
            , String place, String area, String reason, StringBuilder sb, String verifyToken, String verifyImageText
            , Map<String, String> extMap, ArrayList<PetitionFile> al_file) {
        Map<String, Object> params = CasemagAPI.params(returnId, name, gender, phone, email, identifier, place, area, reason, sb.toString(), DBDataManager.getInstance().getGCMToken(), verifyToken, verifyImageText, al_file);
        postData(UrlUtil.newRequestObj(
                getActivity().getString(R.string.events_server_url)
                , "app/json/casemag.jsp"
                , "21"
                , params
                , true
                , true
                , true
        ));
    }

    /**
     * Runs every check rather than stopping at the first, and shows all failures in one alert, one
     * line per failure. For email and phone, an empty field and a bad format are mutually
     * exclusive. The identifier is optional but validated when present, and the captcha is
     * required only for guests. It also stores the trimmed gender back into s_gender.
     */
    private boolean doVerifyColumn() {
        String name = StringUtil.trim(m_etFormName);
        s_gender = StringUtil.trim(s_gender);
        String phone = StringUtil.trim(m_etFormPhone);
        String email = StringUtil.trim(m_etFormEmail);
        String identifier = StringUtil.trim(m_etFormIdentifier);
        String vcText = StringUtil.trim(m_etFormVerifyCode);

        StringBuilder sbErrorMsg = new StringBuilder();
        boolean isPass = true;
        if (StringUtil.isBlank(name)) {
            sbErrorMsg.append(getString(R.string.petition_verify_name_empty))
                .append("\n");
            isPass = false;
        }
        if (StringUtil.isBlank(s_gender)) {
            sbErrorMsg.append(getString(R.string.petition_verify_gender_empty))
                    .append("\n");
            isPass = false;
        }
        if (StringUtil.isBlank(email)) {
            sbErrorMsg.append(getString(R.string.petition_verify_email_empty))
                    .append("\n");
            isPass = false;
        }
        else if (!StringUtil.checkEmail(email)) {
            sbErrorMsg.append(getString(R.string.petition_verify_email_format))
                    .append("\n");
            isPass = false;
        }
        if (StringUtil.isBlank(phone)) {
            sbErrorMsg.append(getString(R.string.petition_verify_phone_empty))
                    .append("\n");
            isPass = false;
        }
        else if (!StringUtil.checkUserPhone(phone)) {
            sbErrorMsg.append(getString(R.string.petition_verify_phone_format))
                    .append("\n");
            isPass = false;
        }
        if (StringUtil.isNotBlank(identifier) && !StringUtil.checkID(identifier)) {
            sbErrorMsg.append(getString(R.string.petition_verify_sub_format))
                    .append("\n");
            isPass = false;
        }
        if (StringUtil.isBlank(s_place)) {
            sbErrorMsg.append(getString(R.string.petition_verify_place_empty))
                    .append("\n");
            isPass = false;
        }
        if (StringUtil.isBlank(s_area)) {
            sbErrorMsg.append(getString(R.string.petition_verify_area_empty))
                    .append("\n");
            isPass = false;
        }
        if (StringUtil.isBlank(s_petitionReason)) {
            sbErrorMsg.append(getString(R.string.petition_verify_reason_empty))
                    .append("\n");
            isPass = false;
        }
        if (StringUtil.isBlank(s_desc)) {
            sbErrorMsg.append(getString(R.string.petition_verify_desc_empty))
                    .append("\n");
            isPass = false;
        }
        if (!isMemberLogin() && StringUtil.isBlank(vcText)) {
            sbErrorMsg.append(getString(R.string.petition_verify_verifycode_empty))
                    .append("\n");
            isPass = false;
        }
        if (!isPass) {
            AlertDialogUtil.showAlertDialog(getContext()
                    , getString(R.string.petition_verify_alert)
                    , sbErrorMsg.toString()
            );
        }
        return isPass;
    }

    /**
     * Scales each bitmap whose longer side is ≥1500 so that side becomes 1500, keeping the aspect
     * ratio: 3000×2000 becomes 1500×1000, and 1200×2400 becomes 750×1500. Smaller bitmaps still go
     * through scaleBitmap at their own size. The results replace the images in al_file.
     */
    private void resizeFileList() {
        // 檔案超過1500縮成1500
        for (int i=0; i<al_file.size(); i++) {
            Bitmap bmFile = al_file.get(i).getImage();
            if (bmFile != null) {
                float height = bmFile.getHeight();
                float width = bmFile.getWidth();
                if (width >= height && width >= PetitionFormFragment.STANDARD_RESIZE_WIDTH) {
                    height = height / width * PetitionFormFragment.STANDARD_RESIZE_WIDTH;
                    width = PetitionFormFragment.STANDARD_RESIZE_WIDTH;
                } else if (height > width && height >= PetitionFormFragment.STANDARD_RESIZE_WIDTH) {
                    width = width / height * PetitionFormFragment.STANDARD_RESIZE_WIDTH;
                    height = PetitionFormFragment.STANDARD_RESIZE_WIDTH;
                }
                al_file.get(i).setImage(ImageUtil.scaleBitmap(bmFile, width, height));
            }
        }
    }

    /**
     * Trims and changes each newline to "<br/>", so "a\nb" becomes "a<br/>b".
     */
    private String replaceStringTag(String str) {
        String value = str;
        value = StringUtil.trim(value);
        value = value.replaceAll("\n", "<br/>");
        return value;
    }

    /**
     * Reverses replaceStringTag after a failed submission, so the stored place, reason and
     * description go back to their newline form.
     */
    private String resetStringTag(String str) {
        String value = str;
        value = StringUtil.trim(value);
        value = value.replaceAll("<br/>", "\n");
        return value;
    }

    ///////////////////////////////////////
    // 資料復原
    ///////////////////////////////////////

    @Override
    protected boolean onDataRecovery(ResponseData dataObj) {
        // When BaseFragment rejects the reply, nothing here runs and false is returned.
        if (!super.onDataRecovery(dataObj)) return false;
        try {
            // Replies are routed by request path, compared without regard to case.
            if (dataObj.getUrl().compareToIgnoreCase("app/petition/getVerifyImage.jsp") == 0) {
                JSONObject respBody = dataObj.getRespBody();
                if (respBody != null) {
                    VerifyImageInfo info = new VerifyImageInfo(respBody);
                    verifyToken = info.getValue("VerifyToken");
                    verifyImageURL = info.getValue("VerifyImageURL");
                    if (StringUtil.isNotBlank(verifyImageURL)) {
                        // The server returns a relative path, which is joined to the events server
                        // URL with "/".
                        verifyImageURL = String.format("%s/%s", getString(R.string.events_server_url), verifyImageURL);
                        ImageUtil.loadImagePicasso(m_ivVerifyCode, Uri.parse(verifyImageURL));
                        // For a guest, submit becomes usable only once a captcha image URL has
                        // arrived.
                        m_bFormSubmit.setEnabled(true);
                    }
                }
            }
            else if (dataObj.getUrl().compareToIgnoreCase("app/petition/checkVerifyImage.jsp") == 0) {
                JSONObject respBody = dataObj.getRespBody();
                if (respBody != null) {
                    CheckVerifyImageInfo info = new CheckVerifyImageInfo(respBody);
                    // On success, the casemag submission starts. On failure, the server's message
                    // is shown and a fresh captcha is fetched, whose reply re-enables submit.
                    if (info.isSuccess()) {
                        // 驗證成功，送Casemag資料
                        doCollectCasemagData();
                    }
                    else {
                        // 驗證失敗
                        AlertDialogUtil.showAlertDialog(getContext(), info.getValue("result"));
                        doGetVerifyImageAPI();
                    }
                }
            }
            else if (dataObj.getUrl().compareToIgnoreCase("app/json/casemag.jsp") == 0) {
                JSONObject respBody = dataObj.getRespBody();
                if (respBody != null) {
                    CasemagInfo info = new CasemagInfo(respBody);
                    String status = info.getValue("ResultStatus");
                    // On success, a confirmation is shown, and its button pops the back stack up
                    // to PetitionPortalFragment.
                    if ("success".equals(status)) {
                        AlertDialogUtil.showAlertDialog(getContext()
                                , getString(R.string.petition_form_submit_alert_title)
                                , getString(R.string.petition_form_submit_alert_text)
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        popFragmentUpTo(PetitionPortalFragment.class.getName());
                                    }
                                }
                        );
                    }
                    else {
                        // Even for a member, a new captcha request is sent here. Its reply is what
                        // turns submit back on after a rejected petition.
                        s_petitionReason = resetStringTag(s_petitionReason);
                        s_place = resetStringTag(s_place);
                        s_desc = resetStringTag(s_desc);
                        doGetVerifyImageAPI();
                        AlertDialogUtil.showAlertDialog(getContext(), info.getValue("Error"));
                    }
                }
                else {
                    // An empty casemag reply is logged as a RESPONSE error report, and submit is
                    // re-enabled so the user can retry.
                    ServiceFactory.getDbService().insertErrorReport(dataObj.getApiCode(), getClass().getName(), dataObj.getUrl(), DBErrorType.RESPONSE, new Exception(getString(R.string.requesting_err_msg_resp)), -1, "");
                    m_bFormSubmit.setEnabled(true);
                }
            }
            // Any path not matched above also returns true.
            return true;
        }
        catch (Exception e) {
            // Any exception thrown while parsing or handling the reply is printed and reported as
            // false.
            e.printStackTrace();
            return false;
        }
    }
}
