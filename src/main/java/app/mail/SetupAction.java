/*
 * Runs one of two setup steps as a click handler, using seven loosely typed fields whose meaning
 * depends on kind. Kind 0 queues a dialog whose two choices both call back through the same
 * controller and callback. Kind 1 calls h_2.a on the focus object, launches a sheet task in the
 * given scope and passes a completion step to the launched job. The constructor used fixes kind,
 * and invoke casts the fields back to that constructor's types.
 */
package app.mail;

import app.lambda.r_2;

import capture.CaptureController;
import capture.PrimaryOption;
import capture.SecondaryOption;

import com.multiplatform.webview.web.q_2;

import dialogs.ConfigHolder;
import app.dialogs.DialogQueue;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import i3.h_2;

import app.media.MediaHolder;

import app.providers.n5_2;

import androidx.compose.runtime.MutableState;

import app.search.SuspendActionLambda;

import app.vendor.LambdaDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SetupAction implements Function0 {

    // Selects which action body this lambda runs.
    public final int kind;

    /**
     * Holds the DialogQueue for kind 0 and the Function2 result handler for kind 1.
     */
    public final Object target;

    public final CoroutineScope scope;

    public final Object controller;

    public final Object primary;

    public final Object callback;

    public final Object secondary;

    public final Object holder;

    /**
     * Sets kind 0 and accepts a null dialog queue, in which case invoke does nothing.
     */
    public SetupAction(DialogQueue dialogQueue, CoroutineScope scope, CaptureController controller, PrimaryOption primary, Function1 callback, SecondaryOption secondary, MediaHolder holder) {
        this.kind = 0;
        this.target = dialogQueue;
        this.scope = scope;
        this.controller = controller;
        this.primary = primary;
        this.callback = callback;
        this.secondary = secondary;
        this.holder = holder;
    }

    /**
     * Always sets kind 1. The state holders land in controller, primary and holder, which the
     * default branch reads back as MutableState.
     */
    public SetupAction(Function2 target, MutableState controller, MutableState primary, h_2 callback, CoroutineScope scope, n5_2 secondary, MutableState holder) {
        this.kind = 1;
        this.target = target;
        this.controller = controller;
        this.primary = primary;
        this.callback = callback;
        this.scope = scope;
        this.secondary = secondary;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DialogQueue dialogQueue = (DialogQueue) this.target;
                CaptureController captureController = (CaptureController) this.controller;
                PrimaryOption primaryOption = (PrimaryOption) this.primary;
                Function1 onSelect = (Function1) this.callback;
                SecondaryOption secondaryOption = (SecondaryOption) this.secondary;
                MediaHolder mediaHolder = (MediaHolder) this.holder;
                if (dialogQueue != null) {
                    CoroutineScope coroutineScope = this.scope;
                    // The two q_2 objects differ only in the option they carry (primary or
                    // secondary) and in their last argument (6 or 7). The LambdaDispatcher wraps
                    // the media holder.
                    dialogQueue.addDialog(new ConfigHolder(new q_2(coroutineScope, captureController, primaryOption, onSelect, 6), new q_2(coroutineScope, captureController, secondaryOption, onSelect, 7), new LambdaDispatcher(mediaHolder, 1)));
                }
                return Unit.INSTANCE;
            }
            default: {
                Function2 onResult = (Function2) this.target;
                MutableState firstState = (MutableState) this.controller;
                MutableState secondState = (MutableState) this.primary;
                h_2 focus = (h_2) this.callback;
                n5_2 sheet = (n5_2) this.secondary;
                MutableState thirdState = (MutableState) this.holder;
                // The completion step is built first so that it can be passed on with the third
                // state once the sheet task has been launched.
                com.sytenix.toolkit.authentication.l_2 completion = new com.sytenix.toolkit.authentication.l_2(onResult,
                        firstState, secondState, 1);
                // This call runs synchronously, before the sheet coroutine is started.
                h_2.a(focus);
                SuspendActionLambda sheetTask = new SuspendActionLambda(sheet, null, 9);
                // launch returns its Job at once, and an r_2 built from the sheet, the third state
                // and the completion step is passed to that Job's o.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, sheetTask).o(new r_2(sheet, thirdState, completion, 27));
                return Unit.INSTANCE;
            }
        }
    }
}
