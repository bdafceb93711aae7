/*
 * Shows a screen for adding a card: the user sees a prompt, and once the card-number view gets
 * text, an entry form appears with a code field and confirm and cancel buttons. onCreateView looks
 * up and styles the views in init, then sizes every view from the screen width in setPosition and
 * wires the form's listeners there. When Setting.NfcPage is "apply", confirm builds a web URL from
 * card number, ID number and birth date and opens a web fragment. Otherwise it posts the card to
 * the server through bindCard. Layout, visibility and the request all depend on static state held
 * by MainActivity and Setting.
 */
package tw.gov.evneZo.android;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;
import tw.gov.evneZo.android.network.NetworkConnet;

public class NfcAddCardF extends Fragment {

  /**
   * Public and static, so any code with access can read it; this file's NFC check reads
   * MainActivity.nfcAdapter instead.
   */
  public static NfcAdapter nfcAdapter;
  /**
   * Public and static so text can be set on it from outside this instance. Every text change,
   * including clearing it, runs the watcher added in setPosition, which reveals the entry form.
   */
  public static TextView card_number;
  private IntentFilter[] intentFilters;
  public static final String MIME_TEXT_PLAIN = "text/plain";
  public static final String nfcTAG = "NfcDemo";
  private PendingIntent pendingIntent;
  private String[][] techList;
  private NfcThread nfcThread;
  /**
   * Receives the numbered messages handled by NfcHandler: 1 and 2 load images, 3 shows the
   * progress dialog and 4 hides it.
   */
  private static NfcHandler nfcHandler;


  /**
   * rootView is the inflated layout that onDestroy and onDestroyView strip of its background; bg
   * is not read in this file.
   */
  private View rootView, bg;
  private int width;
  private ImageView nfcCard, nfcCard_confirm, nfcCard_cancle, enterBirth_arrow;
  private RelativeLayout nfcInfoContainer, apply_column;
  private TextView nfcExplain, nfcScanState, card_number_column, card_number_explain, card_outsideCode_column, enterBirth, enterBirth_column,nfcLable;
  private EditText card_outsideCodeEdit;
  private static final String TAG = "NfcAddCardF";
  private Fragment fragmentWeb;
  private View coverFooter;
  /**
   * Hold the current date when the picker opens and serve as its initial selection.
   */
  private int mYear;
  private int mMonth;
  private int mDay;
  /**
   * Created lazily by NfcHandler message 3, then reused for every later show.
   */
  private Dialog pDialog;
  /**
   * Tags error reports from bindCard, for both unparsable responses and network failures.
   */
  private final int api_code13 = 13;
  public NfcAddCardF() {
    // Required empty public constructor
  }

  /**
   * Order matters: init must look up the views before setPosition sizes them and adds listeners,
   * or setPosition would hit null fields.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Inflated without attaching, then given the full width and the fixed fragment height from
    // Setting.
    rootView = inflater.inflate(R.layout.fragment_nfc_add_card, container, false);
    rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
        Setting.FRAGMENT_HEIGHT));

    init();
    setPosition();
    setBackground();

    return rootView;
  }

  /**
   * Every size here is an integer fraction of the screen width. For a width of 1080 the card
   * becomes 864 by 468 (1080-216, 540-72), and each button becomes 432 by 162 (540-108, 216-54).
   */
  private void setPosition() {
    width = MainActivity.width;

    ///----coverFooter
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)coverFooter.getLayoutParams();
    // Pushes the footer cover down by a tenth of the width; setAlpha(1) makes it fully opaque.
    params.setMargins(0, MainActivity.width / 10, 0, 0);
    coverFooter.setLayoutParams(params);
    coverFooter.setAlpha(1);

    ///----Card
    params = new LinearLayout.LayoutParams(width - width / 5, width / 2 - width / 15);
    params.setMargins(0, width / 30, 0, width / 30);
    nfcCard.setLayoutParams(params);

    ///----nfcExplain
    RelativeLayout.LayoutParams paramsRe = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    paramsRe.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    paramsRe.addRule(RelativeLayout.CENTER_HORIZONTAL);
    nfcExplain.setLayoutParams(paramsRe);

