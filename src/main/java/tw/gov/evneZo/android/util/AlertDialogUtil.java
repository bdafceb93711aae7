/*
 * Builds and shows Android AlertDialogs in several fixed layouts: a list, a message with one, two
 * or three buttons, and a numeric password entry. Each public show method pairs with a private new
 * method that configures an AlertDialog.Builder. The created dialog then goes to showDialog, which
 * shows it, sets the message and the positive and negative button text to a 20sp dimension, and
 * stretches the window to full width. The one-button message dialogs are never cancelable, and the
 * forms without a listener fall back to one that only dismisses.
 */
package tw.gov.evneZo.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import tw.gov.evneZo.android.R;

public class AlertDialogUtil {

    // Default listener: just dismisses the dialog
    private static final DialogInterface.OnClickListener defaultClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * show() runs first because the message view and the buttons can be found only after the
     * dialog's content has been installed, and the window attributes must be set on the shown
     * window.
     */
    private static void showDialog(AlertDialog dialog) {
        try {
            dialog.show();
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            float fontSize = dialog.getContext().getResources().getDimension(R.dimen.textsize_20sp);
            TextView msgView = dialog.findViewById(android.R.id.message);
            if (msgView != null) {
                msgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            }
            // Absent buttons come back null and are skipped. The neutral button of the
            // three-button dialog keeps its default text size.
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (button != null) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            }
            button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (button != null) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            }

            //自訂AlertDialog的寬和長
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps every setting except width and height as
            // it was.
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A tapped item reaches onClickListener with its index as which; the list dialog itself has no
     * buttons.
     */
    public static AlertDialog showListDialog(Context context, String[] listItems,
                                             DialogInterface.OnClickListener onClickListener) {
        AlertDialog dlg = newListDialog(context, listItems, onClickListener);
        showDialog(dlg);
        return dlg;
    }

    public static AlertDialog showAlertDialog(Context context, String msg) {
        AlertDialog dlg = newAlertDialog(context, msg);
        showDialog(dlg);
        return dlg;
    }

    public static AlertDialog showAlertDialog(Context context, String title, String msg) {
        AlertDialog dlg = newAlertDialog(context, title, msg);
        showDialog(dlg);
        return dlg;
    }

    public static AlertDialog showAlertDialog(Context context, String title, String msg,
                                              DialogInterface.OnClickListener onClickListener) {
        AlertDialog dlg = newAlertDialog(context, title, msg, onClickListener);
        showDialog(dlg);
        return dlg;
    }

    /**
     * Message with one OK button whose label comes from resources; the caller's listener runs on
     * OK.
     */
    public static AlertDialog showAlertDialog(Context context, String Message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog dlg = newAlertDialog(context, Message, onClickListener);
        showDialog(dlg);
        return dlg;
    }

    /**
     * Lets the caller set the positive button's label; IBookWebViewFragment uses this form to
     * return home on OK.
     */
    public static AlertDialog showAlertDialog(Context context, String Message, DialogInterface.OnClickListener onClickListener, String ok) {
        AlertDialog dlg = newAlertDialog(context, Message, onClickListener, ok);
        showDialog(dlg);
        return dlg;
    }

    /**
     * Labels come from the OK and cancel string resources; the caller supplies both listeners.
     */
    public static AlertDialog showAlertDialog(Context context, String Message, DialogInterface.OnClickListener positiveClick, DialogInterface.OnClickListener negativeClick) {
        AlertDialog dlg = newAlertDialog(context, Message, positiveClick, negativeClick);
        showDialog(dlg);
        return dlg;
    }

    /**
     * Three buttons, positive, neutral and negative, with cancelable fixed to false so back press
     * or an outside touch does not close it.
     */
    public static AlertDialog showAlertDialog(Context context, String Message, DialogInterface.OnClickListener onClickListener, String positive,
                                              DialogInterface.OnClickListener neutralClick, String neutralString,
                                              DialogInterface.OnClickListener cancelClick, String cancel) {
        AlertDialog dlg = newAlertDialog(context, Message, onClickListener, positive, neutralClick, neutralString, cancelClick, cancel,
                false);
        showDialog(dlg);
        return dlg;

    }

    public static AlertDialog showAlertDialog(Context context, String Message, DialogInterface.OnClickListener positiveClick,
                                              String positive, DialogInterface.OnClickListener negativeClick, String negative) {
        AlertDialog dlg = newAlertDialog(context, Message, positiveClick, positive, negativeClick, negative, false);
        showDialog(dlg);
        return dlg;
    }

    public static AlertDialog showAlertDialog(Context context, String title, String msg,
                                              DialogInterface.OnClickListener positiveClick, String positiveString,
                                              DialogInterface.OnClickListener negativeClick, String negativeString) {
        AlertDialog dlg = newAlertDialog(context, title, msg, positiveClick, positiveString, negativeClick, negativeString, false);
        showDialog(dlg);
        return dlg;
    }

    /**
     * The only message-only public form that lets the caller decide whether back press or an
     * outside touch can dismiss the dialog.
     */
    public static AlertDialog showAlertDialog(Context context, String Message, DialogInterface.OnClickListener positiveClick,
                                              String positiveString, DialogInterface.OnClickListener negativeClick, String negativeString,
                                              boolean cancelable) {
        AlertDialog dlg = newAlertDialog(context, Message, positiveClick, positiveString, negativeClick, negativeString, cancelable);
        showDialog(dlg);
        return dlg;
    }

