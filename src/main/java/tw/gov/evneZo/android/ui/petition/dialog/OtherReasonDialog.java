/*
 * Full-screen dialog where the user types a free-text reason. Confirm either rejects a blank entry
 * with an alert, or formats the text with the petition_other string, passes it to
 * ConfirmListener.doConfirm and closes. initLayout looks up the views and attaches the handlers.
 * show() calls it after super.show() so that onCreate has already set the content view. The
 * constructor does not call setCancelable, so the dialog stays cancelable.
 */
package tw.gov.evneZo.android.ui.petition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.StringUtil;

public class OtherReasonDialog extends Dialog {

    private Context m_context = null;
    private OtherReasonDialog.ConfirmListener m_listener = null;
    private Button m_bCancel;
    private Button m_bConfirm;
    private EditText m_etReason;

    public OtherReasonDialog(Context context, ConfirmListener confirmListener) {
        super(context, R.style.CustomItemSelectDialog);
        m_context = context;
        m_listener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_petition_other_reason);

        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(wlp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void show() {
        super.show();
        // initLayout runs again on each show, reattaching the Cancel and Confirm handlers.
        initLayout();
    }

    private void initLayout(){
        m_etReason = (EditText) findViewById(R.id.etReason);
        m_bCancel = (Button) findViewById(R.id.bCancel);
        m_bCancel.setOnClickListener((v) -> dismiss());
        m_bConfirm = (Button) findViewById(R.id.bConfirm);
        m_bConfirm.setOnClickListener((v) -> {
            String reason = m_etReason.getText().toString();
            // Whitespace-only input counts as blank through StringUtil.isBlank. Pressing the
            // alert's button also dismisses this dialog, so the user must reopen it to try again.
            if(reason == null || StringUtil.isBlank(reason)){
                AlertDialogUtil.showAlertDialog(m_context,"",
                        m_context.getString(R.string.petition_other_reason_required),
                        (dialog1, which) -> dismiss());
            }else{
                // The entered text fills the format placeholder of R.string.petition_other.
                // m_listener is not null-checked here, so a listener must be supplied to the
                // constructor.
                m_listener.doConfirm(String.format(m_context.getString(R.string.petition_other),
                        reason));
                dismiss();
            }
        });
    }

    public interface ConfirmListener {
        public void doConfirm(String reason);
    }
}
