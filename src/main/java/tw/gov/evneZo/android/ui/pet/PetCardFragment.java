/*
 * Shows one pet card. The factory stores the card image URL and card number as fragment arguments,
 * and onCreateView reads them back into fields before initLayout uses them. initLayout then fills
 * three views: the card image, the logged-in user's identifier and the card number. The arguments
 * must be read before initLayout runs, because initLayout only reads the fields.
 */
package tw.gov.evneZo.android.ui.pet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.ImageUtil;

public class PetCardFragment extends BaseFragment {

    private static String BUNDLE_KEY_CARD_URL = "BUNDLE_KEY_CARD_URL";
    private static String BUNDLE_KEY_CARD_NUMBER = "BUNDLE_KEY_CARD_NUMBER";

    private String m_sCardUrl;
    private String m_sCardNumber;

    private ImageView m_ivPetCard;
    private TextView m_tvIdentifier;
    private TextView m_tvCardNumber;


    //region // Lifecycle
    public static PetCardFragment newInstance(String cardUrl, String cardNumber) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_CARD_URL, cardUrl);
        args.putString(BUNDLE_KEY_CARD_NUMBER, cardNumber);
        PetCardFragment fragment = new PetCardFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return null;
        }

        Bundle args = getArguments();
        if (args != null) {
            // A missing key and an explicitly stored null both read back as the empty-string
            // default, so a null card number shows as empty text. If there are no arguments at
            // all, both fields stay null.
            m_sCardUrl = args.getString(BUNDLE_KEY_CARD_URL, "");
            m_sCardNumber = args.getString(BUNDLE_KEY_CARD_NUMBER, "");
        }

        View contentView = inflater.inflate(R.layout.fragment_pet_card, container, false);

        setToolbarFuncInfo(0, getString(R.string.page_title_pet_zone));

        initLayout(contentView);

        return contentView;
    }


    private void initLayout(View contentView) {
        m_ivPetCard = contentView.findViewById(R.id.ivPetCard);
        // The image is loaded from m_sCardUrl, so this only shows the card if onCreateView filled
        // that field first.
        ImageUtil.loadImageGlide(getContext(), m_ivPetCard, m_sCardUrl);

        // The identifier is not passed in by the caller; it is read from the shared login info
        // under "returnId", with an empty string as the fallback.
        String sIdentifier = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        m_tvIdentifier = contentView.findViewById(R.id.tvIdentifier);
        m_tvIdentifier.setText(sIdentifier);

        m_tvCardNumber = contentView.findViewById(R.id.tvCardNumber);
        m_tvCardNumber.setText(m_sCardNumber);
    }
    //endregion

}
