/*
 * Collects photos of up to three credentials (the ID front and back, the driver's license front
 * and back, and the NHI card front) and submits them to the openid server's applyAdvance endpoint.
 * Tapping a credential image opens a CredentialsFragment. Its callback stores each capture in
 * imgList, keyed by image type so a retake replaces the earlier one, sets the matching flag and
 * swaps in an uploaded drawable once that credential is complete. Submitting runs chkImg, which
 * checks the flags and either shows an error dialog or posts the bitmaps with the user's openid,
 * email and mobile. onDataRecovery then handles the reply and pops the fragment on success.
 */
package tw.gov.evneZo.android.ui.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import org.json.JSONObject;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.UpgradeAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.enums.CredentialImgType;
import tw.gov.evneZo.android.datatype.enums.CredentialsType;
import tw.gov.evneZo.android.datatype.resp.LoginInfo;
import tw.gov.evneZo.android.datatype.resp.UpgradeInfo;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.manager.UserDataManager;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class UpgradeFragment extends BaseFragment {

    private ImageView m_ivIdCard, m_ivDriverLisence, m_ivNhiCard,m_ivSubmit;

    /**
     * Captures in upload order; each callback removes an earlier entry of the same
     * CredentialImgType before appending, so each type is held once and a retake moves to the end.
     */
    private ArrayList<CaptureImg> imgList = new ArrayList<>();

    /**
     * Number of fully captured credential types, reset to zero and recounted on every chkImg call,
     * so it is only meaningful inside that check.
     */
    private int credentialTypeCtr = 0;

    /**
     * Per-side capture flags, set to true by the callbacks and never set back to false here;
     * chkImg reads them, and they are copied into each new CredentialsFragment.
     */
    private boolean isIdFrontUpload = false;
    private boolean isIdBackUpload = false;
    private boolean isDriverFrontLicenseUpload = false;
    private boolean isDriverBackLicenseUpload = false;
    private boolean isNhiFrontUpload = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view when recreated from saved state, so the layout and listeners are set up
        // only on a fresh creation.
        if (savedInstanceState != null) return null;
        View view = inflater.inflate(R.layout.fragment_upgrade, container, false);

        setToolbarFuncInfo(0, getString(R.string.page_title_upgrade));
        initLayout(view);

        return view;
    }



    /**
     * All four images send their taps to this fragment's onClick, which dispatches on the view id.
     */
    private void initLayout(View view) {

        m_ivIdCard = view.findViewById(R.id.idCard);
        m_ivIdCard.setOnClickListener(this);

        m_ivDriverLisence = view.findViewById(R.id.driverLicense);
        m_ivDriverLisence.setOnClickListener(this);

        m_ivNhiCard = view.findViewById(R.id.nhiCard);
        m_ivNhiCard.setOnClickListener(this);

        m_ivSubmit = view.findViewById(R.id.submit);
        m_ivSubmit.setOnClickListener(this);

    }

    /**
     * Opens the capture screen for the ID; the callback may fire once per captured side and
     * records that side, replacing any earlier capture of it.
     */
    private void uploadId() {

        CredentialsFragment fragment = CredentialsFragment.newInstance(new CredentialsFragment.TakeCertificationCallBack() {
            @Override
            public void upload(CredentialImgType credentialImgType, Bitmap captureImg) {

                CaptureImg img = new CaptureImg(credentialImgType,captureImg);

                //image upload check
                if(credentialImgType == CredentialImgType.IDFront){
                    isIdFrontUpload = true;
                }else if(credentialImgType == CredentialImgType.IDBack){
                    isIdBackUpload = true;
                }
                // The icon changes only once both sides are held: after IDFront alone it stays as
                // it is, and after IDBack arrives too it switches.
                if(isIdFrontUpload == true && isIdBackUpload == true){
                    m_ivIdCard.setImageDrawable(getContext().getDrawable(R.drawable.upgrad_id_uploaded));
                }

                //remove the image if it has been uploaded
                for(int i=0;i< imgList.size() ;i++){
                    // Drops an earlier capture of the same side, so a retake replaces it rather
                    // than adding a second copy.
                    if( imgList.get(i).credentialImgType == credentialImgType){
                        imgList.remove(i);
                    }
                }

                imgList.add(img);
            }
        });

        // Tells the capture screen which credential to ask for and which sides are already done,
        // using the flag values at the moment it opens.
        fragment.credentialsType = CredentialsType.ID;
        fragment.isIdFrontUpload = isIdFrontUpload;
        fragment.isIdBackUpload = isIdBackUpload;

        addFragment(fragment);
    }


    /**
     * Same flow as uploadId for the driver's license front and back, with its own flags and
     * uploaded drawable.
     */
    private void uploadDriverLicense() {


        CredentialsFragment fragment = CredentialsFragment.newInstance(new CredentialsFragment.TakeCertificationCallBack() {
            @Override
            public void upload(CredentialImgType credentialImgType, Bitmap captureImg) {

                CaptureImg img = new CaptureImg(credentialImgType,captureImg);

                if(credentialImgType == CredentialImgType.DriverLicenseFront){
                    isDriverFrontLicenseUpload = true;
                }else if(credentialImgType == CredentialImgType.DriverLicenseBack){
                    isDriverBackLicenseUpload = true;
                }
                if(isDriverFrontLicenseUpload == true && isDriverBackLicenseUpload == true){
                    m_ivDriverLisence.setImageDrawable(getContext().getDrawable(R.drawable.upgrade_driver_license_uploaded));
                }

                //remove the image if it has been uploaded
                for(int i=0;i< imgList.size() ;i++){
                    if( imgList.get(i).credentialImgType == credentialImgType){
                        imgList.remove(i);
                    }
                }

                imgList.add(img);

            }
        });

        fragment.credentialsType = CredentialsType.DRIVER_LICENSE;
        fragment.isDriverLicenseFrontUpload = isDriverFrontLicenseUpload;
        fragment.isDriverLicenseBackUpload = isDriverBackLicenseUpload;

        addFragment(fragment);
    }

    /**
     * Same flow for the NHI card, which needs only its front; the icon changes on the first
     * NHIFront capture.
     */
    private void uploadNhi() {


        CredentialsFragment fragment = CredentialsFragment.newInstance(new CredentialsFragment.TakeCertificationCallBack() {
            @Override
            public void upload(CredentialImgType credentialImgType, Bitmap captureImg) {

                CaptureImg img = new CaptureImg(credentialImgType,captureImg);

                if(credentialImgType == CredentialImgType.NHIFront){
                    isNhiFrontUpload = true;
                    m_ivNhiCard.setImageDrawable(getContext().getDrawable(R.drawable.upgrad_nhi_card_uploaded));

                }

                //remove the image if it has been uploaded
                for(int i=0;i< imgList.size() ;i++){
                    if( imgList.get(i).credentialImgType == credentialImgType){
                        imgList.remove(i);
                    }
                }

                imgList.add(img);
            }
        });

        fragment.credentialsType = CredentialsType.NHI;
        fragment.isNhiFrontUpload = isNhiFrontUpload;

        addFragment(fragment);
    }

    /**
     * Checks the captures before sending: it builds one message from every requirement that is not
     * met and shows it in an alert, or calls doUpgradeAPI when nothing was appended.
     */
    private void chkImg(){

        // count the fully uploaded credential types anew on each submit
        credentialTypeCtr = 0;

        if(isIdFrontUpload == true && isIdBackUpload == true){
            credentialTypeCtr ++;
        }

        if(isDriverFrontLicenseUpload == true && isDriverBackLicenseUpload == true){
            credentialTypeCtr ++;
        }

        if(isNhiFrontUpload == true){
            credentialTypeCtr ++;
        }

        StringBuilder strBuilder = new StringBuilder();

        // The ID is always checked. With the driver's license complete and the NHI front taken,
        // the count is 2, yet a missing ID still adds a message and blocks the submit.
        if(isIdFrontUpload == true && isIdBackUpload == false){
            strBuilder.append(getString(R.string.upgrade_id_back_required));
        }else if(isIdFrontUpload == false && isIdBackUpload == true){
            strBuilder.append(getString(R.string.upgrade_id_front_required));
        }else if(isIdFrontUpload == false && isIdBackUpload == false){
            strBuilder.append(getString(R.string.upgrade_id_required));
        }


        // Unlike the ID, a driver's license with neither side taken adds nothing here; it only
        // matters through the count below.
        if(isDriverFrontLicenseUpload == true && isDriverBackLicenseUpload == false){
            strBuilder.append(getString(R.string.upgrade_driverlicense_back_required));
        }else if(isDriverFrontLicenseUpload == false && isDriverBackLicenseUpload == true){
            strBuilder.append(getString(R.string.upgrade_driverlicense_front_required));
        }

        // At least two complete types are required: the ID plus the NHI front gives 2 and passes,
        // while the ID alone gives 1 and adds this message.
        if(credentialTypeCtr < 2){
            strBuilder.append(getString(R.string.upgrade_atleast_two));
        }

        if(strBuilder.length() > 0){
            AlertDialogUtil.showAlertDialog(getContext(),getString(R.string.upgrade_error_title),strBuilder.toString());
        }else{
            doUpgradeAPI();
        }

    }

    /**
     * Builds the request from the saved login info's returnId (empty if absent), the cached email
     * and mobile, and every captured bitmap.
     */
    private void doUpgradeAPI() {

        LoginInfo userInfo = UserDataManager.getUserInfo();
        String strOpenID = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String strEmail = userInfo.getValue("email");
        String phone = userInfo.getValue("mobile");

        ArrayList<Bitmap> fileList = generateFileList();

        // The reply comes back through onDataRecovery, which matches it by the same
        // api/applyAdvance path.
        postData(UrlUtil.newRequestObj(
                getString(R.string.openid_server_url),
                "api/applyAdvance",
                UpgradeAPI.params(strOpenID, strEmail, phone, fileList),
                true,
                false,
                true));
    }

    /**
     * Keeps only the bitmaps, in imgList order; the image types are dropped here, so only their
     * position tells them apart.
     */
    private ArrayList<Bitmap> generateFileList(){
        ArrayList<Bitmap> fileList = new ArrayList<>();
        for(CaptureImg img: imgList){
            fileList.add(img.captureImg);
        }

        return fileList;
    }

    /**
     * Routes taps from the four images set up in initLayout; any other id goes to the base class.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.idCard:

                uploadId();

                break;

            case R.id.driverLicense:

                uploadDriverLicense();

                break;

            case R.id.nhiCard:

                uploadNhi();

                break;

            case R.id.submit:

                chkImg();

                break;

            default:
                super.onClick(v);
                break;
        }
    }


    @Override
    protected boolean onDataRecovery(ResponseData resultObj) {
        // Leaves the response unhandled and returns false when the base class rejects it.
        if(!super.onDataRecovery(resultObj)) return false;

        try {
            String strUrl = resultObj.getUrl();
            // Only applyAdvance replies are examined; any other URL, or a missing body, falls
            // through and still returns true.
            if (strUrl.compareToIgnoreCase("api/applyAdvance") == 0) {
                    JSONObject respBody = resultObj.getRespBody();
                    if (respBody != null) {
                        UpgradeInfo upgradeInfo = new UpgradeInfo(respBody);
                        boolean success = upgradeInfo.getBoolean("success");
                        upgradeInfo.getValue("identifier");
                        String message = upgradeInfo.getValue("message");

                        // On success the alert's button pops this fragment; on failure the
                        // server's message is shown and the user stays on the page to try again.
                        if(success){
                            AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.upgrade_upload_success), (dialog, which) -> {
                                popFragment();
                            });
                        }else{
                            AlertDialogUtil.showAlertDialog(getContext(),message);
                        }

                    }

            }

                return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Pairs a captured bitmap with the side it shows, so that a replacement can be found by type.
     */
    public class CaptureImg{
        public CredentialImgType credentialImgType;
        public Bitmap captureImg;

        public CaptureImg(CredentialImgType credentialImgType, Bitmap captureImg){
            this.credentialImgType = credentialImgType;
            this.captureImg = captureImg;
        }
    }


}
