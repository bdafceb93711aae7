/*
 * Runs a full-screen walkthrough of horizontally paged screens. The user moves between pages with
 * left and right arrow icons, and the index of the current page decides which arrows and which
 * link buttons are shown. The page-change callback toggles the link buttons, and each arrow click
 * re-checks both arrows. The back key is swallowed, so the walkthrough can be left only through
 * its close or start buttons.
 */
package tw.gov.evneZo.android.ui.description;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.component.PagingHorizontalScrollView;

/**
 * 首次執行說明文件類
 */
public class DescriptionActivity extends AppCompatActivity implements View.OnClickListener
{
    //**********************************************************************************************
    //  View
    //**********************************************************************************************

    //橫向捲動畫面組件
    private PagingHorizontalScrollView m_phsvPage;

    //向左滑ICON
    private ImageView m_ivLeft;
    //向右滑ICON
    private ImageView m_ivRight;

    //關閉
    private Button m_bClose;
    //卡片規則連結
    private Button m_bPage5Link;
    //綁定連結
    private Button m_bPage6Link;
    //開始使用
    private Button m_bPage6StartUse;

    //**********************************************************************************************
    //  Implements
    //**********************************************************************************************

    @Override
    public Resources getResources()
    {
        // Resources come back wrapped by ServerUtils, and this activity's getString calls read
        // from this object, including the member_server_url used to build the link addresses in
        // onClick.
        return ServerUtils.withSettingServerUrl(super.getResources());
    }

    /**
     * 建構
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Both system bars take the walkthrough background colour before the layout is set, so
        // they match from the first frame.
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.description_background));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.description_background));
        setContentView(R.layout.fragment_description);

        // initLayout must run after setContentView, because findViewById only finds views once the
        // layout has been inflated.
        initLayout();
    }

    private void initLayout()
    {
        m_phsvPage = findViewById(R.id.phsvPage);
        m_phsvPage.setEvent(new PagingHorizontalScrollView.PagingHorizontalScrollViewEvent()
        {
            // Indices are zero-based: index 4 shows only the card-rules link, index 5 shows the
            // bind link and the start button, and any other index hides all three.
            @Override
            public void onPageChanged(int iNewPage)
            {
                //卡片規則
                if(iNewPage == 4)
                {
                    m_bPage5Link.setVisibility(View.VISIBLE);
                }
                else
                {
                    m_bPage5Link.setVisibility(View.GONE);
                }

                //綁定連結&開始使用
                if(iNewPage == 5)
                {
                    m_bPage6Link.setVisibility(View.VISIBLE);
                    m_bPage6StartUse.setVisibility(View.VISIBLE);
                }
                else
                {
                    m_bPage6Link.setVisibility(View.GONE);
                    m_bPage6StartUse.setVisibility(View.GONE);
                }
            }
        });

        m_ivLeft = findViewById(R.id.ivLeft);
        m_ivLeft.setOnClickListener(this);

        m_ivRight = findViewById(R.id.ivRight);
        m_ivRight.setOnClickListener(this);

        // All six views send clicks to this activity's onClick, which picks the action by view id.
        m_bClose = findViewById(R.id.bClose);
        m_bClose.setOnClickListener(this);

        m_bPage5Link = findViewById(R.id.bPage5Link);
        m_bPage5Link.setOnClickListener(this);

        m_bPage6Link = findViewById(R.id.bPage6Link);
        m_bPage6Link.setOnClickListener(this);

        m_bPage6StartUse = findViewById(R.id.bPage6StartUse);
        m_bPage6StartUse.setOnClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        // Only the right arrow is re-checked here, so it hides when the pager starts on its last
        // page; the left arrow keeps its visibility until an arrow is first clicked.
        checkRightIconVisibility();
    }

    @Override
    public boolean onKeyDown(int iKeyCode, KeyEvent keyEvent)
    {
        // Returning false without calling super skips the default back handling, so the back key
        // does not close the walkthrough.
        if(iKeyCode == KeyEvent.KEYCODE_BACK)
        {
            return false;
        }

        return super.onKeyDown(iKeyCode, keyEvent);
    }

    /**
     * 點擊事件
     */
    @Override
    public void onClick(View v)
    {
        Intent intent;

        switch(v.getId())
        {
            //左邊ICON
            case R.id.ivLeft:
                // No bounds check is made here; the left icon is hidden on page 0, so a click
                // cannot ask for page -1.
                m_phsvPage.scrollToPage(m_phsvPage.getCurrentPage() - 1);

                checkLeftIconVisibility();
                checkRightIconVisibility();
                break;

            //右邊ICON
            case R.id.ivRight:
                // Example with 6 pages: a click on page 4 requests page 5, and the right icon then
                // hides because 5 is not below 6 - 1.
                m_phsvPage.scrollToPage(m_phsvPage.getCurrentPage() + 1);

                checkLeftIconVisibility();
                checkRightIconVisibility();
                break;

            //卡片規則連結
            case R.id.bPage5Link:
                intent = new Intent(Intent.ACTION_VIEW);
                // The card-rules string resource is a format pattern that takes the member server
                // URL, and the result opens through ACTION_VIEW in whichever app handles it.
                intent.setData(Uri.parse(String.format(getString(R.string.description_card_info), getString(R.string.member_server_url))));
                startActivity(intent);
                break;

            //綁定連結
            case R.id.bPage6Link:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(String.format(getString(R.string.description_bind), getString(R.string.member_server_url))));
                startActivity(intent);
                break;

            //關閉
            case R.id.bClose:
                //開始使用
            case R.id.bPage6StartUse:
                // The close button and the start button fall through to the same finish().
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 檢查是否顯示左邊ICON
     */
    private void checkLeftIconVisibility()
    {
        if(m_phsvPage.getCurrentPage() > 0)
        {
            m_ivLeft.setVisibility(View.VISIBLE);
        }
        else
        {
            m_ivLeft.setVisibility(View.GONE);
        }
    }

    /**
     * 檢查是否顯示右邊ICON
     */
    private void checkRightIconVisibility()
    {
        // With a total of 6 pages, the right icon shows on pages 0 to 4 and hides on page 5.
        if(m_phsvPage.getCurrentPage() < m_phsvPage.getTotalCount() - 1)
        {
            m_ivRight.setVisibility(View.VISIBLE);
        }
        else
        {
            m_ivRight.setVisibility(View.GONE);
        }
    }
}
