/*
 * Turns one UI event into one dialog on a shared DialogQueue, with the field kind picking the
 * dialog. The action is a Kotlin Function0, so callers run it through invoke(). That call builds a
 * new dialog object and hands it to DialogQueue.addDialog. A null queue makes invoke return null,
 * and a present queue makes it return Unit.INSTANCE.
 */
package app.account;

import kotlin.Unit;

import app.dialogs.DialogQueue;
import app.dialogs.SuccessAlert;
import app.dialogs.SystemAlert;
import app.dialogs.CustomToast;

import app.toast.ToastContents;

public final class AccountBindAction implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the switch branch: 0 for the success alert, 1 for the system alert, and any other
     * value, negative ones included, for the toast.
     */
    public final int kind;
    public final DialogQueue dialogQueue;

    public AccountBindAction(DialogQueue dialogQueue, int i) {
        this.kind = i;
        this.dialogQueue = dialogQueue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DialogQueue dialogQueue = this.dialogQueue;
                // A null queue makes invoke return null rather than Unit.INSTANCE, and no dialog is
                // queued.
                if (dialogQueue == null) {
                    return null;
                }
                // A new SuccessAlert is built on each call, so running the action twice queues two
                // alerts.
                dialogQueue.addDialog(new SuccessAlert("帳號綁定成功", null, null, null, null, 30));
                break;
            case 1:
                DialogQueue dialogQueue2 = this.dialogQueue;
                if (dialogQueue2 == null) {
                    return null;
                }
                dialogQueue2.addDialog(new SystemAlert("帳號已解除綁定", null, null, null, null, null, null, 510));
                break;
            default:
                DialogQueue dialogQueue3 = this.dialogQueue;
                if (dialogQueue3 == null) {
                    return null;
                }
                // The toast body comes from the static ToastContents.content, read when the branch
                // runs rather than when the action is built.
                dialogQueue3.addDialog(new CustomToast(null, ToastContents.content, 2));
                break;
        }
        return Unit.INSTANCE;
    }
}
