/*
 * Posts requests on background threads and keeps loading indicators in step with them. Blocking
 * requests are counted and share one progress dialog, while non-blocking requests are counted
 * separately and use the subclass's progress bar. postData raises the matching count and shows the
 * indicator, then the worker thread passes the response to doDataRecovery; onDataRecovery lowers
 * the count and closes the indicator when it reaches zero.
 */
package tw.gov.evneZo.android.base;

import androidx.fragment.app.Fragment;

import tw.gov.evneZo.android.NTPCActivity;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.component.ProgressAlertDialog;
import tw.gov.evneZo.android.datatype.base.RequestData;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.util.HttpUtil;
import tw.gov.evneZo.android.util.LogUtil;

/**
 *
 * 提供post api資料至伺服器以及控制Loading畫面
 *
 */

public abstract class RequestFragment extends Fragment {

    protected int m_iBlockingReqCnt = 0;
    protected int m_iNonBlockingReqCnt = 0;
    private ProgressAlertDialog m_progressDlg = null; //blocking loading

    /**
     * 處理伺服器回應的資料
     * @param resData
     */
    protected void doDataRecovery(ResponseData resData) {}

    /**
     * 開啟Loading畫面
     */
    protected abstract void showLoadingProgressBar();

    /**
     * 關閉Loading畫面
     */
    protected abstract void closeLoadingProgressBar();

    /**
     * POST資料至伺服器
     * @param reqData
     */
    protected void postData(final RequestData reqData) {
        if(reqData.m_bBlocking) {
            m_iBlockingReqCnt++;
            showProgressDlg(getString(R.string.requesting_data));
        }
        else {
            m_iNonBlockingReqCnt++;
            showLoadingProgressBar();
        }

        // doDataRecovery runs on this worker thread, not the main thread, so an override has to
        // move to the UI thread before touching views or dialogs.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final ResponseData resData = HttpUtil.postData(getContext(), reqData);
                doDataRecovery(resData);
            }
        });

        thread.start();
    }

    /**
     * 開啟Blocking Loading畫面
     * @param strMsg
     */
    protected void showProgressDlg(final String strMsg) {
        // A dialog is created only when none exists, so overlapping blocking requests share one;
        // with no attached activity none is created, and the cast expects the host to be
        // NTPCActivity.
        if(m_progressDlg == null) {
            NTPCActivity activity = (NTPCActivity)getActivity();
            if(activity != null) {
                m_progressDlg = new ProgressAlertDialog(activity, strMsg);
            }
        }
    }

    /**
     * 關閉Blocking Loading畫面
     */
    protected void closeProgressDlg() {
        if(m_progressDlg != null) {
            if(m_progressDlg.isShowing()) {
                try {
                    m_progressDlg.dismiss();
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }

            // Cleared even when it wasn't showing, so the next showProgressDlg builds a fresh
            // dialog.
            m_progressDlg = null;
        }
    }

    /**
     * 確認當前Activity是否還存活，若還存活則可以更新UI
     * @return boolean
     */
    protected boolean isFragmentAttached() {
        if(getActivity() == null || !isAdded())
            return false;

        return true;
    }

    /**
     * 收到伺服器資料回應，關閉Blocking或Non-Blocking Loading畫面
     * @param resData
     * @return boolean
     */
    protected boolean onDataRecovery(ResponseData resData) {
        // Example: two blocking posts raise the count to 2; the first response brings it to 1 and
        // the dialog stays, and the second brings it to 0 and closes it.
        if (resData.isBlocking()) {
            m_iBlockingReqCnt--;
            if (m_iBlockingReqCnt == 0)
                closeProgressDlg();
        } else {
            m_iNonBlockingReqCnt--;
            if (m_iNonBlockingReqCnt == 0)
                closeLoadingProgressBar();
        }

        return true;
    }

    /**
     * 更新請求計數，並關閉Blocking或Non-Blocking Loading畫面
     * @param resData
     * @param conn_timeout
     */
    protected void onDataRecoveryOnPaused(ResponseData resData, boolean conn_timeout) {
        // Unlike onDataRecovery, this closes the indicator whatever count remains; with a null
        // response no count changes, and conn_timeout alone picks the dialog or the progress bar.
        LogUtil.verbose("onConnTimeout " + conn_timeout);
        if(resData != null) {
            if (resData.isBlocking()) {
                m_iBlockingReqCnt--;
                closeProgressDlg();
            }
            else {
                m_iNonBlockingReqCnt--;
                closeLoadingProgressBar();
            }
        }
        else if(conn_timeout) {
            closeProgressDlg();
        } else {
            closeLoadingProgressBar();
        }
    }

}
