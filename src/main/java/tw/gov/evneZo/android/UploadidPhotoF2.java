/*
 * Builds a document-photo page as a title bar over a scroll area with one or two buttons;
 * Setting.photoType decides whether they cover an ID card (front and back), a driver's license
 * (front and back) or a health card (front only). A button click records the target slot in
 * Setting.idType and starts the camera flow. The camera writes into a MediaStore row held in
 * cameraPicUri, which the permission and capture callbacks share. On success the resolved file
 * path goes into the matching map of Setting.view_list_s and the button switches to the "ok"
 * background. onResume repaints the buttons from view_list_s, where a path of "none" marks a slot
 * still empty.
 */
package tw.gov.evneZo.android;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import tw.gov.evneZo.android.common.MagicFileChooser;
import tw.gov.evneZo.android.common.PermissionUtil;

/**
 * Acts as its own click listener for the upload buttons; the three result launchers are registered
 * as field initializers, which the AndroidX API requires before the fragment is started.
 */
public class UploadidPhotoF2 extends Fragment implements View.OnClickListener{

    private LinearLayout SmsCertificateContainer; //本頁layout
    private int width; //螢幕寬度
    private View rootView; //本頁view
    private String filePath; //圖片存放目錄
    /**
     * cameraPicUri is the MediaStore row the camera app writes into; openCamera, the permission
     * callback and the capture callback all read or replace it, and it is set back to null after
     * each capture result.
     */
    private Uri orgUri, cameraPicUri; //camera拍照url
    private Button button1, button2, button3; //button
    /**
     * Buttons in the order they were added, so index 0 is the front or only button and index 1 the
     * back; onResume depends on this order and on the list size.
     */
    private ArrayList<Button> btn_list; //btn list
    private String TAG = "UploadidPhotoF2"; //log標籤
    private final int textSize = 16; //font大小

    /**
     * -1 is the value of Activity.RESULT_OK, so both activity-result callbacks treat only a
     * successful return as a picture.
     */
    private final int api_code_1 = -1;
    private ContentResolver contentResolver; //ContentResolver

    /**
     * btn_list is created once per instance; onCreateView clears it, so re-creating the view does
     * not keep buttons from an earlier view.
     */
    public UploadidPhotoF2() {
        filePath = "";
        btn_list = new ArrayList<>();
    }