    /**
     * Returns right after showing; the typed digits are read from the EditText handed to
     * EditDialogOnListener when the positive button is tapped.
     */
    public static AlertDialog showEditDialog(Context context, String title, String hint,
                                             EditDialogOnListener onClickListener,
                                             String positiveString, DialogInterface.OnClickListener negativeClick, String negativeString) {
        AlertDialog dlg = newEditDialog(context, title, hint, onClickListener, positiveString, negativeClick, negativeString, false);
        showDialog(dlg);
        return dlg;
    }

    private static AlertDialog newListDialog(Context context, String[] listItems,
                                             DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder listDialog = new AlertDialog.Builder(context);
        //設定title
        AlertDialog alertDialog;
        alertDialog = listDialog.setTitle("")
                .setItems(listItems, onClickListener)
                .create();

        return alertDialog;
    }

    private static AlertDialog newAlertDialog(Context context, String msg) {
        return newAlertDialog(context, msg, defaultClick);
    }

    private static AlertDialog newAlertDialog(Context context, String title, String msg) {
        return newAlertDialog(context, title, msg, defaultClick);
    }

    /**
     * Base of the one-button forms: the OK label comes from resources, and setCancelable(false)
     * leaves the button as the way to close the dialog.
     */
    private static AlertDialog newAlertDialog(Context context, String Message, DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(context)
                .setMessage(Message)
                .setPositiveButton(context.getString(R.string.dialog_ok), onClickListener)
                .setCancelable(false)
                .create();
    }

    private static AlertDialog newAlertDialog(Context context, String Message, DialogInterface.OnClickListener onClickListener, String ok) {
        return new AlertDialog.Builder(context)
                .setMessage(Message)
                .setPositiveButton(ok, onClickListener)
                .setCancelable(false)
                .create();
    }

    private static AlertDialog newAlertDialog(Context context, String Message, DialogInterface.OnClickListener positiveClick, DialogInterface.OnClickListener negativeClick) {
        return new AlertDialog
                .Builder(context)
                .setMessage(Message)
                .setPositiveButton(context.getString(R.string.dialog_ok), positiveClick)
                .setNegativeButton(context.getString(R.string.dialog_cancel), negativeClick)
                .setCancelable(false)
                .create();
    }

    private static AlertDialog newAlertDialog(Context context, String Message, DialogInterface.OnClickListener positiveClick,
                                              String positiveString, DialogInterface.OnClickListener negativeClick, String negativeString,
                                              boolean cancelable) {
        return new AlertDialog.Builder(context).setMessage(Message)
                .setPositiveButton(positiveString, positiveClick)
                .setNegativeButton(negativeString, negativeClick)
                .setCancelable(cancelable)
                .create();
    }

    private static AlertDialog newAlertDialog(Context context, String title, String msg,
                                              DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(context.getString(R.string.dialog_ok), onClickListener)
                .setCancelable(false)
                .create();
    }

    /**
     * Titled two-button variant; the caller supplies both labels, both listeners and the
     * cancelable flag.
     */
    private static AlertDialog newAlertDialog(Context context, String title, String msg,
                                              DialogInterface.OnClickListener positiveClick,
                                              String positiveString, DialogInterface.OnClickListener negativeClick, String negativeString,
                                              boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positiveString, positiveClick)
                .setNegativeButton(negativeString, negativeClick)
                .setCancelable(cancelable)
                .create();
    }

    private static AlertDialog newAlertDialog(Context context, String Message, DialogInterface.OnClickListener onClickListener, String positive,
                                              DialogInterface.OnClickListener neutralClick, String neutralString,
                                              DialogInterface.OnClickListener cancelClick, String cancelString,
                                              boolean cancelable) {
        // The cancel arguments become the negative button and the neutral arguments the neutral
        // button, whatever order the caller passed them in.
        return new AlertDialog
                .Builder(context)
                .setMessage(Message)
                .setPositiveButton(positive, onClickListener)
                .setNegativeButton(cancelString, cancelClick)
                .setNeutralButton(neutralString, neutralClick)
                .setCancelable(cancelable)
                .create();
    }

    private static AlertDialog newEditDialog(Context context, String title, String hint,
                                             EditDialogOnListener onClickListener,
                                             String positiveString, DialogInterface.OnClickListener negativeClick, String negativeString,
                                             boolean cancelable) {
        EditText editText = new EditText(context);
        // Combines the number class with the password variation, so the field offers a numeric
        // keypad and masks what is typed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setHint(hint);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(title);
        builder.setView(editText);
        // The positive click is wrapped so the listener also receives the EditText. A null
        // EditDialogOnListener is skipped, and the button then only closes the dialog.
        builder.setPositiveButton(positiveString, (dialog, which) -> {
            if (onClickListener != null) {
                onClickListener.onClick(dialog, editText, which);
            }
        });
        builder.setNegativeButton(negativeString, negativeClick);
        builder.setCancelable(cancelable);
        return builder.create();
    }

    /**
     * Callback for the edit dialog's positive button, receiving the dialog, its EditText and the
     * button id.
     */
    public interface EditDialogOnListener {
        void onClick(DialogInterface dialog, EditText editText, int which);
    }
}
