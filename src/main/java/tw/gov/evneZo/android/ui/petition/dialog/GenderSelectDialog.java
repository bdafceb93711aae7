/*
 * Full-screen, non-cancelable picker offering a fixed list of GenderType values and passing the
 * tapped one to a GenderSelectListener. onCreate lays out the window. show() opens the dialog and
 * then calls initPicker, which has to run after super.show() because findViewById only finds views
 * once onCreate has set the content view. The index of the last pick is stored so getGenderType()
 * can return it after the dialog has closed.
 */
package tw.gov.evneZo.android.ui.petition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.datatype.enums.GenderType;
import tw.gov.evneZo.android.ui.petition.adapter.GenderAdapter;

public class GenderSelectDialog extends Dialog {

    private Context m_context = null;
    private GenderSelectDialog.GenderSelectListener m_listener = null;
    private ListView m_lvPicker;
    /**
     * The ListView position maps straight to an index here: 0 is MALE, 1 is FEMALE and 2 is
     * DEFAULT.
     */
    private List<GenderType> m_genderList = new ArrayList<>(Arrays.asList(
                                                            GenderType.MALE,
                                                            GenderType.FEMALE,
                                                            GenderType.DEFAULT));
    private int m_position = 0;

    public GenderSelectDialog(Context context, GenderSelectDialog.GenderSelectListener listener){
        super(context, R.style.CustomItemSelectDialog);
        // Back presses and outside touches do not close the dialog; only a selection or the close
        // icon does.
        setCancelable(false);

        m_context = context;
        m_listener = listener;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_petition_gender_select);

        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(wlp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initPicker(){

        // This runs on every show(), so a new GenderAdapter and new handlers are attached each
        // time the dialog reopens.
        m_lvPicker = (ListView) findViewById(R.id.lvPicker);
        m_lvPicker.setAdapter(new GenderAdapter(m_context , m_genderList));

        m_lvPicker.setOnItemClickListener((parent, view, position, id) -> {
            // Without a listener, a tap neither stores the position nor dismisses the dialog.
            if(m_listener != null){
                m_position = position;
                m_listener.onGenderSelected(m_genderList.get(position));
                dismiss();
            }
        });

        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener((v) -> dismiss());
    }

    @Override
    public void show() {

        // With the fixed three-entry list, this check passes and the dialog is shown.
        if(m_genderList != null && m_genderList.size() != 0){
            super.show();
            initPicker();
        }

    }

    public interface GenderSelectListener {
        public void onGenderSelected(GenderType genderType);
    }

    /**
     * Returns null before the picker has ever been shown. After that it returns the last tapped
     * value, or MALE (index 0) if no row was tapped.
     */
    public GenderType getGenderType(){
        if(m_lvPicker != null){
            return m_genderList.get(m_position);
        }else{
            return null;
        }
    }
}
