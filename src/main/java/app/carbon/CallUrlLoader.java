/*
 * Returns a Function0 whose behaviour depends on which constructor built it. Kind 0 wraps the
 * callback in composable content and queues it as a LotteryEvent. Kind 1 runs the callback, then
 * either dials a fixed number or queues a CallPhoneAlert carrying the stored CALL_URL.
 */
package app.carbon;

import app.dialogs.CallPhoneAlert;
import app.dialogs.DialogQueue;
import app.dialogs.LotteryEvent;
import app.location.AppPrefs;
import app.location.IntentActionsKt;
import app.mailtype.ActionCallback;
import app.serial2.ModuleRegistry;
import app.ui.route.ContentLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ダイアログを表示するか、設定された CALL_URL に応じて電話発信またはダイアログ表示を行う。
 */
public final class CallUrlLoader implements Function0 {
    /**
     * Set by the constructors to 0 or 1; invoke treats every value other than 1 as the dialog
     * branch.
     */
    public final int kind;
    public final DialogQueue dialogQueue;
    public final Function0 callback;

    public CallUrlLoader(DialogQueue holder, Function0 function0) {
        super();
        this.kind = 0;
        this.dialogQueue = holder;
        this.callback = function0;
    }

    /**
     * Takes the same parameter types as the other constructor in reverse order, and that order
     * alone makes this instance take the call branch.
     */
    public CallUrlLoader(Function0 function0, DialogQueue dialogHolder) {
        super();
        this.kind = 1;
        this.callback = function0;
        this.dialogQueue = dialogHolder;
    }

    @Override
    public final Object invoke() {
        Object object;
        switch (this.kind) {
            default: {
                DialogQueue queue = this.dialogQueue;
                object = null;
                // Without a queue nothing is shown, and invoke returns null instead of Unit.
                if (queue != null) {
                    Function0 function0 = this.callback;
                    // The callback is not run here; it is passed into the dialog content and runs
                    // only if that content calls it.
                    ContentLambda contentLambda = new ContentLambda(7, function0);
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1659523137, true, contentLambda);
                    queue.addDialog(new LotteryEvent(composableLambda));
                    object = Unit.INSTANCE;
                }
                break;
            }
            case 1: {
                this.callback.invoke();
                String str = AppPrefs.getPlainPrefs().getString("CALL_URL");
                // A missing CALL_URL becomes an empty string, so the check below and
                // ActionCallback never receive null.
                if (str == null) {
                    str = "";
                }
                // URL が空白なら既定の番号へ発信する
                if (di.q_2.M(str)) {
                    IntentActionsKt.dialPhone("1999");
                } else {
                    // Unlike the dialog branch, this path needs a non-null dialogQueue, and the
                    // URL text reaches the alert through ActionCallback.
                    ModuleRegistry moduleRegistry = new ModuleRegistry(14);
                    ActionCallback actionCallback = new ActionCallback(str, 7);
                    CallPhoneAlert alert = new CallPhoneAlert(moduleRegistry, actionCallback);
                    this.dialogQueue.addDialog(alert);
                }
                object = Unit.INSTANCE;
            }
        }
        return object;
    }
}
