/*
 * Lets the user pick a petition reason and hands it back to whoever opened this fragment through
 * `ReasonFragmentListener`, then removes itself with `popFragment`. The caller supplies the
 * listener through `newInstance`. A plain sub-reason is returned at once. The "other" entry first
 * collects free text in `OtherReasonDialog`, and that text takes the same return path.
 */
package tw.gov.evneZo.android.ui.petition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.ui.petition.adapter.ReasonAdapter;
import tw.gov.evneZo.android.ui.petition.dialog.OtherReasonDialog;

public class PetitionReasonFragment extends BaseFragment {
    private ReasonFragmentListener m_listener;
    private ReasonAdapter m_petitionReasonAdapter;
    private RecyclerView m_rvReasonList;

    // factory method
    public static PetitionReasonFragment newInstance(ReasonFragmentListener listener) {
        PetitionReasonFragment fragment = new PetitionReasonFragment();
        fragment.setListener(listener);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On state restore no view is built and `initLayout` does not run.
        if (savedInstanceState != null)
            return null;
        View view = inflater.inflate(R.layout.fragment_petition_reason, container, false);
        String strIconUrl = String.format(getString(R.string.icon_url_petition), getString(R.string.events_server_url));
        setToolbarFuncInfo(0, getString(R.string.page_title_petition), strIconUrl);
        initLayout(view);
        return view;
    }

    @Override
    public void onActive() {
        super.onActive();
        initData();
    }

    @Override
    protected void onAllJsonDataChanged() {
        super.onAllJsonDataChanged();

        initData();
    }

    // init layout view
    private void initLayout(View view) {
        m_petitionReasonAdapter = new ReasonAdapter(getContext(), subReason -> {
            if (subReason.equals(getString(R.string.petition_other_reason))) {
                OtherReasonDialog dialog = new OtherReasonDialog(getContext(), initConfirmListener());
                dialog.show();
            } else {
                doPopup(subReason);
            }
        });

        m_rvReasonList = view.findViewById(R.id.rvReasonList);
        m_rvReasonList.setLayoutManager(new LinearLayoutManager(getContext()));
        m_rvReasonList.setAdapter(m_petitionReasonAdapter);
    }

    // init data
    private void initData() {
        // There is no null check here: `initLayout` must have created the adapter before
        // `onActive` or a data change calls this.
        m_petitionReasonAdapter.refresh();
    }

    private OtherReasonDialog.ConfirmListener initConfirmListener() {
        return new OtherReasonDialog.ConfirmListener() {
            @Override
            public void doConfirm(String reason) {
                doPopup(reason);
            }
        };
    }

    /**
     * With no listener set, nothing happens and the fragment stays open; otherwise it reports the
     * reason and then pops itself.
     */
    private void doPopup(String reason) {
        if (m_listener != null) {
            m_listener.onReasonClick(reason);
            popFragment();
        }

    }

    public void setListener(ReasonFragmentListener listener) {
        m_listener = listener;
    }

    public interface ReasonFragmentListener {
        void onReasonClick(String subReason);
    }
}
