/*
 * Builds a document-upload screen and starts the upload of the photos the user has picked. The
 * photos are tracked in five slots in the shared list Setting.view_list_s, and a "path" of "none"
 * marks an empty slot. The first three buttons record a type in Setting.photoType and open another
 * screen. The send button checks which slots are filled, opens a stream for each filled file into
 * filelist and Setting.fil_LIST at the matching index, and calls hfu.sendUserIdPic(). Static
 * helpers read the EXIF rotation of a photo, turn it upright, and rescale it to a JPEG in the
 * cache folder.
 */
package tw.gov.evneZo.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;

/**
 * Each tap is routed through the single onClick below, which switches on the view id set in
 * addButton.
 */
public class UploadidPhotoF extends Fragment implements View.OnClickListener {
    /**
     * The uploader is built for the "/api/applyAdvance" path of the server URL each time the view
     * is created.
     */
    private HttpFileUpload hfu;
    private View rootView;
    private LinearLayout SmsCertificateContainer;
    private Fragment fragment;
    /**
     * This flag is static, so it is shared by every instance of this fragment and keeps its value
     * after the fragment is destroyed.
     */
    public static boolean isClickSend;
    private String TAG="Mira";
    /**
     * This size is passed to fixButtonTextSize for all four buttons.
     */
    private final int textSize = 16;

