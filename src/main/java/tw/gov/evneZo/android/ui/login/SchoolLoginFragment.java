/*
 * Shows the login layout with four login-option buttons and makes this fragment their click
 * listener. Clicks on those four ids end in an empty case and open nothing from here. Any other
 * view id is passed to BaseFragment's onClick.
 */
package tw.gov.evneZo.android.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;

// 登入 頁
public class SchoolLoginFragment extends BaseFragment {
    private ImageView m_ivNormalLogin;
    private ImageView m_ivSocialLogin;
    private ImageView m_ivSchoolLogin;
    private ImageView m_ivOfficialLogin;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When saved state is present, no view is returned and the buttons get no listeners.
        if (savedInstanceState != null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        setToolbarFuncInfo(0, getString(R.string.page_title_login));
        initLayout(view);
        return view;
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    private void initLayout(View view) {
        m_ivNormalLogin = view.findViewById(R.id.ivNormalLogin);
        m_ivNormalLogin.setOnClickListener(this);

        m_ivSocialLogin = view.findViewById(R.id.ivSocialLogin);
        m_ivSocialLogin.setOnClickListener(this);

        m_ivSchoolLogin = view.findViewById(R.id.ivSchoolLogin);
        m_ivSchoolLogin.setOnClickListener(this);

        m_ivOfficialLogin = view.findViewById(R.id.ivOfficialLogin);
        m_ivOfficialLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The four ids share one branch that only breaks, so BaseFragment's handler never sees
            // them.
            case R.id.ivSchoolLogin:
            case R.id.ivOfficialLogin:
            case R.id.ivSocialLogin:
            case R.id.ivNormalLogin:
                break;
            default:
                super.onClick(v);
        }
    }
}
