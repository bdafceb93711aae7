/*
 * Supplies rows of area names to an `AdapterView`, putting each string into the `tvTitle` of a new
 * `list_petition_area` row. A null list counts as zero rows. `getView` inflates a fresh row on
 * every call and never reuses the passed view.
 */
package tw.gov.evneZo.android.ui.petition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tw.gov.evneZo.android.R;

public class AreaAdapter extends BaseAdapter {

    private Context m_context;
    private LayoutInflater m_inflater;
    private List<String> m_areaList;

    public AreaAdapter(Context context, List<String> areaList) {
        m_context = context;
        m_inflater = LayoutInflater.from(context);
        m_areaList = areaList;
    }

    @Override
    public int getCount() {
        if (m_areaList != null)
            return m_areaList.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = m_inflater.inflate(R.layout.list_petition_area, null);

        String value = m_areaList.get(i);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(value);
        return view;
    }
}