    /**
     * Copied from MainActivity.width in init; every row height, margin and icon size below is a
     * fraction of it, so init must run before any builder method.
     */
    private int width ;
    /**
     * Holds one stream per slot, or null for an empty slot, in the same order as Setting.fil_LIST.
     */
    ArrayList <FileInputStream> filelist=new ArrayList<>();
    /**
     * A running total of the selected files' sizes in bytes; each long length is cast to int as it
     * is added.
     */
    int mTotalSize=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        hfu = new HttpFileUpload(ServerUtils.getInstance().genOpenIdPathURL("/api/applyAdvance"), -1);
        // This runs before any button is built, because addButton and onClick read slots 0 to 4
        // and would fail on a shorter list.
        addDefaultData();
        rootView = inflater.inflate(R.layout.fragment_sms_certificate,container,false);
        init();
        setBackGround();
        addTitle();
        addTitle2();
        // addLayout builds the three rows that are attached to the container; it relies on init
        // having found SmsCertificateContainer and set width.
        addLayout();
        return rootView;
    }

    private void addDefaultData()
    {
        // The list is only filled when it is empty, so paths chosen on an earlier visit survive
        // when this view is rebuilt.
        if(Setting.view_list_s.size() == 0)
        {
            // The bound is inclusive, so five slots numbered 0 to 4 are created.
            for (int i = 0; i <= 4; i++)
            {
                HashMap<String, String> map = new HashMap<>();
                map.put("path", "none");
                Setting.view_list_s.add(map);
            }
        }
    }

    /**
     * Gives each resized cache file a distinct name within one fragment instance; a new instance
     * starts again at 0.
     */
    private int cacheFileCount = 0;
    private void init()
    {
        width = MainActivity.width;
        MainActivity.showPageTitle(Setting.activity.getString(R.string.memberApplyAgreeTitle));
        // The root view takes the shared fragment height, which the weighted rows below divide
        // among themselves.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Setting.FRAGMENT_HEIGHT));
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        SmsCertificateContainer = (LinearLayout)rootView.findViewById(R.id.SmsCertificateContainer);
        SmsCertificateContainer.setLayoutParams(linearLayoutParams);
        SmsCertificateContainer.setOrientation(LinearLayout.VERTICAL);
    }

    private void setBackGround()
    {
        rootView.setBackgroundColor(Color.WHITE);
    }

    private LinearLayout addTitle()
    {
        // Height 0 with weight 1 lets the parent share its height by weight: title 1, instructions
        // 1, scroll area 11.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        linearLayoutParams.weight = 1;

        LinearLayout linearLayout = new LinearLayout(Setting.activity);
        linearLayout.setBackgroundColor(Setting.activity.getResources().getColor(R.color.background_toolbar));
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // The back icon cell, the title text and an empty right cell have weights 1, 9 and 1, so
        // the title stays centred between two equal side cells.
        LinearLayout.LayoutParams paramsTxv = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsTxv.weight = 9;

        TextView txvInfo= new TextView(Setting.activity);
        txvInfo.setLayoutParams(paramsTxv);
        txvInfo.setGravity(Gravity.CENTER_VERTICAL);
        txvInfo.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        txvInfo.setText("證件上傳");
        txvInfo.setTextColor(Color.WHITE);
        MainActivity.fixTextSize(txvInfo, 18);

        LinearLayout.LayoutParams imgBackBtn = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        imgBackBtn.weight = 1;

        RelativeLayout ImgBackRe = new RelativeLayout(Setting.activity);
        ImgBackRe.setLayoutParams(imgBackBtn);

        ImageView imgBack = new ImageView(Setting.activity);
        imgBack.setBackground(Setting.activity.getResources().getDrawable(R.drawable.bt_back));
        // On a 1080-pixel-wide screen the back icon is 27 by 54 pixels.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(width/40,width/20);
        imgBack.setLayoutParams(rlp);
        ImgBackRe.addView(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Setting.activity.onBackPressed();
            }
        });
        // The value -1 is RelativeLayout.TRUE. The rule is added after setLayoutParams, but the
        // params object is the same one, so it still applies when the view is laid out.
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT,-1);

        LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT);
        paramsRight.weight = 1;

        LinearLayout layoutRight = new LinearLayout(Setting.activity);
        layoutRight.setLayoutParams(paramsRight);

        linearLayout.addView(ImgBackRe);
        linearLayout.addView(txvInfo);
        linearLayout.addView(layoutRight);

        return linearLayout;
    }

    private LinearLayout addTitle2()
    {
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        linearLayoutParams.weight = 1;

        LinearLayout linearLayout = new LinearLayout(Setting.activity);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams paramsTxv = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        // The cells are weighted 1, 7 and 1, so the instruction text takes about 78% of the width,
        // centred.
        paramsTxv.weight = 7;


        TextView txvInfo2= new TextView(Setting.activity);
        txvInfo2.setLayoutParams(paramsTxv);
        txvInfo2.setGravity(Gravity.CENTER_VERTICAL);
        txvInfo2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        txvInfo2.setText("請上傳您的身分證及第二證件(健保卡或駕照)");
        txvInfo2.setTextColor(Setting.activity.getResources().getColor(R.color.text_purple));
        MainActivity.fixTextSize(txvInfo2, 16);

        LinearLayout.LayoutParams paramsLeft = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsLeft.weight = 1;
        LinearLayout layoutLeft = new LinearLayout(Setting.activity);
        layoutLeft.setLayoutParams(paramsLeft);

        LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsRight.weight = 1;
        LinearLayout layoutRight = new LinearLayout(Setting.activity);
        layoutRight.setLayoutParams(paramsRight);

        linearLayout.addView(layoutLeft);
        linearLayout.addView(txvInfo2);
        linearLayout.addView(layoutRight);

        return linearLayout;
    }


    private ScrollView addUserInfo()
    {
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // The bottom margin of width/10 is taken out of the space before the weights divide it.
        linearLayoutParams.setMargins(width / 50, 0, width / 50, width / 10);
        linearLayoutParams.weight = 11;

        ScrollView scrollView = new ScrollView(Setting.activity);
        scrollView.setLayoutParams(linearLayoutParams);

        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        LinearLayout linearLayout2 = new LinearLayout(Setting.activity);
        linearLayout2.setLayoutParams(linearLayoutParams2);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setBackgroundColor(Color.WHITE);
        // Being clickable and focusable in touch mode, the column can take focus when the empty
        // area is tapped.
        linearLayout2.setClickable(true);
        linearLayout2.setFocusableInTouchMode(true);
        // Buttons 0 to 3 are separated by gaps of width/20, and a final blank of width/3 leaves
        // room under the send button.
        linearLayout2.addView(addButton(0));
        linearLayout2.addView(addBlank2());
        linearLayout2.addView(addButton(1));
        linearLayout2.addView(addBlank2());
        linearLayout2.addView(addButton(2));
        linearLayout2.addView(addBlank2());
        linearLayout2.addView(addButton(3));
        linearLayout2.addView(addBlank2());
        linearLayout2.addView(addBlank());
        scrollView.addView(linearLayout2);
        return scrollView;
    }

    private LinearLayout addButton(int count)
    {
        LinearLayout layout = new LinearLayout(Setting.activity);
        // Each button row is width/6 tall. The button is width/1.2 wide and uses weight 1 to fill
        // the row's height. On a 1080-pixel screen that is a 900 by 180 button.
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 6));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(width / 1.2), 0);
        params.weight = 1f;

        Button button = new Button(Setting.activity);
        if(count==0)
        {
            // Button 0 shows the ok background only when both slot 0 and slot 1 hold a path.
            if(Setting.view_list_s.get(0).get("path").equals("none") || Setting.view_list_s.get(1).get("path").equals("none"))
            {
                button.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
            }else{
                button.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
            }
            button.setText(Setting.activity.getResources().getText(R.string.idCardFile));
            MainActivity.fixButtonTextSize(button, textSize);
            button.setId(0);
            button.setOnClickListener(this);
        }else if(count==1){
            // Button 1 uses slots 2 and 3 in the same way.
            if(Setting.view_list_s.get(2).get("path").equals("none") || Setting.view_list_s.get(3).get("path").equals("none"))
            {
                button.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
            }else{
                button.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
            }
            button.setText(Setting.activity.getResources().getText(R.string.driveCardFile));
            MainActivity.fixButtonTextSize(button, textSize);
            button.setId(1);
            button.setOnClickListener(this);
        }else if(count==2){
            // Button 2 depends on slot 4 alone.
            if(Setting.view_list_s.get(4).get("path").equals("none"))
            {
                button.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
            }else{
                button.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background_ok));
            }
            button.setText(Setting.activity.getResources().getText(R.string.healCardFile));
            MainActivity.fixButtonTextSize(button, textSize);
            MainActivity.fixButtonTextSize(button, textSize);
            button.setId(2);
            button.setOnClickListener(this);
        }else{
            // The send button always keeps the plain background.
            button.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
            button.setText(Setting.activity.getResources().getText(R.string.sendRequestFile));
            button.setId(3);
            button.setOnClickListener(this);
            MainActivity.fixButtonTextSize(button, textSize);
        }



        button.setTextColor(Color.WHITE);
        button.setLayoutParams(params);
        button.setOnClickListener(this);
        // The id is set to count for every branch, and onClick uses that value to choose its case.
        button.setId(count);
        layout.addView(button);
        return layout;
    }

    private LinearLayout addBlank()
    {
        // On a 1080-pixel screen this spacer is 360 pixels tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 3);
        LinearLayout linearLayout = new LinearLayout(Setting.activity);
        linearLayout.setLayoutParams(params);
        return linearLayout;
    }

    private LinearLayout addBlank2()
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 20);
        LinearLayout linearLayout = new LinearLayout(Setting.activity);
        linearLayout.setLayoutParams(params);
        return linearLayout;
    }

    private void addLayout()
    {
        SmsCertificateContainer.addView(addTitle());
        SmsCertificateContainer.addView(addTitle2());
        SmsCertificateContainer.addView(addUserInfo());
    }

    @Override
    public void onClick(View v) {
        // The ids are the plain numbers 0 to 3 set by addButton.
        int id = v.getId();
        switch(id)
        {
            case 0:
                // The value stored is the id of the tapped button, and the same target screen is
                // opened in all three cases.
                Setting.photoType = 0;
                Member_Page.openFragment(fragment, R.id.frame_container, "UploadidPhotoF2");
                break;

            case 1:
                Setting.photoType = 1;
                Member_Page.openFragment(fragment, R.id.frame_container, "UploadidPhotoF2");
                break;

            case 2:
                Setting.photoType = 2;
                Member_Page.openFragment(fragment, R.id.frame_container, "UploadidPhotoF2");
                break;

            case 3:
                String check0="";String check1="";String check2="";String check3="";String check4="";
                boolean allReady = false;
                check0=Setting.view_list_s.get(0).get("path");
                check1=Setting.view_list_s.get(1).get("path");
                check2=Setting.view_list_s.get(2).get("path");
                check3=Setting.view_list_s.get(3).get("path");
                check4=Setting.view_list_s.get(4).get("path");
                // The ID card (both sides) is required before any other check
                if(!check0.equals("none") && !check1.equals("none")){
                    // With slots 0 and 1 already filled, these four tests together give allReady
                    // exactly when slot 4 is filled or both slots 2 and 3 are filled. For example,
                    // slots 0, 1 and 2 filled but 3 and 4 empty leaves allReady false and shows
                    // the alert.
                    if(!check0.equals("none") && !check1.equals("none") && !check4.equals("none")){
                        allReady = true;
                    }
                    if(!check2.equals("none") && !check3.equals("none") && !check4.equals("none")){
                        allReady = true;
                    }
                    if(!check0.equals("none") && !check1.equals("none") && !check2.equals("none") && !check3.equals("none")){
                        allReady = true;
                    }
                    if(!check0.equals("none") && !check1.equals("none") && !check2.equals("none") && !check3.equals("none") && !check4.equals("none")){
                        allReady = true;
                    }
                    if(!allReady){
                        DialogUtils.showNoActionAlert(Setting.activity, "須選擇任兩組證件照");
                    } else {
                        // The static flag is set before the upload starts, so further taps do
                        // nothing. This class clears it only when a selected photo cannot be
                        // opened; otherwise it stays true across new instances of the fragment.
                        if(!isClickSend)
                        {
                            isClickSend = true;
                            try {

                                Log.d(TAG, Setting.view_list_s.toString());
                                // Streams are opened only when fil_LIST is empty. If a list from
                                // an earlier attempt is still there, the upload is started with it
                                // and no new streams are opened.
                                if(Setting.fil_LIST.size()==0)
                                {
                                    // Empty slots add null to both lists, so index i in fil_LIST
                                    // and filelist always matches slot i in view_list_s.
                                    for(int i = 0; i < Setting.view_list_s.size(); i++)
                                    {
                                        String path = Setting.view_list_s.get(i).get("path");
                                        if(!path.equals("none")){
                                            File file = new File(path);
                                            Setting.fil_LIST.add(file);
                                            long file_size = file.length();
                                            // Only this constructor throws FileNotFoundException
                                            // here. Creating the File object does not check that
                                            // the path exists.
                                            FileInputStream fileInputStream = new FileInputStream(path);
                                            filelist.add(fileInputStream);
                                            mTotalSize = (int) (mTotalSize + file_size);
                                        }else{
                                            filelist.add(null);
                                            Setting.fil_LIST.add(null);
                                        }
                                    }
                                }
                                // This runs after the lists are filled.
                                hfu.sendUserIdPic();
                            } catch (FileNotFoundException e) {
                                Log.d("Mira", e.toString());
                                // Closing the streams already opened and clearing both lists lets
                                // the next tap rebuild them from the start.
                                for (FileInputStream fis : filelist) {
                                    if (fis != null) {
                                        try { fis.close(); } catch (IOException ignored) { }
                                    }
                                }
                                filelist.clear();
                                Setting.fil_LIST.clear();
                                mTotalSize = 0;
                                // The flag is cleared so that the send button works again after
                                // the user picks other photos.
                                isClickSend = false;
                                DialogUtils.showNoActionAlert(Setting.activity, "找不到選擇的照片，請重新選擇");
                            }
                        }
                    }
                } else {
                    DialogUtils.showNoActionAlert(Setting.activity, "身分證為必須上傳證件");
                }
                break;
        }
    }

    // Rotates the photo, scales its longer side down to at most 1500px and saves it as JPEG in the cache folder
    private String reSizeFile(String beforPhotoPath) {
        try {
            File cacheFolder = Setting.activity.getCacheDir();
            // createNewFile does nothing if the name already exists, but the FileOutputStream
            // below overwrites that file.
            File cameraPhoto = new File(cacheFolder,"resizePhoto"+cacheFileCount);
            cameraPhoto.createNewFile();
            cacheFileCount++;
            int angle = -1;
            // The angle is read from the original file before decoding, because the decoded bitmap
            // carries no EXIF data.
            angle = readPictureDegree(beforPhotoPath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap bitmap = BitmapFactory.decodeFile(beforPhotoPath,options);
            Bitmap mScaleBitmap;
            // The size is read after rotation, because a 90 or 270 degree turn swaps width and
            // height.
            mScaleBitmap = rotateToDegrees(bitmap, angle);
            float maxSize = 1500.00f;
            float bitmapHeight = mScaleBitmap.getHeight();
            float bitmapWidth = mScaleBitmap.getWidth();
            float newHeight = bitmapHeight;
            float newWidth = bitmapWidth;
            // Only the longer side is compared with the limit. A 3000 by 2000 photo becomes 1500
            // by 1000. A photo whose longer side is under 1500 keeps its size, and a square photo
            // matches neither branch and keeps its size.
            if(bitmapWidth > bitmapHeight)
            {
                if(bitmapWidth >= maxSize)
                {
                    Log.i(TAG, "bitmapWidth 大於");
                    newHeight = (bitmapHeight / bitmapWidth) * maxSize;
                    newWidth = maxSize;
                }
            }else if(bitmapHeight > bitmapWidth){
                if(bitmapHeight >= maxSize)
                {
                    Log.i(TAG, "bitmapHeight 大於");
                    newWidth = (bitmapWidth / bitmapHeight) * maxSize;
                    newHeight = maxSize;
                }
            }

            Log.i(TAG, "bitmapHeight: " +bitmapHeight);
            Log.i(TAG, "bitmapWidth: " +bitmapWidth);
            Log.i(TAG, "newHeight: " +newHeight);
            Log.i(TAG, "newWidth: " +newWidth);
            Matrix matrix = new Matrix();
            matrix.postScale(newWidth, newHeight);
            // The float sizes are truncated to whole pixels, and filtering is off.
            mScaleBitmap = Bitmap.createScaledBitmap(mScaleBitmap, (int) newWidth, (int) newHeight, false);
            // Quality 100 is the highest JPEG quality setting.
            mScaleBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            Log.i(TAG, "mScaleBitmap.getWidth: " +mScaleBitmap.getWidth());
            Log.i(TAG, "mScaleBitmap.getHeight: " +mScaleBitmap.getHeight());

            byte[] resizeImages = baos.toByteArray();
            FileOutputStream fileOut = new FileOutputStream(cameraPhoto);
            fileOut.write(resizeImages);
            fileOut.flush();
            fileOut.close();
            // Integer division gives whole kilobytes, for example 2,048,000 bytes gives 2000.
            int file_size = Integer.parseInt(String.valueOf(cameraPhoto.length() / 1024));
            Log.i(TAG, "file_size: " +file_size);
            Log.d("Mira", "1111 : " +cameraPhoto.getPath());
            // The caller gets the cache path on success, or an empty string if any file step
            // throws IOException.
            return cameraPhoto.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

    }
    /**
     * The full bitmap is drawn through a rotation matrix with filtering on. createBitmap sizes the
     * result to the rotated bounds, so 90 degrees turns a 4000 by 3000 bitmap into 3000 by 4000.
     */
    public static Bitmap rotateToDegrees(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.setRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Maps the EXIF orientation to a clockwise angle. 6 gives 90, 3 gives 180 and 8 gives 270. A
     * missing tag defaults to 1, and that value, any other value, and a failed read all give 0.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            switch (orientation) {
                case 6:
                    degree = 90;
                    break;
                case 3:
                    degree = 180;
                    break;
                case 8:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

}