    /* 選取相簿圖片callback */
    private ActivityResultLauncher<Intent> selectResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a successful return whose intent carries a Uri is handled; a cancelled pick
                // leaves every slot as it was.
                if (result.getResultCode() == api_code_1){
                    Intent intent = result.getData();
                    if (intent != null && intent.getData() != null){
                        handleAlbumPicture(intent);
                    }
                }
            });

    /* 開啟相機權限callback */
    private ActivityResultLauncher<String> takeCameraResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean result) {
            // If permission is granted, the row created earlier (for example by openCamera) is
            // deleted before a fresh one is inserted, so only one pending row exists at a time; if
            // permission is denied, nothing changes and cameraPicUri keeps its old row.
            if (result){
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name));
                values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (cameraPicUri != null) contentResolver.delete(cameraPicUri, null, null);
                cameraPicUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // EXTRA_OUTPUT makes the camera app write the full image into this MediaStore row
                // rather than returning a thumbnail in the result intent.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPicUri);
                takePictureResultLauncher.launch(cameraIntent);
            }
        }
    });

    /* 拍照結果callback */
    private ActivityResultLauncher<Intent> takePictureResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // cameraPicUri is cleared after a successful capture so that the next permission
            // callback does not delete the row that now holds the photo.
            if (result.getResultCode() == api_code_1 && cameraPicUri != null){
                handleCameraPicture(cameraPicUri);
                cameraPicUri = null;
            } else if (result.getResultCode() != api_code_1 && cameraPicUri != null){
                contentResolver.delete(cameraPicUri, null, null);
                cameraPicUri = null;
            }
        }
    });


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_sms_certificate, container, false);
        // init must run first because it sets width and the container that the later steps use;
        // btn_list is cleared before addLayout adds buttons, so their indexes start at 0.
        init();
        btn_list.clear();
        setBackGround();
        addTitle();
        addLayout();
        return rootView;
    }

    private void init() {
        // width is copied from MainActivity.width; every size on this page is a fraction of it.
        contentResolver = getContext().getContentResolver();/* camera content resolver */
        width = MainActivity.width;

        MainActivity.showPageTitle(Setting.activity.getString(R.string.memberApplyAgreeTitle));

        // The root view is given the fixed height Setting.FRAGMENT_HEIGHT, and the container
        // inside it fills that height.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Setting.FRAGMENT_HEIGHT));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);//layout排列
        SmsCertificateContainer = rootView.findViewById(R.id.SmsCertificateContainer);
        SmsCertificateContainer.setLayoutParams(layoutParams);
        SmsCertificateContainer.setOrientation(LinearLayout.VERTICAL);
    }

    //設置本頁背景
    private void setBackGround(){
        rootView.setBackgroundColor(Color.WHITE);
    }

    //建置證件上傳標題
    private LinearLayout addTitle(){
        // With a height of 0 and weight 1, set against the scroll area's weight 12, the title row
        // takes 1/13 of the container height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);//layout排列
        layoutParams.weight = 1;
        LinearLayout linearLayout = new LinearLayout(Setting.activity);
        linearLayout.setBackgroundColor(Setting.activity.getResources().getColor(R.color.background_toolbar));
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Left cell weight 1, text weight 9, right spacer weight 1, so the text gets 9/11 of the
        // row; the empty right cell balances the back icon and keeps the text centred.
        layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 9;
        TextView textview  = new TextView(Setting.activity);
        textview.setLayoutParams(layoutParams);
        textview.setGravity(Gravity.CENTER_VERTICAL);
        textview.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        textview.setText("證件上傳");
        textview.setTextColor(Color.WHITE);
        MainActivity.fixTextSize(textview,18);

        layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);//layout排列
        layoutParams.weight = 1;
        RelativeLayout relativeLayout = new RelativeLayout(Setting.activity);
        relativeLayout.setLayoutParams(layoutParams);


        ImageView imageView = new ImageView(Setting.activity);
        imageView.setBackground(Setting.activity.getResources().getDrawable(R.drawable.bt_back));
        // Icon size is width/40 by width/20; for width 1080 that is 27 by 54 px, centred in its
        // cell by the rule below.
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(width/40, width/20);//layout排列
        imageView.setLayoutParams(imageLayoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Setting.activity.onBackPressed();
            }
        });
        imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);//layout排列
        layoutParams.weight = 1;
        LinearLayout linearLayout2 = new LinearLayout(Setting.activity);
        linearLayout2.setLayoutParams(layoutParams);

        // Children are added left to right: back icon cell, title text, empty spacer.
        linearLayout.addView(relativeLayout);
        linearLayout.addView(textview);
        linearLayout.addView(linearLayout2);


        return linearLayout;
    }

    private ScrollView addUserInfo(){
        //draw upload buttons
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);//layout排列
        // Side and top margins are width/50 and the bottom margin is width/10; for width 1080 that
        // is 21 px and 108 px.
        layoutParams.setMargins(width/50, width/50, width/50, width/10);
        layoutParams.weight = 12;
        ScrollView scrollView = new ScrollView(Setting.activity);
        scrollView.setLayoutParams(layoutParams);

        LinearLayout innerLayout;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);//layout排列
        innerLayout = new LinearLayout(Setting.activity);
        innerLayout.setLayoutParams(layoutParams);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        innerLayout.setBackgroundColor(Color.WHITE);
        // Making the inner layout clickable and focusable in touch mode lets it take focus and
        // touches on its blank areas.
        innerLayout.setClickable(true);
        innerLayout.setFocusableInTouchMode(true);

        innerLayout.addView(addBlank2()); //blank
        innerLayout.addView(addButton()); //button1
        innerLayout.addView(addBlank2()); //blank
        // The second button exists only for photoType 0 or 1; otherwise btn_list ends with a
        // single button, which onResume uses to recognise the health-card layout.
        if (Setting.photoType == 0 || Setting.photoType == 1) {
            innerLayout.addView(addButton2()); //button2
            innerLayout.addView(addBlank2()); //blank
        }

        scrollView.addView(innerLayout);


        return scrollView;
    }

    //addButton
    private LinearLayout addButton(){
        // Chooses the slot from photoType (0 → slot 0, 1 → slot 2, any other value → slot 4) and
        // gives the button the id that onClick maps back to that slot; Setting.view_list_s must
        // already hold a map with a "path" key at that index.
        Log.d("PhotoDebug", "addButton()");
        LinearLayout linearLayout = new LinearLayout(Setting.activity);

        // Row height is width/6 and button width is (int)(width/1.2); for width 1080 that is a 180
        // px row with a 900 px button filling it by weight.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width/6);//layout排列
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        layoutParams = new LinearLayout.LayoutParams((int)(width/1.2), 0);//layout排列
        layoutParams.weight = 1;

        button1 = new Button(Setting.activity);
        if (Setting.photoType == 0) {
            // A path other than "none" means a photo is already stored, so the button starts with
            // the "ok" background.
            if (!Setting.view_list_s.get(0).get("path").equals("none")) {
                button1.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button1.setText(Setting.activity.getResources().getText(R.string.idCardFileFront));
            } else {
                button1.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
                button1.setText(Setting.activity.getResources().getText(R.string.idCardFileFront));
            }
            // Ids 0, 3 and 5 are the cases in onClick for ID front, license front and health card.
            button1.setId(0);
        } else if (Setting.photoType == 1){
            if (!Setting.view_list_s.get(2).get("path").equals("none")) {
                button1.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button1.setText(Setting.activity.getResources().getText(R.string.driveCardFileFront));
            } else {
                button1.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
                button1.setText(Setting.activity.getResources().getText(R.string.driveCardFileFront));
            }
            button1.setId(3);
        }else{
            if (!Setting.view_list_s.get(4).get("path").equals("none")) {
                button1.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button1.setText(Setting.activity.getResources().getText(R.string.healCardFileFront));
            } else {
                button1.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
                button1.setText(Setting.activity.getResources().getText(R.string.healCardFileFront));
            }
            button1.setId(5);
        }


        MainActivity.fixButtonTextSize(button1, textSize);
        button1.setTextColor(Color.WHITE);
        button1.setLayoutParams(layoutParams);
        button1.setOnClickListener(this);
        btn_list.add(button1);

        linearLayout.addView(button1);

        return linearLayout;
    }

    //addButton2
    private LinearLayout addButton2(){
        // Back-side button: ID back reads slot 1 and uses id 2, license back reads slot 3 and uses
        // id 4.
        Log.d("PhotoDebug", "addButton2()");
        LinearLayout linearLayout = new LinearLayout(Setting.activity);

        // Any other photo type gets an empty layout and nothing is added to btn_list, so the list
        // keeps one button.
        if (Setting.photoType != 0 && Setting.photoType != 1){
            return linearLayout;
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width/6);//layout排列
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        layoutParams = new LinearLayout.LayoutParams((int)(width/1.2), 0);//layout排列
        layoutParams.weight = 1;

        button2 = new Button(Setting.activity);
        if (Setting.photoType == 0) {
            if (!Setting.view_list_s.get(1).get("path").equals("none")) {
                button2.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button2.setText(Setting.activity.getResources().getText(R.string.idCardFileBack));
            } else {
                button2.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
                button2.setText(Setting.activity.getResources().getText(R.string.idCardFileBack));
            }
            // The id is 2, not 1, because onClick uses case 2 for the ID card back.
            button2.setId(2);
        } else if (Setting.photoType == 1) {
            if (!Setting.view_list_s.get(3).get("path").equals("none")) {
                button2.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button2.setText(Setting.activity.getResources().getText(R.string.driveCardFileBack));
            } else {
                button2.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
                button2.setText(Setting.activity.getResources().getText(R.string.driveCardFileBack));
            }
            button2.setId(4);
        }else{
           button2.setVisibility(View.GONE);
        }
        button2.setLayoutParams(layoutParams);
        button2.setOnClickListener(this);

        MainActivity.fixButtonTextSize(button2, textSize);
        button2.setTextColor(Color.WHITE);
        btn_list.add(button2);

        linearLayout.addView(button2);

        return linearLayout;
    }

    //addButton3
    private LinearLayout addButton3(){
        // Builds a back button with its own listener, so the fragment's onClick is never reached
        // through its id of 5; the row is width/5 high and the button (width/3 + width/4) wide,
        // for width 1080 that is 216 px by 630 px.
        Log.d("PhotoDebug", "addButton3");
        LinearLayout linearLayout = new LinearLayout(Setting.activity);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width/5);//layout排列
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        layoutParams = new LinearLayout.LayoutParams((width/3 + width/4), 0);//layout排列
        layoutParams.weight = 1;

        button3 = new Button(Setting.activity);
        button3.setBackground(Setting.activity.getResources().getDrawable(R.drawable.bg));
        button3.setId(5);
        button3.setLayoutParams(layoutParams);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上一頁
                ((MainActivity)getActivity()).onBackPressed();
            }
        });

        btn_list.add(button3);

        linearLayout.addView(button3);

        return linearLayout;
    }

    //add white space for scrollview
    private LinearLayout addBlank(){
        //add
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width/3);//layout排列
        // Spacer of height width/3, 360 px for width 1080.
        LinearLayout linearLayout = new LinearLayout(Setting.activity);
        linearLayout.setLayoutParams(layoutParams);

        return linearLayout;
    }

    private LinearLayout addBlank2(){
        //add
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width/20);//layout排列
        // Spacer of height width/20, 54 px for width 1080, placed above, between and below the
        // upload buttons.
        LinearLayout linearLayout = new LinearLayout(Setting.activity);
        linearLayout.setLayoutParams(layoutParams);

        return linearLayout;
    }

    private LinearLayout addBlank3(){
        //add
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width/20);//layout排列
        // Same height as addBlank2, width/20.
        LinearLayout linearLayout = new LinearLayout(Setting.activity);
        linearLayout.setLayoutParams(layoutParams);

        return linearLayout;
    }

    //重置本頁資訊
    private void addLayout(){
        //本頁layout
        SmsCertificateContainer.addView(addTitle()); //標題
        // The title is added before the scroll area, so it sits on top in the vertical container.
        SmsCertificateContainer.addView(addUserInfo()); //上傳按鈕
    }

    @Override
    public void onClick(View view) {
        // Maps button ids to the slot index in Setting.idType: 0→0, 2→1, 3→2, 4→3, 5→4; other ids
        // are ignored. Where idType is set after openCamera, it is still in place in time, because
        // the handlers that read it run only once the launched activity returns.
        switch (view.getId()){
            case 0: //識別證正面
                Setting.idType = 0;
                openCamera();
                break;

            case 2: //識別證反面
                Setting.idType = 1;
                openCamera();
                break;

            case 3: //駕照正面
                openCamera();
                Setting.idType = 2;
                break;

            case 4: //駕照反面
                openCamera();
                Setting.idType = 3;
                break;
            case 5: //健保卡卡面
                openCamera();
                Setting.idType = 4;
                break;

        }
    }

    /* open camera */
    public void openCamera() {
        // The camera flow starts only if saveFilePermission reports true; a MediaStore row is
        // inserted up front and passed with both launchers to
        // PermissionUtil.checkCameraPermission, and if the permission callback then runs, it
        // replaces this row.
        if(PermissionUtil.saveFilePermission(getActivity())){
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name));
            values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));
            cameraPicUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            PermissionUtil.checkCameraPermission(getActivity(), takeCameraResultLauncher,
                    cameraPicUri , takePictureResultLauncher);
        }
    }

    /* open album */
    public void openAlbum() {
        // Album results come back through selectResultLauncher, which passes successful picks to
        // handleAlbumPicture.
        PermissionUtil.checkAlbumPermission(selectResultLauncher,false);
    }

    /* 取得相機照片地址 */
    private void setUri() {
        // Builds a file name from the external storage root plus "Captured", the current time in
        // milliseconds and ".jpg", so each call gets a new name.
        filePath = Environment.getExternalStorageDirectory().getPath() + "/Captured" + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            orgUri = FileProvider.getUriForFile(Setting.activity, Setting.activity.getString(R.string.file_provider_id), new File(filePath));
        } else {
            orgUri = Uri.fromFile(new File(filePath));
        }
    }

    /* 相機回傳 */
    private void handleCameraPicture(Uri cameraPicUri) {
        // Resolves cameraPicUri to a file path through getCompressPath, as the album branch does.
        try {

            // This logs the path part of the content Uri, not the resolved file path.
            Log.d(TAG, "filepath : " + cameraPicUri.getPath());
            HashMap<String, String> map = new HashMap<>();
            // The new map replaces the whole slot entry; if resolving the path throws, the catch
            // below is reached before any slot or button changes.
            map.put("path", getCompressPath(cameraPicUri));

            // idType 0, 2 and 4 update button1 and idType 1 and 3 update button2, matching the
            // slots that addButton and addButton2 read; any other idType stores nothing.
            if (Setting.idType == 0){ //ID正面
                Setting.view_list_s.set(0, map);
                button1.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button1.setText(Setting.activity.getResources().getText(R.string.idCardFileFront));
            }else if (Setting.idType == 1){ //ID反面
                Setting.view_list_s.set(1, map);
                button2.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button2.setText(Setting.activity.getResources().getText(R.string.idCardFileBack));
            }else if (Setting.idType == 2){ //駕照正面
                Setting.view_list_s.set(2, map);
                button1.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button1.setText(Setting.activity.getResources().getText(R.string.driveCardFileFront));
            }else if (Setting.idType == 3){ //駕照反面
                Setting.view_list_s.set(3, map);
                button2.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button2.setText(Setting.activity.getResources().getText(R.string.driveCardFileBack));
            }else if (Setting.idType == 4){ //健保卡卡面
                Setting.view_list_s.set(4, map);
                button1.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button1.setText(Setting.activity.getResources().getText(R.string.healCardFileFront));
            }

            Log.d("PhotoDebug", "" + Setting.view_list_s.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 相簿回傳 */
    private void handleAlbumPicture(Intent data) {
        // Same slot and button mapping as the camera handler, using the Uri the picker returned.
        Log.d("PhotoDebug", "handleAlbumPicture");
        try {
            Uri uri = data.getData();
            HashMap<String, String> map = new HashMap<>();
            map.put("path", getCompressPath(uri));

            if (Setting.idType == 0){ //ID正面
                Setting.view_list_s.set(0, map);
                button1.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button1.setText(Setting.activity.getResources().getText(R.string.idCardFileFront));
            }else if (Setting.idType == 1){ //ID反面
                Setting.view_list_s.set(1, map);
                button2.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button2.setText(Setting.activity.getResources().getText(R.string.idCardFileBack));
            }else if (Setting.idType == 2){ //駕照正面
                Setting.view_list_s.set(2, map);
                button1.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button1.setText(Setting.activity.getResources().getText(R.string.driveCardFileFront));
            }else if (Setting.idType == 3){ //駕照反面
                Setting.view_list_s.set(3, map);
                button2.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button2.setText(Setting.activity.getResources().getText(R.string.driveCardFileBack));
            }else if (Setting.idType == 4){ //健保卡卡面
                Setting.view_list_s.set(4, map);
                button1.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                button1.setText(Setting.activity.getResources().getText(R.string.healCardFileFront));
            }

            Log.d("PhotoDebug", "" + Setting.view_list_s.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 取得圖片網址 *
     * parm Uri uri
     */
    private String getCompressPath(Uri uri){
        // First asks the content resolver for the MediaStore DATA column; if the query yields no
        // cursor, the path is set to "", and an empty or null path is turned into an exception so
        // that the catch falls back to MagicFileChooser.
        String path;

        try {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = Setting.activity.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    // getColumnIndexOrThrow throws if the column is absent, and on an empty cursor
                    // getString fails because the result of moveToFirst is not checked; both cases
                    // also end in the fallback.
                    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                    cursor.moveToFirst();
                    path = cursor.getString(columnIndex);
                } finally {
                    // The finally block closes the cursor even when reading the column throws.
                    cursor.close();
                }
            } else {
                path = "";
            }
            if (path == null || "".equals(path)) {
                throw new Exception();
            }
        } catch (Exception e) {
            // fall back to resolving the file from the uri
            path = MagicFileChooser.getFileFromUri(Setting.Context, uri, true).getPath();
        }

        return path;
    }

    @Override
    public void onResume() {
        // Repaints the buttons from Setting.view_list_s each time the page resumes, so paths
        // changed elsewhere are reflected; btn_list is already filled because onCreateView runs
        // before onResume.
        super.onResume();

        Log.d("PhotoDebug", "onResume");

        // The size check comes first, so a one-button list is always painted from slot 4 (health
        // card), whatever photoType holds.
        if (btn_list.size() == 1){
            if (!Setting.view_list_s.get(4).get("path").equals("none")) {
                btn_list.get(0).setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                btn_list.get(0).setText(Setting.activity.getResources().getText(R.string.healCardFileFront));
            } else {
                btn_list.get(0).setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
                btn_list.get(0).setText(Setting.activity.getResources().getText(R.string.healCardFileFront));
            }
        }else if (Setting.photoType == 0) {
            if (!Setting.view_list_s.get(0).get("path").equals("none")) {
                btn_list.get(0).setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                btn_list.get(0).setText(Setting.activity.getResources().getText(R.string.idCardFileFront));
            } else {
                btn_list.get(0).setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
                btn_list.get(0).setText(Setting.activity.getResources().getText(R.string.idCardFileFront));
            }

            if (!Setting.view_list_s.get(1).get("path").equals("none")) {
                btn_list.get(1).setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                btn_list.get(1).setText(Setting.activity.getResources().getText(R.string.idCardFileBack));
            } else {
                btn_list.get(1).setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
                btn_list.get(1).setText(Setting.activity.getResources().getText(R.string.idCardFileBack));
            }
        }else if (Setting.photoType == 1) {
            if (!Setting.view_list_s.get(2).get("path").equals("none")) {
                btn_list.get(0).setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                btn_list.get(0).setText(Setting.activity.getResources().getText(R.string.driveCardFileFront));
            } else {
                btn_list.get(0).setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
                btn_list.get(0).setText(Setting.activity.getResources().getText(R.string.driveCardFileFront));
            }

            if (!Setting.view_list_s.get(3).get("path").equals("none")) {
                btn_list.get(1).setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                btn_list.get(1).setText(Setting.activity.getResources().getText(R.string.driveCardFileBack));
            } else {
                btn_list.get(1).setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
                btn_list.get(1).setText(Setting.activity.getResources().getText(R.string.driveCardFileBack));
            }
        }else if (Setting.photoType == 2) {
            // This branch reads slot 4 like the single-button branch above, and is reached only
            // when btn_list does not hold exactly one button.
            if (!Setting.view_list_s.get(4).get("path").equals("none")) {
                btn_list.get(0).setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
                btn_list.get(0).setText(Setting.activity.getResources().getText(R.string.healCardFileFront));
            } else {
                btn_list.get(0).setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
                btn_list.get(0).setText(Setting.activity.getResources().getText(R.string.healCardFileFront));
            }
        }

    }
}
