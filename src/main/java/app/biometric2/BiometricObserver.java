/*
 * Observes one stream of biometric prompt events for a BiometricFragment, and the mode picks the
 * stream. Mode 0 passes an authentication result to the fragment. Mode 1 normalizes an error code,
 * then either dismisses the prompt, shows the message and sends the error after a delay, or sends
 * it at once. Mode 2 shows help text, and mode 3 reports a failed fingerprint. The remaining modes
 * react to the negative button, the more-options button and the device-credential choice. Cases
 * that consume a value write null or false back to the matching view-model live data, creating
 * that live data first if it is absent.
 */
package app.biometric2;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.j0_2;

import app.lifecycle.ActionRunnable;

import java.util.concurrent.Executor;

import app.ui5.h1_2;
import app.ui5.k1_2;

import q.ErrorInfo;

import tw.gov.evneZo.android.R;

public final class BiometricObserver implements j0_2 {

    /**
     * Fragment whose view model holds the live data and flags that every case reads or resets.
     */
    public final BiometricFragment fragment;

    /**
     * Selects which stream a() handles: 0 result, 1 error, 2 help text, 3 failed attempt, 4
     * negative button, 5 more-options click, any other value the device-credential choice.
     */
    public final int mode;

    public BiometricObserver(BiometricFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Called with each new value of the observed stream; modes 0 to 2 ignore null, and the Boolean
     * modes act only on true.
     */
    @Override
    public final void a(Object p1) {
        switch (mode) {
            case 0 : {
                AuthResult result = (AuthResult) p1;
                if (result != null) {
                    fragment.setAuthResult(result);
                    BiometricViewModel viewModel = fragment.viewModel;
                    // The live data is created on first use, so it may still be null here.
                    if (viewModel.resultLiveData == null) {
                        viewModel.resultLiveData = new i0_2();
                    }
                    // Writing null back leaves nothing for later observers to act on, since the
                    // null check above skips it.
                    BiometricViewModel.setLiveValue(viewModel.resultLiveData, null);
                }
                return;
            }
            case 1 : {
                ErrorInfo errorInfo = (ErrorInfo) p1;
                if (errorInfo != null) {
                    int code = errorInfo.code;
                    CharSequence text = errorInfo.text;
                    // known codes pass through, 18 and 21 become 1, the rest 8
                    switch (code) {
                        case 1 : case 2 : case 3 : case 4 : case 5 : case 7 : case 8 : case 9 : case 10 : case 11 : case 12 : case 13 : case 14 : case 15 : case 20 : case 22 : {
                            break;
                        }
                        case 18 : case 21 : {
                            code = 1;
                            break;
                        }
                        default: {
                            code = 8;
                        }
                    }
                    // When the context is null, the pre-29 check below is skipped.
                    Context context = fragment.getHostContext();
                    boolean setDismissed = false;
                    // Before API 29, codes 7 and 9 only dismiss the fragment and report nothing
                    // when the keyguard is secure and h1_2.d returns true for the allowed
                    // authenticators; a null KeyguardManager counts as not secure.
                    if (Build.VERSION.SDK_INT < 29 && (code == 7 || code == 9) && context != null) {
                        KeyguardManager manager = context.getSystemService(KeyguardManager.class);
                        if ((manager == null ? false : manager.isDeviceSecure())
                                && h1_2.d(fragment.viewModel.allowedAuthenticators)) {
                            setDismissed = true;
                            fragment.dismiss();
                        }
                    }
                    if (!setDismissed) {
                        if (fragment.isAttached()) {
                            CharSequence errorString = text;
                            // Error text from the event wins; otherwise a message is looked up for
                            // the normalized code.
                            if (errorString == null) {
                                errorString = k1_2.b(fragment.getHostContext(), code);
                            }
                            // Code 5 reaches handleError only in view-model states 0 or 3, but the
                            // fragment state is cleared in every state.
                            if (code == 5) {
                                int state = fragment.viewModel.state;
                                if (state == 0 || state == 3) {
                                    fragment.handleError(code, errorString);
                                }
                                fragment.clearState();
                            } else {
                                // While an earlier error still waits on its delay, this one is
                                // sent at once instead of queuing a second delayed send.
                                if (fragment.viewModel.delayPending) {
                                    fragment.sendError(code, errorString);
                                } else {
                                    // The message is shown in the prompt first, and ActionRunnable
                                    // mode 2 is posted with the same code and text to run after
                                    // the delay.
                                    fragment.showText(errorString);
                                    Handler handler = fragment.mainHandler;
                                    ActionRunnable runnable = new ActionRunnable(fragment, code, errorString, 2);
                                    int delayMs = 0;
                                    Context context2 = fragment.getHostContext();
                                    if (context2 != null) {
                                        String model = Build.MODEL;
                                        boolean hideInstantly = false;
                                        // The delay can be skipped only on API 28, when
                                        // Build.MODEL starts with any prefix from
                                        // hide_fingerprint_instantly_prefixes, which gives 0 ms.
                                        // Every other case, including a missing context, waits
                                        // 2000 ms; for example, API 28 with no matching prefix
                                        // gives 2000.
                                        if (Build.VERSION.SDK_INT == 28 && model != null) {
                                            String[] prefixes = context2
                                                    .getResources()
                                                    .getStringArray(R.array.hide_fingerprint_instantly_prefixes);
                                            for (String prefix : prefixes) {
                                                if (model.startsWith(prefix)) {
                                                    hideInstantly = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (!hideInstantly) {
                                            delayMs = 2000;
                                        }
                                    } else {
                                        delayMs = 2000;
                                    }
                                    handler.postDelayed(runnable, delayMs);
                                }
                                // Set after either branch, so a second error in this window takes
                                // the immediate sendError path until PostAction mode 0 clears the
                                // flag.
                                fragment.viewModel.delayPending = true;
                            }
                        } else {
                            // A detached fragment cannot show text, so the client gets the error
                            // directly; without text the message is the default string, a space
                            // and the code, so code 8 appends " 8".
                            fragment.sendError(code, text == null
                                    ? fragment.getStringRes(R.string.default_error_msg) + " " + code
                                    : text);
                        }
                    }
                    // Runs whether the error was dismissed, scheduled or sent, and clears any help
                    // description.
                    fragment.viewModel.setDescription(null);
                }
                return;
            }
            case 2 : {
                CharSequence message = (CharSequence) p1;
                if (message != null) {
                    // Help text is shown only while attached, but the description is cleared
                    // either way.
                    if (fragment.isAttached()) {
                        fragment.showText(message);
                    }
                    fragment.viewModel.setDescription(null);
                }
                return;
            }
            case 3 : {
                boolean failed = (Boolean) p1;
                if (failed) {
                    if (fragment.isAttached()) {
                        fragment.showText(fragment.getStringRes(R.string.fingerprint_not_recognized));
                    }
                    BiometricViewModel live = fragment.viewModel;
                    // The client is notified through PostAction only while it awaits a result; in
                    // both cases the failed flag is reset to false below.
                    if (!live.awaitingResult) {
                        Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
                    } else {
                        Executor executor = live.executor;
                        if (executor == null) {
                            // A view model without its own executor uses a new b6.c_2 instead.
                            executor = new b6.c_2();
                        }
                        // PostAction mode 1 calls cancel() on the view model's cancellationSignal,
                        // creating that signal first if needed.
                        executor.execute(new PostAction(fragment, 1));
                    }
                    BiometricViewModel viewModel = fragment.viewModel;
                    if (viewModel.fingerprintFailedData == null) {
                        viewModel.fingerprintFailedData = new i0_2();
                    }
                    BiometricViewModel.setLiveValue(viewModel.fingerprintFailedData, Boolean.FALSE);
                }
                return;
            }
            case 4 : {
                boolean pressed = (Boolean) p1;
                if (pressed) {
                    // With the device-credential flow active, the press only dismisses; otherwise
                    // the client gets error 13 and the UI moves to state 2.
                    if (fragment.isCredentialActive()) {
                        fragment.dismiss();
                    } else {
                        BiometricViewModel live = fragment.viewModel;
                        String buttonText = live.negativeButtonText;
                        // Without explicit text, a fixed label is used when a negative button is
                        // set; with neither, sendError gets the default error message.
                        if (buttonText == null) {
                            if (live.negativeButton != null) {
                                buttonText = "\u53d6\u6d88";
                            } else {
                                buttonText = null;
                            }
                        }
                        fragment.sendError(13, buttonText == null
                                ? fragment.getStringRes(R.string.default_error_msg)
                                : buttonText);
                        fragment.setUiState(2);
                    }
                    // Cleared on both paths once the press is handled.
                    fragment.viewModel.setPending(false);
                }
                return;
            }
            case 5 : {
                boolean clicked = (Boolean) p1;
                if (clicked) {
                    // Code 22 goes to the client with the more-options message before the UI moves
                    // to state 4 and the click flag is reset.
                    fragment.sendError(22, fragment.getStringRes(R.string.content_view_more_options_button_clicked));
                    fragment.setUiState(4);
                    BiometricViewModel viewModel = fragment.viewModel;
                    if (viewModel.moreOptionsData == null) {
                        viewModel.moreOptionsData = new i0_2();
                    }
                    BiometricViewModel.setLiveValue(viewModel.moreOptionsData, Boolean.FALSE);
                }
                return;
            }
                default: {
                    // Device-credential choice: the UI moves to state 1, the fragment state is
                    // cleared, then the flag is reset to false.
                    boolean selected = (Boolean) p1;
                    if (selected) {
                        fragment.setUiState(1);
                        fragment.clearState();
                        BiometricViewModel viewModel = fragment.viewModel;
                        if (viewModel.useDeviceCredentialData == null) {
                            viewModel.useDeviceCredentialData = new i0_2();
                        }
                        BiometricViewModel.setLiveValue(viewModel.useDeviceCredentialData, Boolean.FALSE);
                    }
                    return;
                }
        }
    }
}
