/*
 * Inflates the toolbar layout into this RelativeLayout and wires the logo, return, member, bell,
 * setting and info-icon views to one click handler. That handler passes each tap to a
 * ToolbarCallback, together with the function ID stored for that slot. The setter methods show or
 * hide a slot and attach or detach its listener, based on the sign of the funcID they receive.
 * resetToolbar restores the default slot IDs. setToolbarMemberImg picks the member avatar from the
 * saved login info and the cached photo list, and falls back to a default drawable.
 */
package tw.gov.evneZo.android.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.hdodenhof.circleimageview.CircleImageView;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.datatype.resp.MyPhotoInfo;
import tw.gov.evneZo.android.manager.AllJsonDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.DeviceUtil;
import tw.gov.evneZo.android.util.DoubleClickUtil;
import tw.gov.evneZo.android.util.ImageUtil;
import tw.gov.evneZo.android.util.StringUtil;

public class Toolbar extends RelativeLayout implements View.OnClickListener {

    /**
     * public const
     */
    public static final int FUNC_ID_NONE = -1;
    /**
     * Slot function IDs handed back through ToolbarCallback; the slot setters treat any negative
     * value, such as FUNC_ID_NONE, as hide and disable.
     */
    public static final int FUNC_ID_LOGO = 1;
    public static final int FUNC_ID_BACK = 2;
    public static final int FUNC_ID_MEMBER = 3;
    public static final int FUNC_ID_BELL = 4;
    public static final int FUNC_ID_SETTING = 5;

    /**
     * private var
     */
    private Context m_context;

    /**
     * Current ID per slot, read by onClick through the getters; the initial values match those
     * resetToolbar restores.
     */
    private int m_iFuncIDLogo = FUNC_ID_LOGO;
    private int m_iFuncIDLeft = FUNC_ID_NONE;
    private int m_iFuncIDRight1 = FUNC_ID_MEMBER;
    private int m_iFuncIDRight2 = FUNC_ID_BELL;
    private int m_iFuncIDRight3 = FUNC_ID_SETTING;

    private View m_vRoot = null;

    private RelativeLayout m_rlToolbarContainer = null;

    private ImageView m_ivToolbarLogo = null;
    private CircleImageView m_civToolbarSettingImage = null;

    private RelativeLayout m_rlToolbarBell = null;
    private CircleImageView m_civToolbarBellImage = null;
    private CircleImageView m_civToolbarMemberImage = null;

    private RelativeLayout m_rlToolbarReturn = null;

    private RelativeLayout m_rlToolbarFuncInfo = null;
    private TextView m_tvToolbarFuncTitle = null;
    private ImageView m_ivToolbarFuncInfoIcon = null;
    private TextView m_tvNoReadIcon;

    /**
     * When no callback is set, onClick still runs its double-click check but reports nothing.
     */
    private ToolbarCallback m_callback = null;

    public Toolbar(Context context) {
        super(context);
        m_context = context;
        init();
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        m_context = context;
        init();
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        m_context = context;
        init();
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        m_context = context;
        init();
    }

    private void init() {
        // The inflated tree becomes this layout's only child, and every findViewById in init
        // searches it, so each view given a listener here must exist in view_toolbar or the next
        // call throws NullPointerException.
        View v = View.inflate(m_context, R.layout.view_toolbar, null);
        addView(v);

        m_rlToolbarContainer = v.findViewById(R.id.rlToolbarContainer);

        m_ivToolbarLogo = v.findViewById(R.id.ivToolbarLogo);
        m_ivToolbarLogo.setOnClickListener(this);

        m_civToolbarMemberImage = v.findViewById(R.id.civToolbarMemberImage);
        m_civToolbarMemberImage.setOnClickListener(this);

        m_rlToolbarBell = v.findViewById(R.id.rlToolbarBell);
        m_civToolbarBellImage = v.findViewById(R.id.civToolbarBellImage);
        // The listener goes on the bell image rather than its container, which matches the
        // civToolbarBellImage branch in onClick.
        m_civToolbarBellImage.setOnClickListener(this);

        m_civToolbarSettingImage = v.findViewById(R.id.civToolbarSettingImage);
        m_civToolbarSettingImage.setOnClickListener(this);

        m_rlToolbarReturn = v.findViewById(R.id.rlToolbarReturn);
        m_rlToolbarReturn.setOnClickListener(this);

        // The info icon gets no listener here; it gets one only in
        // setToolbarFuncInfoIconVisibility.
        m_rlToolbarFuncInfo = v.findViewById(R.id.rlToolbarFuncInfo);
        m_tvToolbarFuncTitle = v.findViewById(R.id.tvToolbarFuncTitle);
        m_ivToolbarFuncInfoIcon = v.findViewById(R.id.ivToolbarFuncInfoIcon);
    }

    // public function
    public void setRootView(View vRoot) {
        m_vRoot = vRoot;
    }


    public void setCallback(ToolbarCallback callback) {
        m_callback = callback;
    }

    public int getFuncIDLogo() {
        return m_iFuncIDLogo;
    }

