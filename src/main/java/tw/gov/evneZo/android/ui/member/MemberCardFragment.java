/*
 * Shows the user's member cards as swipeable images, with the barcode and QR code images of the
 * card in view. initLayout creates the pager adapter and a page-change callback. initData runs on
 * every onActive: it takes the first entry of the shared user card list, stores its card list in
 * cardInfoList, refreshes the adapter and shows the identifier. The adapter and the page callback
 * both read cardInfoList by position, so the page shown and the code images come from the same
 * card.
 */
package tw.gov.evneZo.android.ui.member;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.resp.CardInfo;
import tw.gov.evneZo.android.datatype.resp.CardInfoList;
import tw.gov.evneZo.android.datatype.resp.UserCardInfo;
import tw.gov.evneZo.android.datatype.resp.UserCardList;
import tw.gov.evneZo.android.manager.AllJsonDataManager;
import tw.gov.evneZo.android.util.ImageUtil;

/**
 * 會員卡 fragment;
 */
public class MemberCardFragment extends BaseFragment {


    //region Variable

    // Layout Widget
    private ImagePagerAdapter m_imagePagerAdapter;
    private ViewPager2 m_vpCard;
    private ImageView m_ivBarCode;
    private TextView m_tvIdentifier;
    private ImageView m_ivQRCode;


    // data Object
    private CardInfoList cardInfoList;


    //endregion


    //region Bundle attribute

    public MemberCardFragment() {
    }

    //endregion

    //region overriding neighbors

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null)
            return null;

        View v = inflater.inflate(R.layout.fragment_membercard, container, false);

        setToolbarFuncInfo(8, "");

        initLayout(v);

        return v;
    }

    @Override
    public void onActive() {
        super.onActive();
        // Card data is reloaded each time the fragment becomes active, not only once after the
        // view is created.
        initData();
    }

    private void initLayout(View v) {
        // region 取得Object
        m_imagePagerAdapter = new ImagePagerAdapter(getContext());
        m_vpCard = (ViewPager2) v.findViewById(R.id.vpCard);

        //endregion

        // region 設置屬性
        m_vpCard.setAdapter(m_imagePagerAdapter);

        // On each page change, the barcode and QR code image URLs of the card at that position are
        // loaded with Glide into the two image views.
        m_vpCard.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                CardInfo cardInfo = cardInfoList.getListItem(position);
                ImageUtil.loadImageGlide(getContext(), m_ivBarCode, cardInfo.getValue("BarcodeImg"));
                ImageUtil.loadImageGlide(getContext(), m_ivQRCode, cardInfo.getValue("QrcodeImg"));
            }
        });


        m_ivBarCode = v.findViewById(R.id.ivBarCode);
        m_tvIdentifier = v.findViewById(R.id.tvIdentifier);
        m_ivQRCode = v.findViewById(R.id.ivQRCode);
        // endregion
    }

    private void initData() {
        // Only the first user card entry is used. When the list is null or empty, nothing changes
        // and the pager keeps its current items, which is zero before any data has arrived.
        UserCardList userCardList = AllJsonDataManager.getUserCardList();
        if(userCardList != null) {
            if(userCardList.getListSize() > 0) {
                UserCardInfo userCardInfo = userCardList.getListItem(0);
                cardInfoList = userCardInfo.getCardInfoList();
                // notifyDataSetChanged makes the pager read getItemCount again and rebind its
                // pages from the new list.
                m_imagePagerAdapter.notifyDataSetChanged();
                m_tvIdentifier.setText(userCardInfo.getValue("Identifier"));
            }
        }
    }
    //endregion

    class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ViewHolder> {

        private Context m_context;
        private LayoutInflater m_inflater;

        /**
         * The adapter keeps the context both for inflating pages and for the Glide image loads in
         * onBindViewHolder.
         */
        public ImagePagerAdapter(Context context) {
            m_context = context;
            m_inflater = LayoutInflater.from(m_context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = m_inflater.inflate(R.layout.list_membercard, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Set item views based on the data model
            CardInfo cardInfo = cardInfoList.getListItem(position);
            // Each page shows the CardImg of the card at the same position that onPageSelected
            // uses for the code images.
            ImageUtil.loadImageGlide(m_context, holder.m_ivImage, cardInfo.getValue("CardImg"));
        }

        @Override
        public int getItemCount() {
            // Until initData has set the list, the count is 0, so the pager shows no pages and
            // binds nothing.
            if(cardInfoList != null) {
                return cardInfoList.getListSize();
            }
            return 0;
        }

        /**
         * Holds the card image view, found once when the holder is created, so binding does not
         * search the layout again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView m_ivImage;
            public ViewHolder(View itemView) {
                super(itemView);
                // Find and store the view references
                m_ivImage = itemView.findViewById(R.id.ivImage);
            }
        }
    }

}
