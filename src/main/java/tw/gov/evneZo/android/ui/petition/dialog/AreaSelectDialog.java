/*
 * Full-screen, non-cancelable picker that lists the area names from a string-array resource and
 * passes the tapped name to an AreaSelectListener. The list is loaded in the constructor and the
 * window is laid out in onCreate. show() opens the dialog only when the list is non-empty. It
 * wires up the ListView after super.show(), because the views exist only once onCreate has set the
 * content view. The last picked index is kept so getArea() can report it later.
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

import java.util.Arrays;
import java.util.List;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.ui.petition.adapter.AreaAdapter;

public class AreaSelectDialog extends Dialog {

    private Context m_context = null;
    private AreaSelectDialog.AreaSelectListener m_listener = null;
    private ListView m_lvPicker;
    private List<String> m_areaList;
    private int m_position = 0;

    public AreaSelectDialog(Context context, AreaSelectDialog.AreaSelectListener listener){
        super(context, R.style.CustomItemSelectDialog);
        // Back presses and outside touches do not close it; only a pick or the close icon does.
        setCancelable(false);

        m_context = context;
        m_listener = listener;

        String[] newTaipeiArea = context.getResources().getStringArray(R.array.newtaipei_area);
        if(newTaipeiArea != null){
            m_areaList = Arrays.asList(newTaipeiArea);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_petition_area_select);

        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(wlp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initPicker(){

        // This runs on each show(), so the adapter and click handlers are rebuilt every time the
        // dialog reopens.
        m_lvPicker = (ListView) findViewById(R.id.lvPicker);
        m_lvPicker.setAdapter(new AreaAdapter(m_context , m_areaList));

        m_lvPicker.setOnItemClickListener((parent, view, position, id) -> {
            // Without a listener, a tap neither records the index nor closes the dialog.
            if(m_listener != null){
                m_position = position;
                m_listener.onAreaSelected(m_areaList.get(position));
                dismiss();
            }
        });

        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener((v) -> dismiss());
    }

    @Override
    public void show() {

        // An empty or missing area list keeps the dialog from appearing at all, and the picker is
        // then never initialised.
        if(m_areaList != null && m_areaList.size() != 0){
            super.show();
            initPicker();
        }

    }

    public interface AreaSelectListener {
        public void onAreaSelected(String area);
    }

    /**
     * Returns an empty string until the picker has been shown once. After that it returns the last
     * tapped area, or the first entry (index 0) if nothing was tapped yet.
     */
    public String getArea(){

        if(m_lvPicker != null){
            return m_areaList.get(m_position);
        }else{
            return "";
        }

    }

}
