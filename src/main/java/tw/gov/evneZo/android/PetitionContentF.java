/*
 * A fragment where the user writes petition text, prefilled from the shared
 * Setting.PETITION_CONTENT_Pascal and written back to it when confirmed. onCreateView inflates the
 * layout, then init binds the views and restores the stored text, then setPosition sizes the views
 * from the screen size and wires the confirm button. init must run before setPosition, because
 * setPosition reads width, height and the views that init fills in. The back button defers to the
 * activity's back handling, and the info icon opens an external page.
 */
package tw.gov.evneZo.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;

public class PetitionContentF extends Fragment {

    private final String TAG = PetitionContentF.class.getSimpleName();
    private TextView hintWord, titleText, note;
    private View rootView;
    private RelativeLayout goback;
    private EditText petitionContent;
    private ImageView iconInfo;
    private int width, height;
    private LinearLayout contentContainer;

    public PetitionContentF() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, then given full width and
        // the fixed Setting.FRAGMENT_HEIGHT.
        rootView = inflater.inflate(R.layout.fragment_petition_content, container, false);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Setting.FRAGMENT_HEIGHT));
        init();
        setPosition();
        goback = (RelativeLayout) rootView.findViewById(R.id.login_bt_back);
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving this way never writes the typed text to Setting, so unconfirmed edits
                // are dropped.
                Setting.activity.onBackPressed();

            }
        });
        iconInfo = (ImageView) rootView.findViewById(R.id.iconInfo);
        iconInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toInfo = new Intent(Intent.ACTION_VIEW);
                // Element 1 of the info_urls array goes through ServerUtils to build the address,
                // and ACTION_VIEW lets the system choose the app that opens it.
                toInfo.setData(Uri.parse(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getResources().getStringArray(R.array.info_urls)[1])));
                Setting.activity.startActivity(toInfo);
            }
        });

        return rootView;
    }

    private void init() {
        width = MainActivity.width;
        height = MainActivity.height;
        contentContainer = (LinearLayout) rootView.findViewById(R.id.contentContainer);
        petitionContent = (EditText) rootView.findViewById(R.id.petitionContent);
        hintWord = (TextView) rootView.findViewById(R.id.hintWord);
        titleText = (TextView) rootView.findViewById(R.id.titleText);
        note = (TextView) rootView.findViewById(R.id.note);
        // Stored text replaces the field's content only when it is non-empty, so an empty stored
        // value leaves the layout's default in place.
        if (!Setting.PETITION_CONTENT_Pascal.equals(""))
            petitionContent.setText(Setting.PETITION_CONTENT_Pascal);
    }

    private void setPosition() {
        LinearLayout title = (LinearLayout) rootView.findViewById(R.id.petition_content_title);
        Button button = (Button) rootView.findViewById(R.id.petition_content_button);

        // Title height is one eighth of the screen width, so a 1080 px width gives 135 px.
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                width / 8));

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // With a width of 1080, the side margins are 54 px and the top margin is 27 px, because
        // integer division truncates.
        lp1.setMargins(width / 20, width / 40, width / 20, 0);
        hintWord.setLayoutParams(lp1);

        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp3.setMargins(width / 40, width / 50, width / 40, width / 50);
        contentContainer.setLayoutParams(lp3);

        InputFilter[] FilterArray = new InputFilter[1];
        // Input and pastes are cut off at 1000 characters.
        FilterArray[0] = new InputFilter.LengthFilter(1000);
        petitionContent.setPadding(width / 50, width / 50, width / 50, width / 20);
        petitionContent.setFilters(FilterArray);
        // The box is at least a quarter of the screen height, and no more than six lines tall.
        petitionContent.setMinHeight(height / 4);
        petitionContent.setMaxLines(6);
        petitionContent.setGravity(Gravity.START);
        petitionContent.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        // Hides the keyboard whenever the field loses focus.
        hideKeyBoard(petitionContent);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is only whitespace is rejected, but accepted text is stored untrimmed,
                // with its surrounding spaces.
                if (petitionContent.getText().toString().trim().equals("")) {
                    alertDialog("", "陳情內容不可為空。");
                } else {
                    Setting.PETITION_CONTENT_Pascal = petitionContent.getText().toString();
                    // Popping the back stack returns to the previous screen, which can then read
                    // the saved text from Setting.
                    MainActivity.fragmentManager.popBackStack();
                    Member_Login.hideKeyboard(petitionContent);
                }
            }
        });

        MainActivity.fixTextSize(hintWord, 16);
        MainActivity.fixTextSize(titleText, 16);
        MainActivity.fixTextSize(note, 16);
        MainActivity.fixEditTextSize(petitionContent, 16);
        // Keeps the title on one line of at most 10 ems and ends it with an ellipsis when it is
        // too long.
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setSingleLine(true);
        titleText.setMaxEms(10);

    }


    private void setBackground() {

        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(), null, rootView, MainActivity.width, MainActivity.height, "setBg");
    }

    /**
     * Installs a focus listener instead of hiding the keyboard at once, so hiding happens each
     * time focus leaves the field.
     */
    private void hideKeyBoard(EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Member_Login.hideKeyboard(v);
                }
            }
        });
    }

    /**
     * Builds a dialog that cannot be cancelled and closes only through its single positive button.
     */
    private void alertDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().getAttributes();
        // Text sizes are adjusted after show(), because an AlertDialog's message view and buttons
        // exist only once it has been shown.
        MainActivity.fixTextSize((TextView) dialog.findViewById(android.R.id.message), 20);
        MainActivity.fixButtonTextSize(dialog.getButton(DialogInterface.BUTTON_POSITIVE), 20);
    }

}
