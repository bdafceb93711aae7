/*
 * Packages one deferred callback as a Runnable: a constructor stores a target, an integer code, an
 * argument and a kind, and run() switches on kind to cast target and argument to the matching
 * types and make a single call. The kinds cover delivering an immediate result to a result
 * registry, reporting an IntentSender failure as a result, forwarding capture data or errors,
 * applying a torch request, and relaying camera session and device callbacks. Kinds other than 0
 * to 7 fall to the default branch, which relays a camera device error.
 */
package app.lifecycle;

import android.content.Intent;
import android.content.IntentSender;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import app.payment.model.CaptureCallbackDispatcher;
import app.payment.model.CaptureErrorInfo;

import callback.ResultListener;

import capture.CallbackHolder;

import contract.ImmediateResult;

import device.CaptureCallbackAdapter;
import device.DeviceCallbackAdapter;
import device.DeviceControl;

import app.core.ContentTypeException;

import future.FutureCompleter;

import result.CallbackEntry;
import result.ResultCallback;
import result.ResultRegistry;

import stage.CaptureData;

import torch.OpdBookingService;

public final class ActionRunnable implements Runnable {

    // Selects which deferred call run() makes.
    public final int kind;
    /**
     * Both are cast in run() by kind, so a target or argument of the wrong type for the chosen
     * kind throws ClassCastException.
     */
    public final Object target;
    public final int code;
    public final Object argument;

    public ActionRunnable(Object target, int code, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.argument = argument;
    }

    /**
     * Assigns the same four fields as the other constructor; only the parameter order differs,
     * with the Object argument before the int code.
     */
    public ActionRunnable(Object target, Object argument, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Resolves the key registered for code; an unknown code drops the value without
                // any call.
                ResultRegistry resultRegistry = (ComponentResultRegistry) this.target;
                Object resultValue = ((ImmediateResult) this.argument).value;
                String key = (String) resultRegistry.keysByCode.get(this.code);
                if (key != null) {
                    CallbackEntry callbackEntry = (CallbackEntry) resultRegistry.callbacksByKey.get(key);
                    ResultCallback resultCallback = callbackEntry != null ? callbackEntry.callback : null;
                    // With no callback for the key, the value is stored in parsedResults under the
                    // key and any pending result for it is removed.
                    if (resultCallback == null) {
                        resultRegistry.pendingResults.remove(key);
                        resultRegistry.parsedResults.put(key, resultValue);
                    } else if (resultRegistry.launchedKeys.remove(key)) {
                        // remove() returns true only if the key was still marked launched, so the
                        // callback gets at most one result per launch; otherwise the value is
                        // discarded.
                        resultCallback.onResult(resultValue);
                    }
                }
                return;
            case 1:
                ResultRegistry senderRegistry = (ComponentResultRegistry) this.target;
                // The exception travels in the result Intent's extras, and result code 0 equals
                // Activity.RESULT_CANCELED, so the receiver sees a cancelled request carrying the
                // failure.
                Intent intent = new Intent();
                intent.setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                intent.putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.argument);
                senderRegistry.dispatchResult(this.code, 0, intent);
                return;
            case 2:
                p.h_2 fragment = (p.h_2) this.target;
                CharSequence charSequence = (CharSequence) this.argument;
                fragment.N(this.code, charSequence);
                return;
            case 3:
                CaptureCallbackDispatcher dataDispatcher = (CaptureCallbackDispatcher) this.target;
                CaptureData captureData = (CaptureData) this.argument;
                dataDispatcher.onCaptureData(this.code, captureData);
                return;
            case 4:
                CaptureCallbackDispatcher errorDispatcher = (CaptureCallbackDispatcher) this.target;
                CaptureErrorInfo captureErrorInfo = (CaptureErrorInfo) this.argument;
                errorDispatcher.onCaptureError(this.code, captureErrorInfo);
                return;
            case 5:
                OpdBookingService opdBookingService = (OpdBookingService) this.target;
                FutureCompleter completer = (FutureCompleter) this.argument;
                // Each rejection completes the completer exceptionally when one is given; with a
                // null completer nobody is told.
                if (!opdBookingService.hasFlashUnit) {
                    if (completer != null) {
                        completer.setException(new IllegalStateException("No flash unit"));
                    }
                } else {
                    if (!opdBookingService.isActive) {
                        // An inactive camera also forces the reported torch state back to 0 before
                        // the failure.
                        opdBookingService.updateTorchState(0);
                        if (completer != null) {
                            completer.setException(new ContentTypeException("Camera is not active."));
                        }
                    } else {
                        DeviceControl control = (DeviceControl) opdBookingService.control;
                        // code is the requested torch state; any nonzero value counts as enabled,
                        // e.g. 1 sets torchEnabled true and 0 sets it false.
                        int torchState = this.code;
                        opdBookingService.torchEnabled = torchState != 0;
                        control.setTorch(torchState);
                        opdBookingService.updateTorchState(torchState);
                        // An earlier completer still pending is failed, so at most one request
                        // waits; the new completer is stored and not completed here.
                        FutureCompleter previousCompleter = (FutureCompleter) opdBookingService.pendingCompleter;
                        if (previousCompleter != null) {
                            previousCompleter.setException(new ContentTypeException("There is a new enableTorch being set"));
                        }
                        opdBookingService.pendingCompleter = completer;
                    }
                }
                return;
            case 6:
                ((ResultListener) ((CallbackHolder) this.target).listener).onResult(this.code, this.argument);
                return;
            case 7:
                // code is passed as the aborted sequence id.
                CaptureCallbackAdapter captureCallbackAdapter = (CaptureCallbackAdapter) this.target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.argument;
                ((CameraCaptureSession.CaptureCallback) captureCallbackAdapter.callback).onCaptureSequenceAborted(cameraCaptureSession, this.code);
                return;
            default:
                DeviceCallbackAdapter deviceCallbackAdapter = (DeviceCallbackAdapter) this.target;
                // code is passed to onError as the camera device error code.
                CameraDevice cameraDevice = (CameraDevice) this.argument;
                ((CameraDevice.StateCallback) deviceCallbackAdapter.callback).onError(cameraDevice, this.code);
                return;
        }
    }
}
