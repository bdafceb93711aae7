/*
 * Screen that uploads the error records stored in the local database and lets the user clear them.
 * Submit reads every ErrorReport row into a JSON array, builds request parameters with the login's
 * returnId and the push token, and posts them. The reply arrives in onDataRecovery. On success it
 * empties the table. On a "false" or empty reply it offers to mail an encrypted copy of the
 * parameters and records a new error row. The param field is shared so that the mail fallback
 * sends exactly what was posted.
 */
package tw.gov.evneZo.android.ui.report;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.WrongReturnAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.enums.DBErrorType;
import tw.gov.evneZo.android.datatype.resp.WrongReturnInfo;
import tw.gov.evneZo.android.db.DBDataManager;
import tw.gov.evneZo.android.db.greendao.ErrorReport;
import tw.gov.evneZo.android.db.greendao.ServiceFactory;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.AESUtils;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.DeepLinkUtil;
import tw.gov.evneZo.android.util.FileUtils;
import tw.gov.evneZo.android.common.PermissionUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class ErrorReportFragment extends BaseFragment {

    /**
     * Holds the parameters of the latest submit. doSendGamil serializes this map, so it reflects
     * whatever doSubmit last built.
     */
    private Map<String, Object> param = new HashMap<>();
    private Button m_bClean;
    private Button m_bSubmit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();

        View rootView = inflater.inflate(R.layout.fragment_error_report, container, false);
        setToolbarFuncInfo(0 , getString(R.string.page_title_error_report));
        initLayout(rootView);
        return rootView;
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    private void initLayout(View rootView){
        m_bClean = (Button) rootView.findViewById(R.id.bClean);
        // The fragment itself handles both buttons in onClick.
        m_bClean.setOnClickListener(this);
        m_bSubmit = (Button)  rootView.findViewById(R.id.bSubmit);
        m_bSubmit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bClean:
                doClean();
                break;
            case R.id.bSubmit:
                doSubmit();
                break;
            default:
                // Other view ids fall through to the base class handler.
                super.onClick(v);
                break;
        }
    }

    private void doClean(){
        // Removes every stored report without asking for confirmation, then tells the user.
        ServiceFactory.getDbService().getErrorReportDao().deleteAll();
        AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.error_report_delete_success));
    }

    private void doSubmit(){
        // Nothing is sent unless PermissionUtil.saveFilePermission returns true. The failure path
        // later writes a file.
        if(PermissionUtil.saveFilePermission(getActivity())){
            // A missing returnId falls back to an empty string rather than null.
            String returnID = CommonDataManager.getUserLoginInfo().getString("returnId", "");
            JSONArray errors = getErrorData();
            String token = DBDataManager.getInstance().getGCMToken();
            String phoneSpec = "";
            param = WrongReturnAPI.params(returnID, token, phoneSpec, errors.toString());
            // The reply is routed to onDataRecovery, which matches it by this same relative path.
            postData(UrlUtil.newRequestObj(getString(R.string.events_server_url),
                    "app/json/wrong_return.jsp",
                    "21", param,
                    true));
        }

    }

    private void doSendGamil(){
        AlertDialogUtil.showAlertDialog(getContext(),
                getString(R.string.error_report_submit_fail),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Send Gmail
                String subject = getString(R.string.error_report_gmail_subject);
                // The JSON comes from param, the request built by the latest doSubmit, not from a
                // fresh read of the database.
                String errorData = new JSONObject(param).toString();

                // write encrypted text file
                FileUtils.writeToFile(getContext(), AESUtils.encrypt(getContext(), errorData));
                // add Attachment file
                DeepLinkUtil.sendGmail(getActivity(),
                        subject,
                        "",
                        1
                        );
            }
        }, getString(R.string.dialog_yes),
                new DialogInterface.OnClickListener() {
            // Choosing No sends nothing and leaves the stored reports untouched.
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        }, getString(R.string.dialog_no));
    }

    /**
     * Each row becomes an object with "id", "msg" and "time". A row whose fields cannot be put is
     * logged and left out. An empty table gives an empty array, which is still posted.
     */
    private JSONArray getErrorData(){
        JSONArray jsonArraysubmitData = new JSONArray();
        List<ErrorReport> errorReports = ServiceFactory.getDbService().getErrorReportDao().loadAll();
        for(ErrorReport errorReport : errorReports){
            try{
                JSONObject obj = new JSONObject();
                obj.put("id", errorReport.getId());
                obj.put("msg", errorReport.getMsg());
                obj.put("time", errorReport.getTime());
                jsonArraysubmitData.put(obj);
            } catch(JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArraysubmitData;
    }

    @Override
    protected boolean onDataRecovery(ResponseData responseData) {
        // If the base class rejects the response, nothing below runs.
        if(!super.onDataRecovery(responseData)){
            return false;
        }

        try{
            // Only replies for the wrong_return path are handled. Any other reply skips this block
            // and still returns true.
            if(responseData.getUrl().compareToIgnoreCase("app/json/wrong_return.jsp") == 0){
                JSONObject body = responseData.getRespBody();
                if(body != null){
                    WrongReturnInfo wrongReturnInfo = new WrongReturnInfo(body);
                    String result = wrongReturnInfo.getValue("result");
                    // Only the literal string "false" counts as failure; any other result value
                    // takes the success branch.
                    if("false".equals(result)){
                        doSendGamil();
                        // The failed upload is itself recorded as a RESPONSE error. The table
                        // grows by one row, and the earlier records plus this one are sent on the
                        // next submit.
                        ServiceFactory.getDbService().insertErrorReport(
                                responseData.getApiCode(),
                                this.getClass().getName(),
                                responseData.getUrl(),
                                DBErrorType.RESPONSE,
                                new Exception(getString( R.string.requesting_err_msg_resp)),
                                -1,
                                "");
                    }else{
                        // Success is the only path that clears the stored reports without the user
                        // pressing Clean.
                        ServiceFactory.getDbService().getErrorReportDao().deleteAll();
                        AlertDialogUtil.showAlertDialog(getContext(),
                                getString(R.string.error_report_submit_success));
                    }
                }else{
                    // A missing body is handled the same way as a "false" result.
                    doSendGamil();
                    ServiceFactory.getDbService().insertErrorReport(
                            responseData.getApiCode(),
                            this.getClass().getName(),
                            responseData.getUrl(),
                            DBErrorType.RESPONSE,
                            new Exception(getString( R.string.requesting_err_msg_resp)),
                            -1,
                            "");
                }
            }
            return true;
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
