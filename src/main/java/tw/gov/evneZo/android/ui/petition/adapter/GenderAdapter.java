/*
 * Supplies rows of `GenderType` values to an `AdapterView`, showing each value's `getName()` in
 * the `tvTitle` of a new `list_petition_gender` row. A null list counts as zero rows. `getView`
 * inflates a fresh row on every call rather than reusing the given view.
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
import tw.gov.evneZo.android.datatype.enums.GenderType;

public class GenderAdapter extends BaseAdapter {

    private Context m_context;
    private LayoutInflater m_inflater;
    private List<GenderType> m_genderList;

    public GenderAdapter(Context context, List<GenderType> genderList) {
        m_context = context;
        m_inflater = LayoutInflater.from(context);
        m_genderList = genderList;
    }

    @Override
    public int getCount() {
        if (m_genderList != null)
            return m_genderList.size();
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
        view = m_inflater.inflate(R.layout.list_petition_gender, null);

        GenderType genderType = m_genderList.get(i);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(genderType.getName());
        return view;
    }
}