    public int getFuncIDLeft() {
        return m_iFuncIDLeft;
    }

    public int getFuncIDRight1() {
        return m_iFuncIDRight1;
    }

    public int getFuncIDRight2() {
        return m_iFuncIDRight2;
    }

    public int getFuncIDRight3() {
        return m_iFuncIDRight3;
    }

    /**
     * 重置toolbar狀態
     */
    public void resetToolbar() {
        // Only the stored IDs and the return button's visibility change; the other views keep
        // whatever visibility and listeners earlier setter calls gave them.
        m_iFuncIDLogo = FUNC_ID_LOGO;

        // set left function

        m_iFuncIDLeft = FUNC_ID_NONE;

        // set right function
        m_iFuncIDRight1 = FUNC_ID_MEMBER;
        m_iFuncIDRight2 = FUNC_ID_BELL;
        m_iFuncIDRight3 = FUNC_ID_SETTING;

        m_rlToolbarReturn.setVisibility(View.INVISIBLE);
    }

    public void setNoReadIcon() {
        // Creates the unread dot once, so repeated calls do nothing; it starts INVISIBLE and is
        // added on top of the bell container.
        if (m_tvNoReadIcon == null) {
            // Square dot one fortieth of the device width, using integer division: on a 1080 px
            // wide device, 1080 * 1 / 40 gives 27 px per side.
            LayoutParams layoutParams = new LayoutParams(DeviceUtil.getDeviceWidth() * 1 / 40, DeviceUtil.getDeviceWidth() * 1 / 40);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            m_tvNoReadIcon = new TextView(getContext());
            m_tvNoReadIcon.setGravity(Gravity.CENTER);
            m_tvNoReadIcon.setLayoutParams(layoutParams);
            m_tvNoReadIcon.setBackgroundResource(R.drawable.toolbar_bell_dot);
            m_tvNoReadIcon.setTextColor(Color.WHITE);
            m_tvNoReadIcon.setVisibility(INVISIBLE);
            m_rlToolbarBell.addView(m_tvNoReadIcon);
        }
    }

