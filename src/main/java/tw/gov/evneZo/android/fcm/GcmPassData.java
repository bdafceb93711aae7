/*
 * A pass-through screen opened from a push notification. When MainActivity is already running, it
 * sets the toolbar title, switches the member page's frame to the push-message fragment and closes
 * itself. Otherwise it launches MainActivity with the same fcm_type extra and closes.
 */
package tw.gov.evneZo.android.fcm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import tw.gov.evneZo.android.MainActivity;
import tw.gov.evneZo.android.Member_Page;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.Setting;

public class GcmPassData extends AppCompatActivity {

    private static final String TAG = "GCm_pass_Data";
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gcm_pass_data);
        Intent getIntent = getIntent();
        String fcm_type = getIntent.getStringExtra("fcm_type");

        if (MainActivity.MainAlive) {
            // 代表MainActivity已建立(從背景切換前景時)
            goToPushMsgPage();
            Setting.LoginFlag = 1;
        } else {
            // 代表MainActivity未建立
            Intent intent = new Intent(this, MainActivity.class);
            // fcm_type is forwarded unchanged, so MainActivity receives null when the launching
            // intent carried none.
            intent.putExtra("fcm_type", fcm_type);
            startActivity(intent);
            finish();
        }

    }

    private void goToPushMsgPage() {
        Log.d(TAG, "goToPushMsgPage");
        MainActivity.tool_bar_logo_text.setText(Setting.activity.getString(R.string.member_page_myMesg_text));
        Member_Page.openFragment(fragment, R.id.frame_container, "Push_Msg_fragment");
        finish();
    }


}
