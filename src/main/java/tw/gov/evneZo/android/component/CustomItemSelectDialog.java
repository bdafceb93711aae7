/*
 * A full-window dialog listing IDName entries by name and reporting the tapped entry to a
 * listener. The constructor stores the list and listener, onCreate sets the layout and window
 * placement, and show builds the ListView adapter only after the dialog is displayed. The adapter
 * reads the same m_alItem list, so an item's position maps directly to the IDName given to the
 * listener.
 */
package tw.gov.evneZo.android.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.datatype.base.IDName;
import tw.gov.evneZo.android.util.StringUtil;

/**
 * 自訂項目選取
 */
public class CustomItemSelectDialog extends Dialog {

    /**
     * interface
     */
    public interface CustomItemSelectListener {
        void onItemSelected(IDName idName);
    }

    /**
     * private var
     */
    private Context m_context = null;
    private ArrayList<IDName> m_alItem = null;
    private CustomItemSelectListener m_listener = null;

    public CustomItemSelectDialog(Context context, ArrayList<IDName> alItem,
                                  CustomItemSelectListener listener) {
        super(context, R.style.CustomItemSelectDialog);
        // setCancelable(false) also stops the back key from closing the dialog, so the list closes
        // only through a selection.
        this.setCancelable(false);// 設定點選背景不會取消Dialog
        m_context = context;
        m_alItem = alItem;
        m_listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_custom_item_select);

        // set position
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        // Pins the window to the top centre and stretches it to MATCH_PARENT in both directions.
        wl.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        window.setAttributes(wl);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void initPicker() {

        ListView lvPicker = findViewById(R.id.lvPicker);
        lvPicker.setAdapter(new CustomItemAdapter(m_context));

        // The position is used directly as an index into m_alItem, which is the same list the
        // adapter draws from.
        lvPicker.setOnItemClickListener((parent, view, position, id) -> {

            // Without a listener, a tap neither reports anything nor dismisses the dialog.
            if (m_listener != null) {
                m_listener.onItemSelected(m_alItem.get(position));
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // A null or empty list means the dialog is never shown and the picker is never built.
        if (m_alItem == null || m_alItem.size() == 0)
            return;
        super.show();
        // Runs after super.show because onCreate, which sets the content view, runs during the
        // first show; before that, lvPicker would not be found.
        initPicker();
    }

    /**
     * adapter
     */
    private class CustomItemAdapter extends BaseAdapter {
        private LayoutInflater m_inflater;
        private Context m_context;

        public CustomItemAdapter(Context context) {
            m_context = context;
            m_inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return (m_alItem != null ? m_alItem.size() : 0);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and does not reuse convertView.
            View view = m_inflater.inflate(R.layout.pickerview_list_item, null);

            TextView tvItem = view.findViewById(R.id.tvReason);
            IDName reason = m_alItem.get(position);
            // A blank name is shown as a single space, so the row keeps a line of text.
            String reasonName = StringUtil.isBlank(reason.getName()) ? " " : reason.getName();
            tvItem.setText(reasonName);

            return view;
        }
    }

}
