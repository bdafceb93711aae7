/*
 * Describes entries in the settings function list. Each constant pairs a fragment's fully
 * qualified class name, kept as a string, with an icon drawable id, a title string id and a flag
 * saying whether the entry requires a logged-in user. The constants' names carry no meaning beyond
 * their order, so ordinal() and values() follow declaration order F01 to F17. Callers read the
 * four getters to build and gate each entry; nothing here starts a fragment.
 */
package tw.gov.evneZo.android.datatype.enums;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.ui.biometric.BiometricFragment;
import tw.gov.evneZo.android.ui.login.LoginFragment;
import tw.gov.evneZo.android.ui.login.webview.EnableAccountFragment;
import tw.gov.evneZo.android.ui.login.webview.ForgetAccountFragment;
import tw.gov.evneZo.android.ui.login.webview.ForgetPasswordFragment;
import tw.gov.evneZo.android.ui.member.ChangePwdFragment;
import tw.gov.evneZo.android.ui.member.ChangeUserInfoFragment;
import tw.gov.evneZo.android.ui.member.LicensePlateNumberFragment;
import tw.gov.evneZo.android.ui.member.MyPhotoFragment;
import tw.gov.evneZo.android.ui.member.RegisterFragment;
import tw.gov.evneZo.android.ui.member.SocialBindingFragment;
import tw.gov.evneZo.android.ui.nfc.NFCScanFragment;
import tw.gov.evneZo.android.ui.report.ErrorReportFragment;
import tw.gov.evneZo.android.ui.setting.PushMsgFragment;
import tw.gov.evneZo.android.ui.setting.SettingFragment;
import tw.gov.evneZo.android.ui.setting.UpgradeFragment;

/**
 * 流程
 */
public enum SettingFuncType {
    /**
     * Of the 17 entries, needLogin is true for eight (F02, F06, F07, F08, F09, F11, F12 and F17)
     * and false for the other nine.
     */
    F01(LoginFragment.class.getName(), R.drawable.setting_func_01, R.string.setting_func_01, false),
    F02(SettingFragment.class.getName(), R.drawable.setting_func_02, R.string.setting_func_02, true),
    F03(RegisterFragment.class.getName(), R.drawable.setting_func_03, R.string.setting_func_03, false),
    F04(ForgetAccountFragment.class.getName(), R.drawable.setting_func_04, R.string.setting_func_04, false),
    F05(ForgetPasswordFragment.class.getName(), R.drawable.setting_func_05, R.string.setting_func_05, false),
    F06(ChangeUserInfoFragment.class.getName(), R.drawable.setting_func_06, R.string.setting_func_06, true),
    F07(ChangePwdFragment.class.getName(), R.drawable.setting_func_07, R.string.setting_func_07, true),
    F08(UpgradeFragment.class.getName(), R.drawable.setting_func_08, R.string.setting_func_08, true),
    F09(SocialBindingFragment.class.getName(), R.drawable.setting_func_09, R.string.setting_func_09, true),
    F10(EnableAccountFragment.class.getName(), R.drawable.setting_func_10, R.string.setting_func_10, false),
    F11(MyPhotoFragment.class.getName(), R.drawable.setting_func_11, R.string.setting_func_11, true),
    F12(LicensePlateNumberFragment.class.getName(), R.drawable.setting_func_12, R.string.setting_func_12, true),
    F13(PushMsgFragment.class.getName(), R.drawable.setting_func_13, R.string.setting_func_13, false),
    /**
     * F14 names the same fragment class as F02, but with its own icon and title and without
     * requiring login. A fragment name alone therefore does not identify one constant.
     */
    F14(SettingFragment.class.getName(), R.drawable.setting_func_14, R.string.setting_func_14, false),
    F15(ErrorReportFragment.class.getName(), R.drawable.setting_func_15, R.string.setting_func_15, false),
    F16(NFCScanFragment.class.getName(), R.drawable.setting_func_16, R.string.setting_func_16, false),
    F17(BiometricFragment.class.getName(), R.drawable.setting_func_17, R.string.setting_func_17, true);

    private String strFragmentName;
    private int drawableId;
    private int stringId;
    private boolean needLogin;

    SettingFuncType(String strFragmentName, int drawableId, int stringId, boolean needLogin) {
        this.strFragmentName = strFragmentName;
        this.drawableId = drawableId;
        this.stringId = stringId;
        this.needLogin = needLogin;
    }

    public String getStrFragmentName() {
        return strFragmentName;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getStringId() {
        return stringId;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
