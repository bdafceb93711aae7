/*
 * Offers two mobile payment apps as image buttons under a line of instructions. onCreateView finds
 * the views, sizes them from the screen width, requests the background, then loads the button
 * bitmaps and attaches their listeners. A tap starts the app through its launch intent when one
 * exists and otherwise opens its store page. Both bitmaps are cleared when the view or the
 * fragment is destroyed.
 */
package tw.gov.evneZo.android;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import tw.gov.evneZo.android.getjson.JsonDataItem;

public class PayParkingFeeF extends Fragment
{
    private final String TAG = "PayParkingFeeF";
    private View rootView;
    private TextView pay_explain;
    private ImageView piWallet;
    private ImageView allPay;
    private ImageView cityGo;
    /**
     * Screen width set in setPosition and read by setBackground, so setPosition must run first or
     * this would still be 0.
     */
    private int width;
    private int heigth;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pay_parking_fee, container, false);
        init();
        setPosition();
        setBackground();
        setImg();

        return rootView;
    }

    private void init() {
        //title
        MainActivity.showPageTitle(Setting.activity.getString(R.string.member_page_parking_fee_text));
        pay_explain = (TextView) rootView.findViewById(R.id.pay_explain);
        piWallet = (ImageView) rootView.findViewById(R.id.piWallet);
        allPay = (ImageView) rootView.findViewById(R.id.allPay);
    }

    /**
     * Sizes every view from the screen width alone. With a width of 1080, the text is 972 by 154
     * px with 54 px side margins and a 216 px top margin. Each button is full width and 306 px
     * tall (360 − 54), placed 36 px below the view above it.
     */
    private void setPosition() {
        width =  MainActivity.width; //螢幕尺寸的寬度
        heigth = MainActivity.height; //螢幕尺寸的高度

        RelativeLayout.LayoutParams params_parking_fee = new RelativeLayout.LayoutParams((width - (width / 10)), width / 7);
        params_parking_fee.setMargins((width / 20), (width / 5), (width / 20), 0);
        pay_explain.setLayoutParams(params_parking_fee);
        MainActivity.fixTextSize(pay_explain, 24);
        pay_explain.setGravity(Gravity.CENTER_VERTICAL);
        pay_explain.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        pay_explain.setText("請選擇您要的行動支付APP");
        pay_explain.setTextColor(Color.BLACK);

        RelativeLayout.LayoutParams img0_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (width / 3) - (width / 20));
        // BELOW relies on the ids from the layout: allPay stacks under the text and piWallet under
        // allPay.
        img0_params.addRule(RelativeLayout.BELOW, pay_explain.getId());
        img0_params.setMargins(0, width / 30, 0, 0);
        allPay.setLayoutParams(img0_params);
        // A new params object is made because one LayoutParams instance holds one set of rules and
        // margins per view.
        img0_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (width / 3) - (width / 20));
        img0_params.addRule(RelativeLayout.BELOW, allPay.getId());
        img0_params.setMargins(0, width / 30, 0, 0);
        piWallet.setLayoutParams(img0_params);
    }

    /**
     * Decodes both button images through MainActivity.decodeSampledBitmapFromResource with a
     * requested size of 100 by 100, then attaches the tap handlers.
     */
    private void setImg()
    {
        piWallet.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(), R.drawable.pi_wallet_btn, 100, 100));
        allPay.setImageBitmap(MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(), R.drawable.all_pay_btn, 100, 100));

        piWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    Log.i(TAG, "open");
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity. That null is turned into ActivityNotFoundException
                    // so it shares the store fallback below.
                    Intent findPiWallet = v.getContext().getPackageManager().getLaunchIntentForPackage("tw.com.pchome.android.pi");
                    if (findPiWallet == null)
                        throw new ActivityNotFoundException();
                    startActivity(findPiWallet);
                }
                catch (NullPointerException f)
                {
                    // A NullPointerException falls back to the store's web address instead of the
                    // market: scheme.
                    Log.i(TAG, "null");
                    String url = "http://play.google.com/store/apps/details?id=" + "tw.com.pchome.android.pi&hl=zh_TW";

                    Intent playStoreMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(playStoreMarket);
                }
                catch (ActivityNotFoundException f)
                {
                    Log.i(TAG, "no found");
                    // market: URIs open in an installed store app.
                    String url = "market://details?id=" + "tw.com.pchome.android.pi&hl=zh_TW";

                    Intent playStoreMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(playStoreMarket);
                }
            }
        });

        allPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    // Same pattern as the first button: launch the app if it has a launch intent,
                    // otherwise open its store page.
                    Intent findAllPay = v.getContext().getPackageManager().getLaunchIntentForPackage("com.allpay.tw");
                    if (findAllPay == null)
                        throw new ActivityNotFoundException();
                    startActivity(findAllPay);
                }
                catch (NullPointerException f)
                {
                    String url = "http://play.google.com/store/apps/details?id=" + "com.allpay.tw&hl=zh_TW";

                    Intent playStoreMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(playStoreMarket);
                }
                catch (ActivityNotFoundException f)
                {
                    String url = "market://details?id=" + "com.allpay.tw&hl=zh_TW";

                    Intent playStoreMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(playStoreMarket);
                }
            }
        });
    }

    /**
     * Uses the width field from setPosition and MainActivity's height as the requested image size.
     */
    private void setBackground()
    {
        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(), null, rootView, width, MainActivity.height, "setBg");
    }

    /**
     * Removes the bitmaps from both buttons when the view goes away; onDestroy does the same
     * again.
     */
    public void onDestroyView()
    {
        super.onDestroyView();
        allPay.setImageBitmap(null);
        piWallet.setImageBitmap(null);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        allPay.setImageBitmap(null);
        piWallet.setImageBitmap(null);
    }
}
