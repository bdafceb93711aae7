/*
 * One class implementing many small callback interfaces, where the kind field chooses how several
 * of them behave. Kind 7 makes ease a bounce-out curve. Kind 6 makes apply encode a message
 * payload to bytes. Kinds 21 to 24 make create hand out executors, and other kinds build through
 * FirebaseInstallationsRegistrar. then turns a completed task holding a Bundle into a registration
 * string or an IOException. The remaining methods are fixed: isEnabled returns false,
 * collectComponents returns the registrar's components, onError ignores its exception and
 * onFailure logs it.
 */
package app.dispatch;

import android.os.Bundle;
import android.util.Log;

import callbacks.ResultAware;
import com.sytenix.internal.collections.CoreElementConverter;
import com.sytenix.internal.collections.JsonNullElementConverter;
import com.sytenix.internal.jni.CoreElement;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import container.ComponentScope;
import deferred.AnalyticsProvider;
import deferred.ValueProvider;
import app.animation.EasingCurve;
import encoding.PayloadEncoder;
import events.MessagePayload;
import executors.DefaultExecutor;
import functional.ComponentSource;
import registry.ExecutorBinding;
import registry.ExecutorProvider;
import registry.LazyHolder;
import reporting.EnabledCheck;
import reporting.ErrorListener;
import tasks.PendingTask;
import tasks.TaskExecutionException;
import tasks.TaskListener;
import tasks.TaskSource;
import tasks.TaskState;
import validation.Checks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiUseAdapter implements CoreElementConverter, TaskListener, ErrorListener, EasingCurve, ResultAware, EnabledCheck, ExecutorProvider, AnalyticsProvider, ExecutorBinding, ComponentSource, TaskSource {

    public final int kind;

    public MultiUseAdapter(int i) {
        this.kind = i;
    }

    public MultiUseAdapter(Object obj, int i) {
        // The first argument is not stored; only the kind is kept.
        this.kind = i;
    }

    private void onConnectorAvailable(ValueProvider provider) {
    }

    // Case 7 is a bounce-out easing curve; every other kind passes the value through.
    @Override
    public float ease(float f) {
        // Any kind other than 7 returns the input unchanged.
        switch (this.kind) {
            default:
                return f;
            case 7:
                // Four parabolic pieces, each scaled by 7.5625. For example, f = 0.2 gives 0.3025.
                // At f = 1 the last piece gives 0.015625 + 0.984375 = 1.
                if (f < 0.36363637f) {
                    return 7.5625f * f * f;
                }
                if (f < 0.72727275f) {
                    float f3 = f - 0.54545456f;
                    f = (7.5625f * f3 * f3) + 0.75f;
                } else if (f < 0.90909094f) {
                    float f4 = f - 0.8181818f;
                    f = (7.5625f * f4 * f4) + 0.9375f;
                } else {
                    float f5 = f - 0.95454544f;
                    f = (7.5625f * f5 * f5) + 0.984375f;
                }
                return f;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            default:
                return obj;
            case 6:
                MessagePayload payload = (MessagePayload) obj;
                // getClass() here serves only to throw NullPointerException on a null payload.
                payload.getClass();
                PayloadEncoder encoder = com.google.firebase.messaging.u_2.a;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // An IOException from encode is caught and ignored, so whatever bytes were written
                // before it are returned.
                try {
                    encoder.encode(payload, byteArrayOutputStream);
                } catch (IOException ignored) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public List collectComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Object convertValueToPublic(CoreElement element) {
        return JsonNullElementConverter.a(element);
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public void onProviderAvailable(ValueProvider provider) {
        switch (this.kind) {
            // Kind 20 ignores the provider entirely.
            case 20:
                return;
            case 27:
                // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled
                // for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "AnalyticsConnector now available.", null);
                }
                provider.get().getClass();
                throw new ClassCastException();
            default:
                provider.get().getClass();
                throw new ClassCastException();
        }
    }

    @Override
    public Object create(ComponentScope scope) {
        switch (this.kind) {
            case 21:
                // Kinds 21, 22 and 23 read the a, c and b holders of ExecutorsRegistrar. Kind 24
                // returns DefaultExecutor.INSTANCE without reading the holder it loads.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 22:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 23:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 24:
                LazyHolder holder = ExecutorsRegistrar.a;
                return DefaultExecutor.INSTANCE;
            default:
                // Every kind outside 21 to 24 builds through FirebaseInstallationsRegistrar with
                // the component scope.
                return FirebaseInstallationsRegistrar.a(scope);
        }
    }

    @Override
    public Object then(PendingTask task) throws IOException {
        switch (this.kind) {
            case 2:
                // Kinds 2 and 3 ignore the task and return the fixed values 403 and -1.
                return 403;
            case 3:
                return -1;
            default:
                TaskState state = (TaskState) task;
                Object obj = state.lock;
                // The state is read under its lock, so the completion flag, cancellation,
                // exception and result are seen together.
                synchronized (obj) {
                    // Calling then before the task finishes fails this state check instead of
                    // waiting.
                    Checks.checkState("Task is not yet complete", state.complete);
                    if (state.canceled) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    // An IOException from the task is rethrown as is. Any other exception is
                    // wrapped in TaskExecutionException, and a canceled task has already thrown
                    // CancellationException above.
                    if (IOException.class.isInstance(state.exception)) {
                        throw IOException.class.cast(state.exception);
                    }
                    Exception exc = state.exception;
                    if (exc != null) {
                        throw new TaskExecutionException(exc);
                    }
                    obj = state.result;
                }
                // A null result becomes SERVICE_NOT_AVAILABLE. Otherwise "registration_id" wins
                // over "unregistered", which wins over "error". For example, a bundle with both
                // registration_id and error returns the registration id.
                Bundle bundle = (Bundle) obj;
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String string = bundle.getString("registration_id");
                if (string != null) {
                    return string;
                }
                String string2 = bundle.getString("unregistered");
                if (string2 != null) {
                    return string2;
                }
                String string3 = bundle.getString("error");
                // The error text "RST" becomes INSTANCE_ID_RESET; any other error text becomes the
                // exception message unchanged.
                if ("RST".equals(string3)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (string3 != null) {
                    throw new IOException(string3);
                }
                // A bundle with none of the three keys is logged with a stack trace and then
                // reported like a null result.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Logged at error level with the exception attached, unlike onError, which drops it.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }
}