    public void setToolbarMemberImg() {
        // The user counts as logged in only when both returnId and token are non-blank; otherwise
        // the default person drawable is shown.
        SharedPreferences spInfo  = CommonDataManager.getUserLoginInfo();
        String userID = spInfo.getString("returnId", "");
        String token = spInfo.getString("token", "");
        String url = "";

        try {
            if (StringUtil.isNotBlank(userID) && StringUtil.isNotBlank(token)) {
                // Uses the first entry of the cached photo list; any exception thrown on this path
                // is caught below and also ends in the default drawable.
                MyPhotoInfo myPhoto = AllJsonDataManager.getMyPhotoList().getListItem(0);
                if (myPhoto != null) {
                    url = myPhoto.getValue("Photo");
                }

                // Every branch leaves the member image VISIBLE, whether it shows the photo URL or
                // the fallback toolbar_person drawable.
                if (StringUtil.isNotBlank(url)) {
                    ImageUtil.loadImageGlide(m_context, m_civToolbarMemberImage, url);
                    m_civToolbarMemberImage.setVisibility(View.VISIBLE);
                } else {
                    ImageUtil.loadImageGlide(m_context, m_civToolbarMemberImage, R.drawable.toolbar_person);
                    m_civToolbarMemberImage.setVisibility(View.VISIBLE);
                }
            } else {
                ImageUtil.loadImageGlide(getContext(), m_civToolbarMemberImage, R.drawable.toolbar_person);
                m_civToolbarMemberImage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ImageUtil.loadImageGlide(getContext(), m_civToolbarMemberImage, R.drawable.toolbar_person);
            m_civToolbarMemberImage.setVisibility(View.VISIBLE);
        }
    }

    public void setToolbarLogoVisibility(int visibility) {
        m_ivToolbarLogo.setVisibility(visibility);
    }

    public void setToolbarFuncInfoVisibility(int visibility) {
        m_rlToolbarFuncInfo.setVisibility(visibility);
    }

    /**
     * Setting the visibility also attaches the click listener, so taps on the info icon reach
     * onClick only after this has been called at least once.
     */
    public void setToolbarFuncInfoIconVisibility(int visibility) {
        m_ivToolbarFuncInfoIcon.setVisibility(visibility);
        m_ivToolbarFuncInfoIcon.setOnClickListener(this);
    }

    public void setToolbarFuncTitleTextColor(int color) {
        m_tvToolbarFuncTitle.setTextColor(color);
    }

    public void setToolbarFuncTitleTextSize(int unit, int size) {
        m_tvToolbarFuncTitle.setTextSize(unit, size);
    }

    public void setToolbarNoReadVisibility(int visibility) {
        // m_tvNoReadIcon exists only after setNoReadIcon has run; calling this first throws
        // NullPointerException.
        m_tvNoReadIcon.setVisibility(visibility);
    }

    public void setToolbarFuncTitleText(String msgInfo) {
        // A null or "" title clears the text and uses INVISIBLE, so the title keeps its layout
        // space; a whitespace-only string is not empty and is shown.
        if (!TextUtils.isEmpty(msgInfo)) {
            m_tvToolbarFuncTitle.setText(msgInfo);
            m_tvToolbarFuncTitle.setVisibility(View.VISIBLE);
        } else {
            m_tvToolbarFuncTitle.setText("");
            m_tvToolbarFuncTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the sign of funcID is read; m_iFuncIDLogo is not assigned, so onClick still passes the
     * value last set by resetToolbar.
     */
    public void setToolbarLogoFunc(int funcID) {
        if (funcID < 0) {
            m_ivToolbarLogo.setVisibility(View.INVISIBLE);
            m_ivToolbarLogo.setOnClickListener(null);
        } else {
            m_ivToolbarLogo.setVisibility(View.VISIBLE);
            m_ivToolbarLogo.setOnClickListener(this);
        }
    }

    /**
     * Unlike the other slot setters, this one stores funcID in both branches:
     * setToolbarLeftFunc(FUNC_ID_BACK) shows the return area, and a tap then calls
     * onProcToolbarReturn(2).
     */
    public void setToolbarLeftFunc(int funcID) {
        if (funcID < 0) {
            m_iFuncIDLeft = funcID;
            m_rlToolbarReturn.setVisibility(View.INVISIBLE);
            m_rlToolbarReturn.setOnClickListener(null);
        } else {
            m_iFuncIDLeft = funcID;
            m_rlToolbarReturn.setVisibility(View.VISIBLE);
            m_rlToolbarReturn.setOnClickListener(this);
        }
    }

    /**
     * Same pattern as the logo: the sign decides visibility and the listener, and m_iFuncIDRight1
     * keeps its earlier value.
     */
    public void setRightFunc1(int funcID) {
        if (funcID < 0) {
            m_civToolbarMemberImage.setVisibility(View.INVISIBLE);
            m_civToolbarMemberImage.setOnClickListener(null);
        } else {
            m_civToolbarMemberImage.setVisibility(View.VISIBLE);
            m_civToolbarMemberImage.setOnClickListener(this);
        }
    }

    /**
     * Bell image follows the same sign rule; m_iFuncIDRight2 is not assigned here.
     */
    public void setRightFunc2(int funcID) {
        if (funcID < 0) {
            m_civToolbarBellImage.setVisibility(View.INVISIBLE);
            m_civToolbarBellImage.setOnClickListener(null);
        } else {
            m_civToolbarBellImage.setVisibility(View.VISIBLE);
            m_civToolbarBellImage.setOnClickListener(this);
        }
    }

    /**
     * Setting image follows the same sign rule; m_iFuncIDRight3 is not assigned here.
     */
    public void setRightFunc3(int funcID) {
        if (funcID < 0) {
            m_civToolbarSettingImage.setVisibility(View.INVISIBLE);
            m_civToolbarSettingImage.setOnClickListener(null);
        } else {
            m_civToolbarSettingImage.setVisibility(View.VISIBLE);
            m_civToolbarSettingImage.setOnClickListener(this);
        }
    }

    public void showProgressbar() {
    }

    public void closeProgressbar() {
    }

    @Override
    public void onClick(View v) {

        // Taps judged to be double clicks are dropped before any view-ID matching, so a quick
        // second tap on any slot reaches no callback.
        if (DoubleClickUtil.isDoubleClick())
            return;

        // Matches the tapped view's ID to a slot and passes that slot's current function ID, read
        // through its getter at tap time.
        int viewID = v.getId();

        if (viewID == R.id.ivToolbarLogo) {
            if (m_callback != null) m_callback.onProcToolbarLogo(getFuncIDLogo());
        } else if (viewID == R.id.rlToolbarReturn) {
            if (m_callback != null) m_callback.onProcToolbarReturn(getFuncIDLeft());
        } else if (viewID == R.id.civToolbarMemberImage) {
            if (m_callback != null) m_callback.onProcToolbarMemberImage(getFuncIDRight1());
        } else if (viewID == R.id.civToolbarBellImage) {
            if (m_callback != null) m_callback.onProcToolbarBell(getFuncIDRight2());
        } else if (viewID == R.id.civToolbarSettingImage) {
            if (m_callback != null) m_callback.onProcToolbarSetting(getFuncIDRight3());
        } else if (viewID == R.id.ivToolbarFuncInfoIcon) {
            // The info icon callback carries no function ID, since there is no slot field for it.
            if (m_callback != null) m_callback.onToolbarFuncInfoIcon();
        }
    }

    /**
     * public interface section
     */
    public interface ToolbarCallback {
        /**
         * Each method gets the ID stored for its slot, so a receiver can branch on the assigned
         * function rather than on the view that was tapped.
         */
        void onProcToolbarLogo(int iFuncID);
        void onProcToolbarReturn(int iFuncID);
        void onProcToolbarMemberImage(int iFuncID);
        void onProcToolbarBell(int iFuncID);
        void onProcToolbarSetting(int iFuncID);
        void onToolbarFuncInfoIcon();
    }
}
