/*
 * Edits the free-text description of a petition. The factory puts the starting text into the
 * arguments and attaches a listener, and the view pre-fills the text box with that text. The
 * Complete button hands the edited text to the listener and pops this fragment. The listener is
 * kept only in a field, so a fragment re-created by the framework has no listener, and Complete
 * then only pops it.
 */
package tw.gov.evneZo.android.ui.petition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;

public class PetitionFormDescribe extends BaseFragment {

    private static final String BUNDLE_KEY_DESC = "BUNDLE_KEY_DESC";

    private String s_desc;

    private EditText m_etDescribe;
    private Button m_bComplete;

    private PetitionDescribeListener listener;


    //region // Lifecycle
    public static PetitionFormDescribe newInstance(String desc, PetitionDescribeListener listener) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_DESC, desc);
        PetitionFormDescribe fragment = new PetitionFormDescribe();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // A missing or null value becomes an empty string, so the box starts empty rather than
            // failing.
            s_desc = args.getString(BUNDLE_KEY_DESC, "");
        }

        View contentView = inflater.inflate(R.layout.fragment_petition_describe, container, false);

        String sIconUrl = String.format(getString(R.string.icon_url_petition), getString(R.string.events_server_url));
        setToolbarFuncInfo(0, getString(R.string.page_title_petition), sIconUrl);

        initLayout(contentView);

        return contentView;
    }


    @Override
    public void onActive() {
        super.onActive();
    }
    //endregion


    private void initLayout(View contentView) {
        m_etDescribe = contentView.findViewById(R.id.etDescribe);
        m_etDescribe.setText(s_desc);

        m_bComplete = contentView.findViewById(R.id.bComplete);
        m_bComplete.setOnClickListener(v -> {
            if (listener != null) {
                // The listener gets the text before popFragment, so the caller receives it while
                // this screen is still on the stack. Without a listener the edited text is
                // dropped.
                listener.onComplete(m_etDescribe.getText().toString());
            }
            popFragment();
        });
    }


    //region // Listener
    public interface PetitionDescribeListener {
        void onComplete(String describe);
    }


    public void setListener(PetitionDescribeListener listener) {
        this.listener = listener;
    }
    //endregion

}
