/*
 * Lets the user view, replace and upload a profile photo, and switch whether that photo is shown.
 * onCreateView builds the views and sizes them from the screen width, then posts a message so the
 * current photo is loaded from JsonDataItem. A picture from the camera or album is decoded and
 * passed to ScalePic, which displays it, writes a JPEG copy to the cache and stores that path in
 * photoPath. The confirm button uploads from that path on a background thread. The three result
 * launchers are registered as field initializers, and the handler must exist before the thread
 * that posts to it runs.
 */
package tw.gov.evneZo.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.PermissionUtil;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;

public class SettingProfilePhotoF extends Fragment implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    private static String TAG = "SettingProfilePhotoF";

    /**
     * Four top tab labels; setTabBar gives each a background, text and colour, then hides it with
     * GONE.
     */
    private TextView setProfile_pageSetCardTypeImg,setProfile_pageSetPushMessageImg,setProfile_pageUserFavoriteImg,setProfile_pageUserPhotoImg;

    private LinearLayout setProfile_pageContainer;

    private RelativeLayout headerContainer;

    private Switch myPhotoSwitch;

    /**
     * Static, so the reference outlives this fragment instance; each onCreateView replaces it with
     * the newly inflated view.
     */
    public static ImageView myPhotoSetImg; //我的大頭貼圖片

    private ImageView setProfileTakePic; //拍照圖片

    private ImageView setProfileFromAlbum; //相簿圖片

    private ImageView setProfileConfirm; //上傳圖片

    private ImageView setProfileReSet; //重置

    /**
     * Replaced by the list from JsonDataItem in setUserProfilePhoto; only the first entry is used
     * as the photo path.
     */
    private ArrayList<String> userProfilePicture; //後台回傳的user大頭貼路徑

    private Uri ImageUri;

    private String photoEncodeString;

    /**
     * Passed to HttpFileUpload together with the upload URL.
     */
    private final int api_code22 = 22;

    private Fragment userPhotoPage,
                     SettingSetCardF,
                     SettingPushMsgTypeF,
                     SettingMyFavoriteF;

    private RelativeLayout goback;

    /**
     * Cache path of the JPEG prepared for upload; the empty string means no photo is ready, and
     * upLoadProfilePhoto refuses to send in that case.
     */
    private String photoPath;

    /**
     * Filled with the default display metrics in initElements; heightPixels and widthPixels become
     * the width limits given to ScalePic.
     */
    private DisplayMetrics mPhone;

    private ContentResolver contentResolver;

    /**
     * Copied from MainActivity in initElements; every size and margin in setPosition and setTabBar
     * is derived from these with integer division.
     */
    private int width;
    private int height;

    private File photoFile;

    /**
     * MediaStore entry the camera writes into. It persists from openCamera to the capture result
     * and is set back to null once used or deleted, so the next capture creates a fresh entry.
     */
    private Uri cameraPicUri;

    /**
     * Created on first use by showLoadingPage and reused afterwards.
     */
    private Dialog pDialog;

    private View rootView;

    private ImageView myPhotoSetColumnPic; //佔版面的圖片

    private final String sp = "7dd19a1a5a0d2c";
    private final String end = "\r\n";
    private final String twoHyphens = "--";
    private final String boundary = "---------------------------";

    private String  KEY_IMAGE = "image",
                    KEY_NAME  = "name";

    private SetProfilePhotoThread setProfilePhotoThread;

    private SetProfilePhotoHandler setProfilePhotoHandler;

    /**
     * Tab backgrounds for the selected and unselected states, decoded once in initElements and
     * shared by all four tabs.
     */
    private  BitmapDrawable clickedDd = null,notClickDd = null;

    public SettingProfilePhotoF(){}

    /**
     * Builds the view tree, then loads the current photo. initElements must run first, because
     * setPosition reads width and the views it finds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_setting_profile_photo, container, false);

        initElements();

        setPosition();

        setButtonImg();

        // Created here, on the thread that runs onCreateView, so the no-argument Handler binds to
        // that thread's looper.
        setProfilePhotoHandler = new SetProfilePhotoHandler();

        setProfilePhotoThread = new SetProfilePhotoThread();

        // run() is called directly instead of start(), so sendEmptyMessage executes on this
        // thread. setUserProfilePhoto then runs from the message queue after onCreateView has
        // returned the inflated view.
        setProfilePhotoThread.run();

        return rootView;
    }

    /*
     *  方法：   初始化相關界面
     *  參數：   無傳入參數
     *  回傳：   無需回傳
     *  說明：
     */
    private void initElements(){
        // Fragment must be attached here, since getContext() supplies the resolver used later for
        // MediaStore inserts, deletes and reads.
        contentResolver = getContext().getContentResolver();

        MainActivity.showPageTitle( Setting.activity.getString(R.string.member_page_myPhoto_text) );

        width = MainActivity.width;
        height = MainActivity.height;

        setProfile_pageContainer = (LinearLayout) rootView.findViewById(R.id.setProfile_pageContainer);

        setProfile_pageSetCardTypeImg = (TextView) rootView.findViewById(R.id.setProfile_pageSetCardTypeImg);
        setProfile_pageSetPushMessageImg = (TextView) rootView.findViewById(R.id.setProfile_pageSetPushMessageImg);
        setProfile_pageUserFavoriteImg = (TextView) rootView.findViewById(R.id.setProfile_pageUserFavoriteImg);
        setProfile_pageUserPhotoImg = (TextView) rootView.findViewById(R.id.setProfile_pageUserPhotoImg);

        // Both drawables come from the same 100 by 100 sampled decode helper used for the buttons.
        clickedDd = new BitmapDrawable(MainActivity.decodeSampledBitmapFromResource(
                Setting.activity.getResources(), R.drawable.title_bar02, 100, 100) );

        notClickDd = new BitmapDrawable(MainActivity.decodeSampledBitmapFromResource(
                Setting.activity.getResources(), R.drawable.title_bar, 100, 100) );

        // The first three tabs are drawn unselected; the photo tab further down is the only one
        // marked as clicked.
        setTabBar(setProfile_pageSetCardTypeImg, notClickDd,Setting.activity.getString(R.string.set_card_tabA_text),false);

        setTabBar(setProfile_pageSetPushMessageImg, notClickDd,Setting.activity.getString(R.string.set_card_tabB_text),false);

        setTabBar(setProfile_pageUserFavoriteImg,notClickDd,Setting.activity.getString(R.string.set_card_tabC_text),false);

        //切換個人相片設定標籤
        setTabBar(setProfile_pageUserPhotoImg, clickedDd ,Setting.activity.getString(R.string.set_card_tabD_text),true);

        headerContainer = (RelativeLayout) rootView.findViewById(R.id.headerContainer);

        myPhotoSwitch = (Switch) rootView.findViewById(R.id.myPhotoSwitch);

        myPhotoSetImg = (ImageView) rootView.findViewById(R.id.myPhotoSet_img);

        setProfileTakePic = (ImageView) rootView.findViewById(R.id.setProfile_take_pic);

        setProfileFromAlbum = (ImageView) rootView.findViewById(R.id.setProfile_from_album);

        setProfileConfirm = (ImageView) rootView.findViewById(R.id.setProfileConfirm);

        setProfileReSet = (ImageView) rootView.findViewById(R.id.setProfileReSet); //重置

        // The back area of the layout, found by its id.
        goback = (RelativeLayout) rootView.findViewById(R.id.login_bt_back);

        goback.setOnClickListener(this);

        // Replaces the listener set just above, so a tap on the back area calls the activity's
        // onBackPressed instead of this fragment's onClick.
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Setting.activity.onBackPressed();
            }
        });

        //初始化photoPath
        photoPath = "";

        mPhone = new DisplayMetrics();

        // Fills mPhone with the current display size. The camera and album handlers read it when
        // choosing a scale limit.
        Setting.activity.getWindowManager().getDefaultDisplay().getMetrics(mPhone);

        //初始化記錄後台user的照片記錄
        userProfilePicture = new ArrayList<String>();

        // Called with the id from MainActivity.getReturnId().
        Normal_Login_page.getUserCards(MainActivity.getReturnId());

    }
    /*
     *  方法：   設定整體界面的界面位置
     *  參數：   無傳入參數
     *  回傳：   無需回傳
     *  說明：
     */
    private void setPosition(){
        // Worked sizes for width 1080: header margins 54, 54, 54, 27; photo area 972 by 720 (1080
        // - 108, 1080 - 360); camera and album buttons 486 by 180; confirm and reset buttons 1026
        // by 180.
        RelativeLayout.LayoutParams headerLayoutP = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        headerLayoutP.setMargins(width / 20, width / 20, width / 20, width / 40);

        headerContainer.setLayoutParams(headerLayoutP);

        RelativeLayout.LayoutParams photoSetLogoLp =
                new RelativeLayout.LayoutParams(width / 15,width / 15);
        photoSetLogoLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        RelativeLayout.LayoutParams photoSetLogoName =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,width / 15);

        RelativeLayout.LayoutParams myPhotoSwitchLp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,width / 15);
        myPhotoSwitchLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        myPhotoSwitch.setLayoutParams(myPhotoSwitchLp);

        // The switch state is set before the listener is attached, so restoring the saved state
        // does not fire onCheckedChanged or show its dialog.
        if(MainActivity.getUserPhotoShow()) {
            myPhotoSwitch.setChecked(true);
        } else {
            myPhotoSwitch.setChecked(false);
        }

        myPhotoSwitch.setOnCheckedChangeListener(this);

        RelativeLayout.LayoutParams myPhotoSetImgLp =
                new RelativeLayout.LayoutParams(width - width / 10,width - width / 3);
        myPhotoSetImgLp.setMargins(width / 20,0, width / 20,0);
        // The BELOW rules chain photo, button row, confirm and reset vertically by view id, so
        // each of those views needs an id in the layout.
        myPhotoSetImgLp.addRule(RelativeLayout.BELOW,headerContainer.getId());

        myPhotoSetImg.setLayoutParams(myPhotoSetImgLp);
        myPhotoSetImg.setAdjustViewBounds(true);

        RelativeLayout.LayoutParams setProfileTakePicLp =
                new RelativeLayout.LayoutParams(width / 2 - width / 20,width / 6);
        setProfileTakePicLp.setMargins(width / 20,width / 40,width / 40,0);
        setProfileTakePicLp.addRule(RelativeLayout.BELOW,myPhotoSetImg.getId());

        setProfileTakePic.setLayoutParams(setProfileTakePicLp);
        setProfileTakePic.setOnClickListener(this);

        RelativeLayout.LayoutParams setProfileFromAlbumLp =
                new RelativeLayout.LayoutParams(width / 2 - width / 20,width / 6);
        setProfileFromAlbumLp.setMargins(width / 40,width / 40,width / 20,0);
        setProfileFromAlbumLp.addRule(RelativeLayout.BELOW,myPhotoSetImg.getId());
        setProfileFromAlbumLp.addRule(RelativeLayout.RIGHT_OF,setProfileTakePic.getId());

        setProfileFromAlbum.setLayoutParams(setProfileFromAlbumLp);
        setProfileFromAlbum.setOnClickListener(this);

        RelativeLayout.LayoutParams setProfileConfirmLp =
                new RelativeLayout.LayoutParams(width - width / 20,width / 6);
        setProfileConfirmLp.addRule(RelativeLayout.BELOW,setProfileFromAlbum.getId());
        setProfileConfirmLp.setMargins(width / 20,width / 40,width / 20,0);

        setProfileConfirm.setLayoutParams(setProfileConfirmLp);
        setProfileConfirm.setOnClickListener(this);

        RelativeLayout.LayoutParams setProfileReSetLp =
                new RelativeLayout.LayoutParams(width - width / 20,width / 6);
        setProfileReSetLp.addRule(RelativeLayout.BELOW,setProfileConfirm.getId());
        setProfileReSetLp.setMargins(width / 20,width / 40,width / 20,0);

        setProfileReSet.setLayoutParams(setProfileReSetLp);

        // The reset button is hidden and made non-clickable at start.
        setProfileReSet.setVisibility(View.INVISIBLE);

        setProfileReSet.setClickable(false);



    }
    /*
     *  方法：   初始化按鈕圖片
     *  參數：   無傳入參數
     *  回傳：   無需回傳
     *  說明：
     */
    private void setButtonImg(){

        // Each button image is decoded through MainActivity's sampled decode at a 100 by 100
        // request, then stretched to its view with FIT_XY.
        setProfileTakePic.setImageBitmap(
                MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(),
                        R.drawable.bt_camera, 100, 100));

        setProfileTakePic.setScaleType(ImageView.ScaleType.FIT_XY);

        setProfileTakePic.setAdjustViewBounds(true);

        setProfileFromAlbum.setImageBitmap(
                MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(),
                        R.drawable.bt_album, 100, 100));

        setProfileFromAlbum.setScaleType(ImageView.ScaleType.FIT_XY);

        setProfileFromAlbum.setAdjustViewBounds(true);

        setProfileConfirm.setImageBitmap(
                MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(),
                        R.drawable.bt_apply, 100, 100));

        setProfileConfirm.setScaleType(ImageView.ScaleType.FIT_XY);

        setProfileConfirm.setAdjustViewBounds(true);



        setProfileReSet.setImageBitmap(
                MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(),
                        R.drawable.bt_again, 100, 100));

        setProfileReSet.setScaleType(ImageView.ScaleType.FIT_XY);

        setProfileReSet.setAdjustViewBounds(true);
    }

    /**
     * Shows the photo whose path comes first in JsonDataItem's list. A null list sends the app
     * back home, and an empty list leaves the view unchanged.
     */
    private void setUserProfilePhoto(){
        userProfilePicture = JsonDataItem.getInstance().getMyPhoto();
        if(userProfilePicture != null){
            if(userProfilePicture.size() > 0){
                try{
                    String userProfilePicturePath = userProfilePicture.get(0); //取得第一筆圖片路徑

                    Log.i(TAG,"userProfilePicturePath: "+userProfilePicturePath);

                    // An empty path means no photo is set, so a placeholder is shown, the show
                    // flag is turned off and the user is prompted to set a photo.
                    if(userProfilePicturePath.isEmpty()){

                        myPhotoSetImg.setImageBitmap(
                                MainActivity.decodeSampledBitmapFromResource(
                                        Setting.activity.getResources(), R.drawable.pic_bg, 100, 100));
                        MainActivity.setUserPhotoShow(false); //設定不顯示圖片
                        showToast(Setting.activity.getString(R.string.set_profile_photo_setMyPhoto_start_setting));
                    } else {

                        //若路徑存在先清除圖片後更換圖片
                        if(myPhotoSetImg != null) {
                            // Clears the old image so it is not left on screen while the online
                            // image loads.
                            myPhotoSetImg.setImageBitmap(null);
                        }

                        MainActivity.loadOnlineImage(Setting.Context, myPhotoSetImg,userProfilePicturePath);//載入線上圖片


                    }
                } catch (NullPointerException ne){
                    ne.printStackTrace();
                    Log.e(TAG,"沒有圖片路徑");
                }
            }
        } else{
            MainActivity.goBackHome();
        }

    }

    /**
     * Recycles the Bitmap behind the view's drawable, but only for a BitmapDrawable whose bitmap
     * is present. The view must not draw that bitmap afterwards.
     */
    private void recycleBitmap(ImageView iv){
        if(iv != null) {
            Drawable drawable = iv.getDrawable();

            if(drawable != null && drawable instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) drawable;
                Bitmap cBitmap = bd.getBitmap();

                if(cBitmap != null) {
                    cBitmap.recycle();
                }
            }
        }

    }

    /*
     *  方法：   利用指定的長寬度將圖片縮放
     *  參數：   mScaleBitmap(Bitmap) 原始圖片
     *           need(int) 最大寬度
     *  回傳：   無需回傳
     *  說明：   圖片存入暫存檔並記錄路徑
     */
    private void ScalePic(Bitmap mScaleBitmap,int need){

        // Only bitmaps wider than need are shrunk, with one factor on both axes so the aspect
        // ratio is kept. For need 1080 and a 3000 by 4000 image, scaleW is 0.36 and the shown copy
        // is 1080 by 1440.
        if(mScaleBitmap.getWidth()>need){
            float scaleW = (float) need /mScaleBitmap.getWidth();
            Matrix m = new Matrix();
            m.setScale(scaleW, scaleW);

            // The false filter flag selects nearest-neighbour sampling when the matrix is applied.
            Bitmap mBitmap2= Bitmap.createBitmap(mScaleBitmap, 0, 0, mScaleBitmap.getWidth(), mScaleBitmap.getHeight(), m, false);

            // This clears the bitmap currently shown in myPhotoSetImg. The new bitmap is set
            // immediately afterwards.
            myPhotoSetImg.setImageBitmap(null); //清除原本的圖片

            myPhotoSetImg.setImageBitmap(mBitmap2);

            try{
                //photoPath
                File f = new File(Setting.activity.getCacheDir(), "myPhoto");
                // The file name is fixed, so each call overwrites the previous cached photo;
                // createNewFile does nothing when the file already exists.
                f.createNewFile();

                //將圖片壓縮成位元組
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The JPEG is encoded at quality 80 into memory, then written to the cache file in
                // a single write.
                mScaleBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                byte[] bitmapdata = bos.toByteArray();

                //write the bytes in file
                FileOutputStream fos = new FileOutputStream(f);
                fos.write(bitmapdata);
                fos.flush();
                fos.close();

                Log.i(TAG,"f.getPath(): "+f.getPath());

                // photoPath is set only after the write succeeds, so an exception leaves it at its
                // earlier value.
                photoPath = f.getPath(); //取得新的圖片暫存位置

                Log.i(TAG,"f.getAbsolutePath(): "+f.getAbsolutePath());

            } catch(Exception e) {
                e.printStackTrace();
                Log.e(TAG,"error: "+e.toString());
            }
            Log.i(TAG,"mScaleBitmap.getConfig(): "+mBitmap2);

        } else{
            // Image already fits: it is cached the same way and shown at its decoded size.
            try{
                Log.i(TAG,"不需要縮放 ");

                myPhotoSetImg.setImageBitmap(null); //清除原本的圖片

                File f = new File(Setting.activity.getCacheDir(), "myPhoto");
                f.createNewFile();

                //將圖片壓縮成位元組
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                mScaleBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                byte[] bitmapdata = bos.toByteArray();

                //write the bytes in file
                FileOutputStream fos = new FileOutputStream(f);
                fos.write(bitmapdata);
                fos.flush();
                fos.close();

                photoPath = f.getPath(); //取得新的圖片暫存位置

                Log.i(TAG,"f.getPath(): "+f.getPath());
                Log.i(TAG,"f.toURI(): "+f.toURI());
                Log.i(TAG,"f.getAbsolutePath(): "+f.getAbsolutePath());
                myPhotoSetImg.setImageBitmap(mScaleBitmap);

            } catch(Exception e){
                e.printStackTrace();
            }

        }

    }
    /*
     *  方法：   顯示讀取畫面
     *  參數：   無傳入參數
     *  回傳：   無需回傳
     *  說明：
     */
    private void showLoadingPage(){
        // The dialog is built once and reused, so repeated uploads do not create new dialogs.
        if(pDialog == null) {
            pDialog = DialogUtils.createProgressDialog(Setting.activity,
                    Setting.activity.getString(R.string.loading_msg));
            pDialog.show();
        } else{
            pDialog.show();
        }
    }
    /*
     *  方法：   關閉讀取畫面
     *  參數：   無傳入參數
     *  回傳：   無需回傳
     *  說明：
     */
    private void hideLoadingPage(){
        // Requires that showLoadingPage has already created pDialog.
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /*
     *  方法：   設定背景圖片
     *  參數：   無傳入參數
     *  回傳：   無需回傳
     *  說明：
     */
    private void setBackGround(){

        // Passes the background URL from JsonDataItem, the root view, the screen size and the
        // "setBg" tag to Member_Login.
        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(), null, rootView,width,height,"setBg");

    }


    /*
     *  方法：   顯示AlertDialog
     *  參數：   message(String) 放入欲顯示的文字
     *  回傳：   視窗選擇後返回
     *  說明：
     */
    private void alertDialog(String tv_title,String message){
        // Not cancelable, so the dialog closes only through its single confirm button.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(Setting.activity);

        mBuilder.setTitle(tv_title);

        mBuilder.setMessage(message);

        mBuilder.setCancelable(false);

        mBuilder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mBuilder.show();
    }
    /*
     *  方法：   設定頁面頂部索引
     *  參數：   TextView view : 對應的索引欄位
     *           String text   : 欄位內容
     *           boolean isClicked : 判斷頁面是否點選
     *  回傳：
     *  說明：
     */
    private void setTabBar(TextView view,BitmapDrawable bd,String text,Boolean isClicked) {

        // Every tab gets the same layout of width/4 by height/15, e.g. 270 by 156 on a 1080 by
        // 2340 screen, and ends hidden.
        view.setBackground(bd);
        view.setGravity(Gravity.CENTER);
        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        view.setText(text);
        MainActivity.fixTextSize(view, 20);

        if (isClicked) {
            // Opaque white text marks the selected tab; the others use the set_card_tab_text_color
            // resource.
            view.setTextColor(0xFFFFFFFF);

        } else {
            view.setTextColor(Setting.activity.getResources().getColor(R.color.set_card_tab_text_color));

        }

        view.setOnClickListener(this);

        LinearLayout.LayoutParams layoutParams01 = new LinearLayout.LayoutParams(width / 4, height / 15);
        layoutParams01.setMargins(0, 0, 0, 0);//上下左右
        view.setLayoutParams(layoutParams01);
        view.setVisibility(View.GONE);
    }


    /*
     *  方法：   開啟相機權限與功能
     *  參數：
     *  回傳：
     *  說明：
     */
    public void openCamera() {
        // 檢查儲存權限
        if (PermissionUtil.saveFilePermission(getActivity())) {
            // Proceeds only when the storage permission check passes; otherwise nothing happens.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name));
            values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));
            // An existing entry is reused, so repeated taps before a result do not insert extra
            // MediaStore rows.
            if (cameraPicUri == null) {
                cameraPicUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            // 檢查相機權限
            PermissionUtil.checkCameraPermission(getActivity(), takeCameraResultLauncher, cameraPicUri,takePictureResultLauncher);
        }
    }

    /*
     *  方法：   開啟相簿權限與功能
     *  參數：
     *  回傳：
     *  說明：
     */
    public void openAlbum() {
        // 檢查相簿權限
        PermissionUtil.checkAlbumPermission(selectResultLauncher, false);
    }
    /*
     *  方法：   接收回傳資訊，利用相機更換頭像
     *  參數：
     *  回傳：
     */
    private ActivityResultLauncher takePictureResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                // Runs after the camera activity returns. On success the captured entry is
                // decoded; otherwise the empty entry is removed so no blank image stays in the
                // gallery.
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (cameraPicUri != null) {
                            // cameraPicUri is cleared after use, so a later openCamera inserts a
                            // new entry.
                            cameraSetImage(cameraPicUri);
                            cameraPicUri = null;
                        }
                    } else if (cameraPicUri != null) {
                        contentResolver.delete(cameraPicUri, null, null);
                        cameraPicUri = null;
                    }
                }
            }
    );
    /*
     *  方法：  開啟相機功能
     *  參數：
     *  回傳：
     */
    private ActivityResultLauncher takeCameraResultLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                // Permission callback: when the camera permission is granted, the capture starts
                // right away; when it is denied, nothing happens.
                @Override
                public void onActivityResult(Boolean isAllow) {
                    if (isAllow) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name));
                        values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes its full-size photo into this MediaStore entry.
                        // takePictureResultLauncher later reads that entry through cameraPicUri.
                        if (cameraPicUri == null) {
                            cameraPicUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        }
                        // EXTRA_OUTPUT makes the camera save the full-size photo to this entry
                        // rather than return a thumbnail in the result.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPicUri);
                        takePictureResultLauncher.launch(intent);
                    }
                }
            }
    );

    /*
     *  方法：   檢查相機讀取到的圖片資訊，進行排版
     *  參數：   uri(Uri) ：放入讀取到的資訊
     *  回傳：   無需回傳
     */
    private void cameraSetImage(Uri uri) {
        // Reads the full captured image through the resolver. Any Exception or OutOfMemoryError
        // from decoding or scaling ends in the catch below.
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
            myPhotoSetImg.setImageBitmap(null);
            // photoPath is cleared before scaling, so if ScalePic cannot write the cache file the
            // upload refuses to send.
            photoPath = "";
            Log.i(TAG, "path:" + uri.getPath());
            // Landscape images are limited by the screen height and portrait ones by the width. On
            // a 1080 by 2340 screen, a 4000 by 3000 photo is scaled by 0.585 to 2340 by 1755, and
            // a 3000 by 4000 one by 0.36 to 1080 by 1440.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                ScalePic(bitmap, mPhone.heightPixels);
            } else {
                ScalePic(bitmap, mPhone.widthPixels);
            }
        } catch (Exception | OutOfMemoryError e) {
            // Any failure to read the captured image is logged and reported to the user.
            e.printStackTrace();
            Log.e(TAG,"拍照或相簿選取錯誤: "+e.toString());
            showToast("讀取照片失敗");
        }
    }

    /*
     *  方法：   接收回傳資訊，利用相簿更換頭像
     *  參數：
     *  回傳：
     *  說明：
     */
    private ActivityResultLauncher selectResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Forwards only a successful result whose intent carries a data URI.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                    albumSetImage(result.getData());
                }
            }
    );

    /*
     *  方法：   檢查相簿讀取到的圖片資訊，進行排版
     *  參數：   intent(intent) ：放入讀取到的資訊
     *  回傳：   無需回傳
     */
    private void albumSetImage(Intent intent) {
        // Handles either a content URI or, when the URI is null, a Bitmap in the "data" extra,
        // then scales it the same way as the camera path.
        if(intent != null) {
            Log.i(TAG,"收到了相簿照片");
            Uri uri = intent.getData();
            Log.i(TAG, "uri:" + intent.getData());
            //路徑為空值
            if (uri == null) {
                Bitmap photo = null;
                Bundle extras = null;
                Log.i(TAG,"路徑為空值");
                extras = intent.getExtras();

                if (extras != null) {
                    photo = (Bitmap) extras.get("data");
                }

                ContentResolver cResolver = Setting.activity.getContentResolver();
                BitmapFactory.Options options = new BitmapFactory.Options();

                if (photo.getWidth() > photo.getHeight()) {
                    ScalePic(photo, mPhone.heightPixels);
                } else {
                    ScalePic(photo, mPhone.widthPixels);
                }
            } else {
                //路徑不為空值
                Log.i(TAG,"路徑不為空值");
                ContentResolver cResolver = Setting.activity.getContentResolver();
                BitmapFactory.Options options;

                Bitmap bitmap;

                try{
                    options = new BitmapFactory.Options();
                    // inSampleSize 2 halves each side when decoding, e.g. a 4000 by 3000 album
                    // image is decoded at 2000 by 1500. With a 2340 limit it then needs no further
                    // scaling.
                    options.inSampleSize = 2;
                    // try-with-resources closes the stream right after decoding, even when
                    // decodeStream throws.
                    try (InputStream in = cResolver.openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(in, null, options);
                    }

                    // decodeStream returns null for data it cannot decode; the user is then told
                    // the photo could not be read.
                    if (bitmap == null) {
                        Log.e(TAG,"拍照或相簿選取錯誤: bitmap is null");
                        showToast("讀取照片失敗");
                    } else if (bitmap.getWidth() > bitmap.getHeight()) {
                        ScalePic(bitmap, mPhone.heightPixels);
                    } else {
                        ScalePic(bitmap, mPhone.widthPixels);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG,"拍照或相簿選取錯誤: "+e.toString());
                }
            }
        } else{
            //沒有任何選取資訊
            Log.i(TAG,"data is null");
        }
    }

    /*
     *  方法：   更換user個人照片(上傳照片)
     *  參數：   無傳入參數
     *  回傳：   無需回傳
     *  說明：
     */
    private void upLoadProfilePhoto() {

        // Sends only after ScalePic has produced a cache file. Otherwise the user is prompted to
        // choose a photo first.
        if(!photoPath.isEmpty()) {
            showLoadingPage();

            // The upload runs off the UI thread so network I/O does not block it.
            Thread postMyPhoto = new Thread() {
                @Override
                public void run() {
                    super.run();

                    try{

                        Log.i(TAG,"photoPath: "+photoPath);

                        FileInputStream imageInputStream = new FileInputStream(photoPath);

                        // The upload URL is built by ServerUtils from the
                        // set_profile_photo_setMyPhoto_url string resource; the file goes up with
                        // the id from MainActivity.getReturnId().
                        HttpFileUpload httpFileUpload = new HttpFileUpload(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.set_profile_photo_setMyPhoto_url)), api_code22);

                        httpFileUpload.uploadProfilePhoto(imageInputStream, MainActivity.getReturnId());

                        //成功則重新設定user頭像
                        MainActivity.loadOnlineImage(Setting.Context,myPhotoSetImg,JsonDataItem.getInstance().getMyPhoto().get(0));

                        // On success the image reload is requested and the loading dialog is
                        // closed.
                        hideLoadingPage();

                    } catch(Exception e){
                        e.printStackTrace();
                        hideLoadingPage();

                        Log.e(TAG,"upLoadError: "+e.toString());

                        // The toast is posted through runOnUiThread because this code runs on the
                        // upload thread.
                        Setting.activity.runOnUiThread(() -> showToast("上傳失敗，請稍後再試"));
                    }


                }
            };

            postMyPhoto.start();
        } else{
            showToast(Setting.activity.getString(R.string.set_profile_photo_setMyPhoto_start_setting));
        }



    }
    /*
     *  方法：   顯示置中的提示訊息
     *  參數：   message(String) 欲顯示的文字
     *  回傳：   無需回傳
     *  說明：
     */
    private void showToast(String message){
        // Uses Setting.Context, not the fragment's context, and shows the message centred on the
        // screen.
        Toast toast = Toast.makeText(Setting.Context,message,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /*
     *  方法：   重置現有的頭像照片
     *  參數：   無傳入參數
     *  回傳：   無需回傳
     *  說明：
     */
    private void resetProfilePhoto() {

        Log.i(TAG,"setProfileReSet");
        // The source image is cleared and the placeholder set as the background, so the view shows
        // only the default picture.
        myPhotoSetImg.setImageDrawable(null);

        BitmapDrawable bd = new BitmapDrawable(Setting.activity.getResources(),
                MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(),
                        R.drawable.pic_bg, 100, 100));
        myPhotoSetImg.setBackground(bd);//設定真正的背景圖片
    }

    /*
     *  方法：   顯示AlertDialog
     *  參數：   message(String) 放入欲顯示的文字
     *  回傳：   視窗選擇後返回
     *  說明：
     */
    private void noCardExistAlertDialog(String tv_title,String message){
        // Unlike alertDialog, this one can be cancelled and has a second button that opens the
        // card binding guide.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(Setting.activity);

        mBuilder.setTitle(tv_title);

        mBuilder.setMessage(message);

        mBuilder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //綁定說明
        mBuilder.setNegativeButton("綁定說明", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // 開啟卡片綁定說明頁面
                Intent intent = new Intent(Intent.ACTION_VIEW);

                // The guide URL is built by ServerUtils from the card_register_info resource and
                // opened with ACTION_VIEW in whatever app handles it.
                intent.setData(Uri.parse(ServerUtils.getInstance().genMemberPathURL(Setting.activity.getString(R.string.card_register_info))));

                startActivity(intent);
            }
        });

        mBuilder.show();
    }
    /*
     *  方法：   設定界面圖層設定監聽器
     *  參數：   v (View) 對應的物件
     *  回傳：   無需回傳
     *  說明：
     */
    @Override
    public void onClick(View v) {
        // Serves the tabs, the camera and album buttons and confirm. Ids without a case, such as
        // the reset button, do nothing.
        switch (v.getId()) {
            case  R.id.setProfile_pageSetCardTypeImg :

                String loginToken = MainActivity.getLoginToken();

                // loginToken must be non-null here, or isEmpty throws. A logged-in user without a
                // card gets the binding dialog, and the card page does not open.
                if(!MainActivity.getIsUserHaveCard() && !loginToken.isEmpty()) {
                    noCardExistAlertDialog("",
                            Setting.activity.getString(R.string.not_corret_member_info));
                    return;
                }

                // The fragment manager is cleared before each tab switch; Member_Page then opens
                // the chosen fragment in frame_container under its tag.
                MainActivity.cleanFragmentManager();

                Member_Page.openFragment(SettingSetCardF,R.id.frame_container,"SettingSetCardF");


                break;
            case  R.id.setProfile_pageSetPushMessageImg :

                MainActivity.cleanFragmentManager();

                Member_Page.openFragment(SettingPushMsgTypeF,R.id.frame_container,"SettingPushMsgTypeF");

                break;
            case  R.id.setProfile_pageUserFavoriteImg :

                MainActivity.cleanFragmentManager();

                Member_Page.openFragment(SettingMyFavoriteF,R.id.frame_container,"SettingMyFavoriteF");


                break;
            case R.id.setProfile_from_album :
                openAlbum();

                break;
            case R.id.setProfile_take_pic:
                openCamera();

                break;
            case R.id.setProfileConfirm:
                upLoadProfilePhoto();

                break;
        }

    }
    /*
     *  方法：   監聽Switch開關，修改user照片是否公開
     *  參數：   buttonView(CompoundButton) 要使用的button
     *          isChecked(boole開啟狀況)
     *  回傳：  浮動提示框
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only myPhotoSwitch is handled. Each toggle stores the new visibility flag in
        // MainActivity and confirms it with a dialog.
        switch (buttonView.getId()){
            case R.id.myPhotoSwitch :
                if(isChecked){
                    MainActivity.setUserPhotoShow(true); //使用者頭像設定公開

                    alertDialog("","您已開啟相片顯示");
                }else {
                    MainActivity.setUserPhotoShow(false); //使用者頭像設定不公開

                    alertDialog("","您已關閉相片顯示");
                }
                break;
        }
    }
    /*
     *  方法：  保存頁面狀態
     *  參數：  outState(Bundle)
     *  回傳：
     *  說明：
     *
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Log.i(TAG,"onSaveInstanceState");

        // The URI string is saved under "cameraImageUri" only when ImageUri is non-null; nothing
        // is written otherwise.
        if(ImageUri != null){
            Log.i(TAG,"ImageUri != null");

            outState.putString("cameraImageUri",ImageUri.toString()); //圖片路徑

        } else{
            Log.i(TAG,"ImageUri ＝= null");
        }
    }

    /*
     *  方法：  銷毀頁面視圖
     *  參數：  無傳入參數
     *  回傳：
     *  說明：
     *
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Log.i(TAG,"onDestroyView");

    }
    /*
     *  方法：  銷毀頁面
     *  參數：  無傳入參數
     *  回傳：
     *  說明：
     *
     */
    @Override
    public void onDestroy() {
        // Clears the bitmaps held by this fragment's image views. myPhotoSetImg is static, so its
        // reference remains until the next onCreateView replaces it.
        super.onDestroy();

        Log.i(TAG,"onDestroy");
        //在這裡清除圖片
        myPhotoSetImg.setImageBitmap(null);

        setProfileTakePic.setImageBitmap(null);

        setProfileFromAlbum.setImageBitmap(null);

        setProfileConfirm.setImageBitmap(null);

        setProfileReSet.setImageBitmap(null);

    }


    /*
     *  類別： setProfilePhotoHandler
     *  說明： 收到訊息後更新user個人照片
     */
    @SuppressLint("HandlerLeak")
    private class SetProfilePhotoHandler extends Handler {
        /**
         * Handles only what == 1, posted by SetProfilePhotoThread. Any other message is passed to
         * the default handling.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Runs on the handler's looper thread, so setUserProfilePhoto can touch views there.
            if(msg.what == 1){
                setUserProfilePhoto(); //更新user個人照片
            }
        }
    }

    /*
     *  類別： setProfilePhotoThread
     *  說明： 傳訊息給handler更新user個人照片
     */
    private class SetProfilePhotoThread extends Thread {
        /**
         * Its only job is to post message 1. Because onCreateView calls run() directly, no
         * separate thread is started.
         */
        @Override
        public void run() {
            setProfilePhotoHandler.sendEmptyMessage(1);//傳出更新照片的訊息
        }
    }
}
