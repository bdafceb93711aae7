/*
 * When invoked as a click handler, starts one of two background tasks. Each kind launches a
 * GeodatabaseElementLambda in the captured scope over the stored dialog queue, view model and
 * file. invoke returns as soon as the coroutine is started, so the task's work and any failure
 * happen outside this call.
 */
package app.mail;

import app.dialogs.DialogQueue;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import contact.MailApplyViewModel;

import app.media.SelectedFile;

import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {

    // Selects which action body this lambda runs.
    public final int kind;

    public final CoroutineScope scope;

    public final DialogQueue dialogQueue;

    public final MailApplyViewModel viewModel;

    public final SelectedFile file;

    public LaunchAction(CoroutineScope scope, DialogQueue dialogQueue, MailApplyViewModel viewModel, SelectedFile file, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.dialogQueue = dialogQueue;
        this.viewModel = viewModel;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                GeodatabaseElementLambda task = new GeodatabaseElementLambda(this.dialogQueue, this.viewModel, this.file, null, 0);
                // With an empty context and default start, the coroutine uses the scope's context
                // and is scheduled at once.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                break;
            }
            // Every kind other than 0 runs the variant with argument 1.
            default: {
                GeodatabaseElementLambda task = new GeodatabaseElementLambda(this.dialogQueue, this.viewModel, this.file, null, 1);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