    ///----nfcScanState
    paramsRe = new RelativeLayout.LayoutParams(width / 3, width / 15);
    paramsRe.setMargins(0, width / 50, 0, width / 50);
    // The BELOW and RIGHT_OF rules chain the views by id, so each view's position depends on the
    // one named here keeping its id in the layout.
    paramsRe.addRule(RelativeLayout.BELOW, nfcExplain.getId());
    paramsRe.addRule(RelativeLayout.CENTER_HORIZONTAL);
    nfcScanState.setLayoutParams(paramsRe);

    //---card_number_column
    paramsRe = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width / 15);
    paramsRe.setMargins(width / 15, 0, 0, 0);
    paramsRe.addRule(RelativeLayout.BELOW, nfcScanState.getId());
    card_number_column.setLayoutParams(paramsRe);

    //---card_number
    paramsRe = new RelativeLayout.LayoutParams(width / 2, width / 15);
    paramsRe.setMargins(width / 40, 0, 0, 0);
    paramsRe.addRule(RelativeLayout.BELOW, nfcScanState.getId());
    paramsRe.addRule(RelativeLayout.RIGHT_OF, card_number_column.getId());
    card_number.setLayoutParams(paramsRe);
    // Switches the screen from the scan prompt to the entry form whenever the card number changes.
    // Because clearing the text also counts as a change, any setText("") on card_number shows the
    // form again unless the caller hides it afterwards.
    card_number.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i(TAG, "onTextChanged: ");
          }

          @Override
          public void afterTextChanged(Editable s) {
            // The apply section is shown only in "apply" mode; in the other mode it stays GONE, as
            // setPosition left it.
            Log.i(TAG, "afterTextChanged");
            nfcLable.setVisibility(View.INVISIBLE);
            nfcScanState.setVisibility(View.INVISIBLE);
            card_number_column.setVisibility(View.VISIBLE);
            card_number.setVisibility(View.VISIBLE);
            card_number_explain.setVisibility(View.VISIBLE);
            card_outsideCode_column.setVisibility(View.VISIBLE);
            card_outsideCodeEdit.setVisibility(View.VISIBLE);
            nfcCard_cancle.setVisibility(View.VISIBLE);
            nfcCard_confirm.setVisibility(View.VISIBLE);
            if (Setting.NfcPage.equals("apply")) {
              apply_column.setVisibility(View.VISIBLE);
            }
          }
        }
    );

    //---card_outsideCode_column
    paramsRe = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width / 15);
    paramsRe.setMargins(width / 15, width / 40, 0, 0);
    paramsRe.addRule(RelativeLayout.BELOW, card_number_column.getId());
    card_outsideCode_column.setLayoutParams(paramsRe);


    // The code field is taller than its label (width/8 against width/15), and the bottom margin
    // leaves room before the apply section below.
    paramsRe = new RelativeLayout.LayoutParams(width / 2, width / 8);
    paramsRe.setMargins(0, 0, 0, width / 20);
    paramsRe.addRule(RelativeLayout.RIGHT_OF, card_outsideCode_column.getId());
    paramsRe.addRule(RelativeLayout.BELOW, card_number.getId());
    card_outsideCodeEdit.setLayoutParams(paramsRe);
    card_outsideCodeEdit.setTextColor(Setting.activity.getResources().getColor(R.color.nfc_text_color));
    // Hides the soft keyboard when the field loses focus. Setting a new focus listener replaces
    // the one set in init.
    card_outsideCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          Member_Login.hideKeyboard(v);
        }
      }
    });
    ///-----apply_column
    RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    param1.addRule(RelativeLayout.BELOW, card_outsideCode_column.getId());
    param1.setMargins(width / 15, width / 30, width / 15, 0);
    apply_column.setLayoutParams(param1);

    //---enterBirth_column
    paramsRe = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width / 8);
    enterBirth_column.setText("請輸入生日:");

    enterBirth_column.setGravity(Gravity.CENTER_VERTICAL);
    enterBirth_column.setLayoutParams(paramsRe);

    //---enterBirth
    paramsRe = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width / 10);
    paramsRe.setMargins(width / 40, 0, 0, 0);
    paramsRe.addRule(RelativeLayout.RIGHT_OF, enterBirth_column.getId());
    enterBirth.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

    enterBirth.setGravity(Gravity.CENTER);

    enterBirth.setText("請選擇日期");
    enterBirth.setLayoutParams(paramsRe);

    //---enterBirth_arrow
    paramsRe = new RelativeLayout.LayoutParams(width / 20, width / 20);
    paramsRe.setMargins(width / 20, width / 25, width / 20, width / 25);
    // ALIGN_PARENT_END is a parent-alignment verb, so any non-zero subject counts as true: the
    // arrow aligns to the parent's end, not to enterBirth.
    paramsRe.addRule(RelativeLayout.ALIGN_PARENT_END, enterBirth.getId());
    enterBirth_arrow.setLayoutParams(paramsRe);

    //---確認鈕
    paramsRe = new RelativeLayout.LayoutParams(width / 2 - width / 10, width / 5 - width / 20);
    paramsRe.addRule(RelativeLayout.BELOW, apply_column.getId());
    paramsRe.setMargins(width / 15, width / 20, width / 40, 0);
    nfcCard_confirm.setLayoutParams(paramsRe);
    // Default confirm action, which binds the card. In "apply" mode showApplyPage replaces this
    // listener. It checks the network first. bindCard runs when at least one of the two fields has
    // text, so one empty field can still be sent.
    nfcCard_confirm.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                       if (!MainActivity.nc.checkNetworkConnected(Setting.activity)) {
                         NetworkConnet.myDialog(Setting.activity, 8100);
                       } else {

                         Member_Login.hideKeyboard(v);
                         if (!card_outsideCodeEdit.getText().toString().equals("") || !card_number.getText().toString().equals("")) {
                           bindCard(MainActivity.getReturnId(), card_number.getText().toString(), card_outsideCodeEdit.getText().toString());
                         }

                       }
                     }
                   }
    );

    //---取消鈕
    paramsRe = new RelativeLayout.LayoutParams(width / 2 - width / 10, width / 5 - width / 20);
    paramsRe.setMargins(width / 40, width / 20, width / 15, 0);
    paramsRe.addRule(RelativeLayout.BELOW, apply_column.getId());
    paramsRe.addRule(RelativeLayout.RIGHT_OF, nfcCard_confirm.getId());
    nfcCard_cancle.setLayoutParams(paramsRe);
    // Resets to the scan prompt. The setText("") calls come first because they fire the
    // card-number watcher, which makes the form visible. The INVISIBLE calls after them must stay
    // in that order, or the watcher would leave the form showing.
    nfcCard_cancle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        nfcLable.setVisibility(View.VISIBLE);
        card_outsideCodeEdit.setText("");
        card_number.setText("");
        nfcScanState.setVisibility(View.VISIBLE);
        card_number_column.setVisibility(View.INVISIBLE);
        card_number.setVisibility(View.INVISIBLE);
        card_number_explain.setVisibility(View.INVISIBLE);
        card_outsideCode_column.setVisibility(View.INVISIBLE);
        card_outsideCodeEdit.setVisibility(View.INVISIBLE);
        nfcCard_confirm.setVisibility(View.INVISIBLE);
        nfcCard_cancle.setVisibility(View.INVISIBLE);
        Member_Login.hideKeyboard(v);
        // Keeps the apply section's space (INVISIBLE) in apply mode, so the buttons positioned
        // below it don't move. In the other mode it collapses (GONE).
        if (Setting.NfcPage.equals("apply")) {
          apply_column.setVisibility(View.INVISIBLE);
        } else {
          apply_column.setVisibility(View.GONE);
        }
      }
    });
    // Starting state: the prompt and scan state are visible and the form is hidden until a card
    // number arrives.
    nfcLable.setVisibility(View.VISIBLE);
    nfcScanState.setVisibility(View.VISIBLE);
    card_number_column.setVisibility(View.INVISIBLE);
    card_number.setVisibility(View.INVISIBLE);
    card_number_explain.setVisibility(View.INVISIBLE);
    card_outsideCode_column.setVisibility(View.INVISIBLE);
    card_outsideCodeEdit.setVisibility(View.INVISIBLE);
    nfcCard_confirm.setVisibility(View.INVISIBLE);
    nfcCard_cancle.setVisibility(View.INVISIBLE);

    // The mode is read once, when the view is created; a later change to Setting.NfcPage has no
    // effect until the view is rebuilt.
    if (Setting.NfcPage.equals("apply")) {
      showApplyPage();
    } else {
      apply_column.setVisibility(View.GONE);
    }

  }

  /**
   * Turns the form into the membership-application variant. It relabels the code field, makes the
   * birth-date row open a picker and replaces the confirm listener with one that opens a web page
   * instead of calling bindCard.
   */
  private void showApplyPage() {
    nfcLable.setVisibility(View.INVISIBLE);
    card_outsideCode_column.setText("請輸入身分證統一編號:");
    apply_column.setVisibility(View.INVISIBLE);
    enterBirth.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                      showDatePicker();
                                    }
                                  }
    );
    nfcCard_confirm.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Member_Login.hideKeyboard(v);
            // All three inputs are required here. The birth date counts as missing while it still
            // shows the placeholder text set in setPosition.
            if (card_number.getText().toString().equals("") || card_outsideCodeEdit.getText().toString().equals("") || enterBirth.getText().toString().equals("請選擇日期")) {
              alertDialog("送出失敗", "很抱歉，您有資料尚未填寫完成");
              return;
            }
            // Relies on the text having been written by the date picker as year-month-day with
            // two-digit month and day. The placeholder check above rules out the only other text
            // set in this file. For example, a text of the form yyyy-03-07 becomes yyyy0307.
            String[] getDate = enterBirth.getText().toString().split("-");

            final String birth = getDate[0] + getDate[1] + getDate[2];
            if (!MainActivity.nc.checkNetworkConnected(Setting.activity)) {
              NetworkConnet.myDialog(Setting.activity, 8100);
            } else {
              // The web page's address travels through the static Setting.WEBURL rather than as an
              // argument. The values are appended to the query as typed, without encoding.
              MainActivity.needShowToolBarIcon = false;
              Setting.WEBURL =
                  ServerUtils.getInstance().genMemberPathURL(
                      Setting.activity.getString(R.string.normal_login_applyMember_url))
                      + "?cardno=" + card_number.getText().toString()
                      + "&uid=" + card_outsideCodeEdit.getText().toString()
                      + "&birth=" + birth;
              // fragmentWeb is passed as this fragment holds it; init and setPosition never assign
              // it.
              Member_Page.openFragment(fragmentWeb, R.id.frame_container, "fragmentWeb");

            }
          }
        }
    );
  }

  /**
   * Looks up every view from rootView and applies text, size, color and alignment. It must run
   * before setPosition, which reads these fields and their ids.
   */
  private void init() {

    MainActivity.showPageTitle(Setting.activity.getString(R.string.nfc_card_page));
    nfcCard = (ImageView) rootView.findViewById(R.id.nfcCard);
    coverFooter = (View) rootView.findViewById(R.id.coverFooter);
    nfcInfoContainer = (RelativeLayout) rootView.findViewById(R.id.nfcInfoContainer);
    nfcExplain = (TextView) rootView.findViewById(R.id.nfcExplain);
    nfcScanState = (TextView) rootView.findViewById(R.id.nfcScanState);
    card_number_column = (TextView) rootView.findViewById(R.id.card_number_column);
    card_number = (TextView) rootView.findViewById(R.id.card_number);
    card_number_explain = (TextView) rootView.findViewById(R.id.card_number_explain);
    card_outsideCode_column = (TextView) rootView.findViewById(R.id.card_outsideCode_column);
    card_outsideCodeEdit = (EditText) rootView.findViewById(R.id.card_outsideCode_editText);
    enterBirth_column = (TextView) rootView.findViewById(R.id.enterBirth_column);

    enterBirth = (TextView) rootView.findViewById(R.id.enterBirth);
    enterBirth_arrow = (ImageView) rootView.findViewById(R.id.enterBirth_arrow);
    apply_column = (RelativeLayout) rootView.findViewById(R.id.apply_column);
    nfcCard_confirm = (ImageView) rootView.findViewById(R.id.nfcCard_confirm);
    nfcCard_cancle = (ImageView) rootView.findViewById(R.id.nfcCard_cancle);
    nfcLable = (TextView)rootView.findViewById(R.id.nfcLable);
    nfcExplain.setText(Setting.activity.getString(R.string.nfc_explain1));
    // Text sizes go through MainActivity.fixTextSize, except the edit field, which is sized
    // directly in dip.
    MainActivity.fixTextSize(nfcExplain, 18);
    nfcExplain.setLineSpacing(0, 1.5f);
    nfcExplain.setTextColor(Setting.activity.getResources().getColor(R.color.text_purple));
    nfcExplain.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

    nfcScanState.setText(Setting.activity.getString(R.string.nfc_state));
    MainActivity.fixTextSize(nfcScanState, 18);
    nfcScanState.setTextColor(Color.RED);

    nfcScanState.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

    nfcLable.setText(Setting.activity.getString(R.string.nfc_text));
    MainActivity.fixTextSize(nfcLable, 18);
    nfcLable.setLineSpacing(0, 1.5f);
    nfcLable.setTextColor(Setting.activity.getResources().getColor(R.color.text_purple));
    nfcLable.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    card_number_column.setText(Setting.activity.getString(R.string.nfc_detect_card_number_column));
    MainActivity.fixTextSize(card_number_column, 18);
    card_number_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
    card_number_column.setTextColor(Setting.activity.getResources().getColor(R.color.text_purple));
    // Starts empty, so the form stays hidden until the first change fires the watcher added later
    // in setPosition.
    card_number.setText("");
    card_number.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
    MainActivity.fixTextSize(card_number, 18);
    card_number.setTextColor(Setting.activity.getResources().getColor(R.color.text_purple));

    card_outsideCode_column.setText(R.string.nfc_card_outside_number_column);
    MainActivity.fixTextSize(card_outsideCode_column, 18);
    card_outsideCode_column.setTextColor(Setting.activity.getResources().getColor(R.color.text_purple));
    card_outsideCode_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
    card_outsideCodeEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
    card_outsideCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          Member_Login.hideKeyboard(v);
        }
      }
    });

    enterBirth_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
    enterBirth_column.setTextColor(Setting.activity.getResources().getColor(R.color.nfc_text_color));
    MainActivity.fixTextSize(enterBirth_column, 18);

    enterBirth.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
    enterBirth.setTextColor(Setting.activity.getResources().getColor(R.color.nfc_text_color));
    MainActivity.fixTextSize(enterBirth, 18);
  }


  /**
   * 因為NFC不為正常功能 用AlertDialog提示之
   */
  public void openNfcAlertDialog(String title, String mes) {

    // Not cancelable, so the user must pick one button. Either opening the wireless settings or
    // backing out to the main menu.
    AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
    builder.setTitle(title);
    builder.setMessage(mes);
    builder.setPositiveButton("前往開啟NFC ", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
           // Opens the system wireless settings, where NFC is switched on; the fragment stays in
           // place underneath.
           Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
           startActivity(intent);
           dialog.dismiss();
         }
       }
    );

    builder.setNegativeButton("取消 ", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
           dialog.dismiss();
           // Clears the fragment stack and restores the main toolbar: logo image visible, title,
           // back arrow and info icon hidden.
           Setting.activity.runOnUiThread(new Runnable() {
             @Override
             public void run() {
               //滑回至ToolBarr 回主選單
               MainActivity.cleanFragmentManager();
               MainActivity.tool_bar_logo_text.setVisibility(View.INVISIBLE);
               MainActivity.toolbar_return.setVisibility(View.INVISIBLE);
               MainActivity.tool_bar_logo_img.setVisibility(View.VISIBLE);
               MainActivity.infoImg.setVisibility(View.GONE);
             }
           });


         }
       }
    );
    builder.setCancelable(false);

    builder.show();

  }

  /**
   * Posts the three values plus a fixed NFC flag as form parameters, with the session cookie in
   * the header. The response is JSON. ConfirmStatus "true" means success and refreshes the user's
   * card list. Any other value makes the code read Error and map the known codes to messages.
   */
  private void bindCard(final String identifier, final String intercode, final String exteriorcode) {
    //identifier：身份證統一編號、intercode：內政部編號、exteriorcode：外部識別碼
    StringRequest stringRequest = new StringRequest(Request.Method.POST,
        ServerUtils.getInstance().genEventsPathURL(
            Setting.activity.getString(R.string.usercard)),

        new Response.Listener<String>() {

          @Override
          public void onResponse(final String response) {

            try {
              Log.e(TAG, "NFC response: " + response);
              Log.e(TAG, "" + response);
              // optString returns an empty string when the key is missing, so a response without
              // ConfirmStatus takes the failure branch. The same holds for a missing Error, which
              // gets the generic failure toast.
              String nfcStatus = new JSONObject(response).optString("ConfirmStatus");
              Log.i(TAG, "nfcStatus: " + nfcStatus);
              if (nfcStatus.equals("true")) {
                Toast toast = Toast.makeText(Setting.Context, Setting.activity.getString(R.string.nfc_binding_card_suceess), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                Normal_Login_page.getUserCards(MainActivity.getReturnId());
              } else {
                String errorCode = new JSONObject(response).optString("Error");
                Log.e(TAG, "NFC binding error: " + errorCode);
                // Each of the three known server codes gets its own message; any other code, or
                // none, gets the generic failure text.
                if (errorCode.equals("1001")) {
                  Log.e(TAG, "您尚未經過身份驗證");
                  Toast toast = Toast.makeText(Setting.Context, "您尚未經過身份驗證", Toast.LENGTH_SHORT);
                  toast.setGravity(Gravity.CENTER, 0, 0);
                  toast.show();
                } else if (errorCode.equals("1002")) {
                  Log.e(TAG, "您已經有綁定卡片,無法綁定其他卡片");
                  Toast toast = Toast.makeText(Setting.Context, "您已經有綁定卡片,無法綁定其他卡片", Toast.LENGTH_SHORT);
                  toast.setGravity(Gravity.CENTER, 0, 0);
                  toast.show();
                } else if (errorCode.equals("1003")) {
                  Log.e(TAG, "此卡片已綁定過 無法重複綁定");
                  Toast toast = Toast.makeText(Setting.Context, "此卡片已綁定過 無法重複綁定", Toast.LENGTH_SHORT);
                  toast.setGravity(Gravity.CENTER, 0, 0);
                  toast.show();
                } else {
                  Toast toast = Toast.makeText(Setting.Context, Setting.activity.getString(R.string.nfc_binding_card_fail), Toast.LENGTH_SHORT);
                  toast.setGravity(Gravity.CENTER, 0, 0);
                  toast.show();
                }
              }
              // Clearing card_number here fires its watcher, which keeps the form visible after
              // each reply. These lines are skipped when the response isn't valid JSON, because
              // the exception jumps to the catch first.
              card_outsideCodeEdit.setText("");
              card_number.setText("");
            } catch (JSONException e) {
              // A response that can't be parsed is stored as an error report with the raw response
              // text, so the fields keep their values.
              ServiceFactory.getDbService().insertErrorReport(api_code13, TAG, "bindCard", 1,
                  e.toString(), -1, response);
            }
          }


        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        String errorObj = error.toString();
        // -1 stands for no HTTP status, as when the request timed out or never reached the server.
        int httpStatusCode = error.networkResponse == null ? -1 : error.networkResponse.statusCode;
        MainActivity.checkTimeout(error, api_code13, TAG, "bindCard", 0, errorObj, httpStatusCode, "");
      }
    }) {
      @Override
      public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>(1);
        // Authenticates the request by sending the stored session id as the NTPCSID cookie.
        headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
        return headers;
      }

      @Override
      protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("identifier", identifier);
        params.put("intercode", intercode);
        params.put("exteriorcode", exteriorcode);
        params.put("NFC", "Y");
        return params;
      }
    };
    // Volley's policy here uses the shared timeout, one retry and a backoff multiplier of 1, so
    // the retry waits the same time as the first try.
    stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout,1,1));
    MainActivity.queue.add(stringRequest);
  }


  /**
   * 檢查NFC 設備
   */
  private void checkNFCIsOpen() {
    //裝置不支援
    if (MainActivity.nfcAdapter == null) {
      Log.i(TAG, "nfc 不能用");
      Toast toast = Toast.makeText(Setting.Context, Setting.activity.getString(R.string.nfc_device_not_support),
          Toast.LENGTH_SHORT);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
    } else {
      //裝置有支援nfc，是否開啟
      if (!MainActivity.nfcAdapter.isEnabled()) {
        openNfcAlertDialog("", "您須先開啟NFC 功能 才能正常使用此功能");
      }

    }
  }


  @Override
  public void onResume() {
    super.onResume();
    Log.i(TAG, "onResume");
  }


  @Override
  public void onDetach() {
    super.onDetach();
    Log.i(TAG, "detach ");
    card_number.setText("");
    card_outsideCodeEdit.setText("");
  }


  @Override
  public void onDestroy() {
    // Drops the background and bitmaps so the decoded images can be reclaimed.
    super.onDestroy();
    rootView.setBackground(null);
    nfcCard.setImageBitmap(null);
    nfcCard_confirm.setImageBitmap(null);
    nfcCard_cancle.setImageBitmap(null);

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView.setBackground(null);
    nfcCard.setImageBitmap(null);
    nfcCard_confirm.setImageBitmap(null);
    nfcCard_cancle.setImageBitmap(null);

  }

  private void setBackground() {
  }


  /**
   * Sends message 1, then message 2, so the card image is set before the button images and the
   * decoding runs on the handler's thread, not this one.
   */
  private class NfcThread extends Thread {


    @Override
    public void run() {

      nfcHandler.sendEmptyMessage(1);
      nfcHandler.sendEmptyMessage(2);


    }
  }


  /**
   * Dispatches on msg.what: 1 and 2 decode downsampled bitmaps (150 for the card, 50 for the
   * buttons) and set them as backgrounds; 3 and 4 show and hide the progress dialog. Unknown
   * values are ignored.
   */
  private class NfcHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          BitmapDrawable drawable = new BitmapDrawable(Setting.activity.getResources(), MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(), R.drawable.member_card, 150, 150));
          nfcCard.setBackground(drawable);
          break;
        case 2:
          BitmapDrawable confirmDrawable = new BitmapDrawable(Setting.activity.getResources(), MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(), R.drawable.nfc_bt_apply, 50, 50));
          BitmapDrawable cancelDrawable = new BitmapDrawable(Setting.activity.getResources(), MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(), R.drawable.nfc_bt_cancel, 50, 50));
          nfcCard_confirm.setBackground(confirmDrawable);
          nfcCard_cancle.setBackground(cancelDrawable);


          break;
        case 3:
          if (pDialog == null) {
            pDialog = DialogUtils.createProgressDialog(Setting.activity, Setting.activity.getString(R.string.loading_msg));

            pDialog.show();
          } else {
            pDialog.show();
          }
          break;
        case 4:
          // Dismisses only a dialog that exists and is showing, so message 4 before any message 3
          // does nothing.
          if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
          }
          break;


      }
    }
  }


  /**
   * Opens a picker that starts on today's date and writes the chosen date into enterBirth as
   * year-month-day. showApplyPage later splits that text on the dashes.
   */
  private void showDatePicker() {
    final Calendar c = Calendar.getInstance();
    mYear = c.get(Calendar.YEAR);
    mMonth = c.get(Calendar.MONTH);
    mDay = c.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog datePickerDialog = new DatePickerDialog(Setting.activity,
        new DatePickerDialog.OnDateSetListener() {


          @Override

          public void onDateSet(DatePicker view, int year,
              int monthOfYear, int dayOfMonth) {

            // DatePicker months are zero-based, so 1 is added. Month and day are padded to two
            // digits: monthOfYear 2 and dayOfMonth 7 become 03 and 07.
            int month = monthOfYear + 1;
            String monthTemp = (month < 10) ? "0" + String.valueOf(month) : String.valueOf(month);
            String day = (dayOfMonth < 10) ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
            String selectDate = year + "-" + monthTemp + "-" + day;

            enterBirth.setText(selectDate);

          }
        }, mYear, mMonth, mDay);
    datePickerDialog.show();

  }

  /**
   * Shows a one-button message that can't be dismissed by tapping outside.
   */
  private void alertDialog(String title, String mes) {

    AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
    builder.setTitle(title);
    builder.setMessage(mes);
    builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
           dialog.dismiss();
         }
       }
    );
    builder.setCancelable(false);
    AlertDialog nfcAlertDialog = builder.create();
    // The message view and the button exist only after show(), so their text sizes must be set
    // after this call; before it, findViewById and getButton would return null.
    nfcAlertDialog.show();
    nfcAlertDialog.getWindow().getAttributes();
    TextView tvContent = (TextView) nfcAlertDialog.findViewById(android.R.id.message);
    MainActivity.fixTextSize(tvContent, 20);
    Button button = nfcAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
    MainActivity.fixButtonTextSize(button, 20);

  }
}
