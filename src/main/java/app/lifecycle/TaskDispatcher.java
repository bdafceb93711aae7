/*
 * Wraps one deferred action as a Runnable: each instance keeps an integer kind and two objects,
 * and run() switches on kind to cast them and carry out one step, such as tearing down the camera
 * runtime, releasing targets, removing or adding observers, completing results from callables,
 * sending a stored permission token over Binder, persisting a non-fatal error event, or creating
 * GL input and output surfaces. Three longer steps sit in private helpers called from run(). The
 * general constructor accepts any kind; two others fix kind 25 and 27. Any kind not matched by a
 * case, including values above 28 or below 0, runs the default branch, which builds an input
 * surface.
 */
package app.lifecycle;

import app.notification.ServiceElementLambda;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;

import app.payment.model.CameraHandle;
import app.payment.model.CameraRegistry;
import app.payment.model.ForwardingObserver;
import app.payment.model.InvoiceDetailSerializer;
import app.payment.model.SessionState;
import app.payment.model.StateEvent;
import app.payment.model.StateListener;
import app.payment.model.StateOwner;
import app.payment.model.StateSnapshot;

import binding.BoundAction;

import capture.CameraRuntime;
import capture.CameraThreadExecutor;
import capture.CaptureUseCase;
import capture.PreviewUseCase;
import capture.ReleasableTarget;
import capture.SurfaceOrder;
import capture.SurfaceSupplier;

import collection.LinkedEntry;
import collection.LinkedEntryMap;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import concurrency.ScheduledTask;
import concurrency.ThreadSettings;

import consumer.ValueConsumer;

import crash.CrashHandlerState;
import crash.CrashReporter;
import crash.ReportingCore;

import device.DeviceManager;

import future.FutureCompleter;
import future.SettableResult;

import gl.GlChecks;

import health.HealthSdkService;
import health.TokenCallbackProxy;

import holder.ValueHolder;

import inject.AvailabilityHandler;
import inject.ValueSource;

import listener.ChangeListener;

import output.SurfaceCloseAction;

import pending.PendingValue;

import processing.GlRenderer;
import processing.GlSurfaceProcessor;
import processing.InputSurfaceReleaser;
import processing.OutputSurface;

import provider.DeferredSet;
import provider.OptionalSource;

import registry.ListenerRegistry;

import report.EventPersister;

import scheduling.SerialExecutor;

import sparse.SparseTarget;

import tasks.ResultSource;

import tracking.CameraTracker;

import work.QueuedTask;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import app.ui5.DebugLog;
import app.ui5.SparseArrayHelper;

public final class TaskDispatcher implements Runnable {

    // Selects which deferred action run() performs on the two stored arguments.
    public final int kind;
    /**
     * Meaning and type depend on kind; run() casts both, so a pairing that doesn't fit the kind
     * throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 25, which records throwable as a non-fatal event through reportingCore's
     * reporter.
     */
    public TaskDispatcher(ReportingCore reportingCore, Throwable throwable) {
        this.kind = 25;
        Map map = Collections.EMPTY_MAP;
        this.first = reportingCore;
        this.second = throwable;
    }

    /**
     * Fixes kind 27, which passes charSequence to the error callback; code is not kept, so it
     * never reaches run().
     */
    public TaskDispatcher(p.h_2 owner, int code, CharSequence charSequence) {
        this.kind = 27;
        this.first = owner;
        this.second = charSequence;
    }

    /**
     * Kind 11: while the set is unresolved the source itself is queued in pending; once resolved,
     * the source's value is fetched and added directly. Both branches run under the set's monitor,
     * so the null check and the add happen as one step.
     */
    private final void deliverResult() {
        DeferredSet deferredSet = (DeferredSet) this.first;
        ValueSource valueSource = (ValueSource) this.second;
        synchronized (deferredSet) {
            if (deferredSet.resolved == null) {
                deferredSet.pending.add(valueSource);
            } else {
                deferredSet.resolved.add(valueSource.get());
            }
        }
    }

    private final void releaseIfUnused() {
        CameraRegistry cameraRegistry = (CameraRegistry) this.first;
        CameraHandle cameraHandle = (CameraHandle) this.second;
        // Removal and the empty check share the registry lock, so only the call that removes the
        // last releasing camera completes the future.
        synchronized (cameraRegistry.lock) {
            cameraRegistry.releasingCameras.remove(cameraHandle);
            if (cameraRegistry.releasingCameras.isEmpty()) {
                // getClass() acts as a null check: with no completer set, this throws
                // NullPointerException.
                cameraRegistry.releaseCompleter.getClass();
                cameraRegistry.releaseCompleter.set(null);
                // Clearing both fields after completion leaves no finished future behind for a
                // later release.
                cameraRegistry.releaseCompleter = null;
                cameraRegistry.releaseFuture = null;
            }
        }
    }

    /**
     * Kind 15: blocks on terminationFuture; normal completion decrements the active count and logs
     * it with the total, e.g. active 3 becomes 2. Any failure logs the stack trace captured in
     * second and then throws.
     */
    private final void reportSurfaceTermination() {
        InvoiceDetailSerializer invoiceDetailSerializer = (InvoiceDetailSerializer) this.first;
        String stackTrace = (String) this.second;
        try {
            invoiceDetailSerializer.terminationFuture.get();
            invoiceDetailSerializer.logCounts(InvoiceDetailSerializer.ACTIVE_COUNT.decrementAndGet(), "Surface terminated", InvoiceDetailSerializer.TOTAL_COUNT.get());
        } catch (Exception e) {
            DebugLog.report("DeferrableSurface", "Unexpected surface termination for " + invoiceDetailSerializer + "\nStack Trace:\n" + stackTrace);
            synchronized (invoiceDetailSerializer.lock) {
                // closed and useCount are read under the lock so the message reflects one
                // consistent state.
                throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", invoiceDetailSerializer, invoiceDetailSerializer.closed, Integer.valueOf(invoiceDetailSerializer.useCount)), e);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Builds an ObjectElementLambda of kind 0 over the host and companion and hands it
                // to the companion's lifecycle.
                RootRouteCompanion rootRouteCompanion = (RootRouteCompanion) this.first;
                FragmentHost fragmentHost = (FragmentHost) this.second;
                rootRouteCompanion.getLifecycle().a(new ObjectElementLambda(0, fragmentHost, rootRouteCompanion));
                return;
            case 1:
                CaptureUseCase captureUseCase = (CaptureUseCase) this.first;
                SessionState sessionState = (SessionState) this.second;
                // getClass() throws NullPointerException for a null use case before the state is
                // touched.
                captureUseCase.getClass();
                sessionState.notifyUpdated(captureUseCase);
                return;
            case 2:
                // Kind 2 tears the runtime down in order: tracker state cleared under its lock,
                // state handler reset, then executor and scheduler thread stopped, and only then
                // the completer set.
                CameraRuntime runtime = (CameraRuntime) this.first;
                FutureCompleter shutdownCompleter = (FutureCompleter) this.second;
                DeviceManager deviceManager = runtime.deviceManager;
                CameraTracker tracker = deviceManager.tracker;
                synchronized (tracker.lock) {
                    tracker.cameraStates.clear();
                    tracker.cameraCallbacks.clear();
                    tracker.waitingCameras.clear();
                    tracker.openingCameras.clear();
                    // openCount is zeroed together with the maps so later bookkeeping starts from
                    // empty.
                    tracker.openCount = 0;
                }
                deviceManager.stateHandler.reset();
                if (runtime.schedulerThread != null) {
                    Executor executor = runtime.executor;
                    // Only a CameraThreadExecutor is shut down here; other executors are left as
                    // they are, though the thread is still quit.
                    if (executor instanceof CameraThreadExecutor) {
                        CameraThreadExecutor threadExecutor = (CameraThreadExecutor) executor;
                        Object lock = threadExecutor.lock;
                        synchronized (lock) {
                            if (!threadExecutor.delegate.isShutdown()) {
                                threadExecutor.delegate.shutdown();
                            }
                        }
                    }
                    runtime.schedulerThread.quit();
                }
                // Reached with or without a scheduler thread, so waiters on shutdown are released
                // unless an earlier step throws.
                shutdownCompleter.set(null);
                return;
            case 3:
                // The first target is always released; the second is optional and skipped when
                // null.
                ReleasableTarget firstTarget = (ReleasableTarget) this.first;
                ReleasableTarget secondTarget = (ReleasableTarget) this.second;
                firstTarget.release();
                if (secondTarget != null) {
                    secondTarget.release();
                    return;
                }
                return;
            case 4:
                PreviewUseCase previewUseCase = (PreviewUseCase) this.first;
                SessionState previewState = (SessionState) this.second;
                previewUseCase.getClass();
                previewState.notifyUpdated(previewUseCase);
                return;
            case 5:
                ((SurfaceSupplier) this.first).onSurfaceOrdered((SurfaceOrder) this.second);
                return;
            case 6:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.first;
                ChangeListener changeListener = (ChangeListener) this.second;
                // Removal synchronizes on the listener collection itself.
                synchronized (listenerRegistry.listeners) {
                    listenerRegistry.listeners.remove(changeListener);
                }
                return;
            case 7:
                com.google.firebase.messaging.t_2 messagingTask = (com.google.firebase.messaging.t_2) this.first;
                ResultSource resultSource = (ResultSource) this.second;
                try {
                    // Whatever b() returns becomes the result; an Exception thrown by it completes
                    // resultSource exceptionally, while an Error is not caught.
                    resultSource.setResult(messagingTask.b());
                    return;
                } catch (Exception e) {
                    resultSource.setException(e);
                    return;
                }
            case 8:
                HealthSdkService healthService = (HealthSdkService) this.first;
                TokenCallbackProxy tokenCallback = (TokenCallbackProxy) this.second;
                healthService.getClass();
                try {
                    // Mode 0 opens the preferences file privately; the stored token, or an empty
                    // string when none exists, is what gets sent.
                    String token = healthService.context.getSharedPreferences("PermissionTokenManager.healthdata", 0).getString("token", null);
                    if (token == null) {
                        token = "";
                    }
                    tokenCallback.getClass();
                    Parcel parcel = Parcel.obtain();
                    try {
                        // The interface descriptor is written first, ahead of the token, in the
                        // standard Binder layout the receiving stub checks.
                        parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback");
                        parcel.writeString(token);
                        // Transaction code 1 with a null reply and flag 1, IBinder.FLAG_ONEWAY, so
                        // the call returns without waiting for the callback.
                        tokenCallback.remote.transact(1, parcel, null, 1);
                        parcel.recycle();
                        return;
                    } catch (Throwable failure) {
                        // The parcel is recycled on both paths before the failure is rethrown.
                        parcel.recycle();
                        throw failure;
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged and swallowed; other throwables propagate to the
                    // runner.
                    Log.e("b", "HealthDataSdkService#getPermissionToken failed: " + e.getMessage());
                    return;
                }
            case 9:
                SparseArrayHelper.deliver((SparseTarget) this.first, (LongSparseArray) this.second);
                return;
            case 10:
                OptionalSource optionalSource = (OptionalSource) this.first;
                ValueSource providedSource = (ValueSource) this.second;
                // The delegate may leave EMPTY only once; a second provide throws before any state
                // changes.
                if (optionalSource.delegate != OptionalSource.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                AvailabilityHandler handler;
                // The handler is taken and cleared and the delegate set under one lock, then
                // onAvailable runs after the lock is released.
                synchronized (optionalSource) {
                    handler = optionalSource.handler;
                    optionalSource.handler = null;
                    optionalSource.delegate = providedSource;
                }
                handler.onAvailable(providedSource);
                return;
            case 11:
                deliverResult();
                return;
            case 12:
                ((CameraHandle) this.first).getCameraInfo().getStateData().removeObserver((androidx.lifecycle.j0_2) this.second);
                return;
            case 13:
                ((StateOwner) this.first).getObservable().addObserver((StateEvent) this.second);
                return;
            case 14:
                releaseIfUnused();
                return;
            case 15:
                reportSurfaceTermination();
                return;
            case 16:
                ValueHolder valueHolder = (ValueHolder) this.first;
                ValueConsumer valueConsumer = (ValueConsumer) this.second;
                // If d() yields no snapshot nothing is delivered; otherwise only its state reaches
                // the consumer.
                StateSnapshot snapshot = (StateSnapshot) ((androidx.lifecycle.i0_2) valueHolder.source).d();
                if (snapshot != null) {
                    valueConsumer.accept(snapshot.state);
                    return;
                }
                return;
            case 17:
                Map.Entry entry = (Map.Entry) this.first;
                StateSnapshot latestSnapshot = (StateSnapshot) this.second;
                // The entry's key is the listener; getClass() below throws NullPointerException
                // for a null snapshot.
                StateListener stateListener = (StateListener) entry.getKey();
                latestSnapshot.getClass();
                stateListener.onState(latestSnapshot.state);
                return;
            case 18:
                ThreadSettings threadSettings = (ThreadSettings) this.first;
                Runnable runnable = (Runnable) this.second;
                // Priority and the optional StrictMode policy apply to the thread running this
                // task and stay in force after runnable returns.
                android.os.Process.setThreadPriority(threadSettings.priority);
                StrictMode.ThreadPolicy threadPolicy = threadSettings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 19:
                Callable callable = (Callable) this.first;
                // The callable's value or its Exception completes the ScheduledTask held in the
                // wrapper, so callers see failures instead of a lost result.
                SettableResult settableResult = (ScheduledTask) ((a0.f_2) this.second).X;
                try {
                    settableResult.set(callable.call());
                } catch (Exception e) {
                    settableResult.setException(e);
                }
                return;
            case 20:
                app.camera.CameraLiveData cameraLiveData = (app.camera.CameraLiveData) this.first;
                androidx.lifecycle.g0_2 source = (androidx.lifecycle.g0_2) this.second;
                BoundAction boundAction = new BoundAction(cameraLiveData, 9);
                // A new ForwardingObserver is made on each call, so the identity check below
                // compares against this fresh instance.
                ForwardingObserver forwardingObserver = new ForwardingObserver(boundAction, 1);
                if (source == null) {
                    throw new NullPointerException("source cannot be null");
                }
                androidx.lifecycle.h0_2 newSource = new androidx.lifecycle.h0_2(source, forwardingObserver);
                LinkedEntryMap sources = cameraLiveData.sources;
                // Looks the source up in the insertion-ordered linked map; an existing entry's
                // wrapper is kept and no new entry is added.
                LinkedEntry existingEntry = sources.get(source);
                Object existingValue = null;
                if (existingEntry != null) {
                    existingValue = existingEntry.value;
                } else {
                    LinkedEntry addedEntry = new LinkedEntry(source, newSource);
                    // Appends at the tail: an empty list gets the entry as both start and end,
                    // otherwise it is linked after the old end.
                    sources.size++;
                    LinkedEntry lastEntry = sources.end;
                    if (lastEntry == null) {
                        sources.start = addedEntry;
                        sources.end = addedEntry;
                    } else {
                        lastEntry.next = addedEntry;
                        addedEntry.previous = lastEntry;
                        sources.end = addedEntry;
                    }
                }
                androidx.lifecycle.h0_2 existingSource = (androidx.lifecycle.h0_2) existingValue;
                // Re-adding a source throws unless its stored observer is this same instance.
                if (existingSource != null && existingSource.b != forwardingObserver) {
                    throw new IllegalArgumentException("This source was already added with the different observer");
                }
                // Only a newly added source is passed to source.f, and only while activeCount is
                // above 0; otherwise nothing is started here.
                if (existingSource == null && cameraLiveData.activeCount > 0) {
                    source.f(newSource);
                    return;
                }
                return;
            case 21:
                QueuedTask queuedTask = (QueuedTask) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                try {
                    // countDown runs in finally, so a thread waiting on the latch is released even
                    // when the task throws.
                    queuedTask.run();
                    return;
                } finally {
                    countDownLatch.countDown();
                }
            case 22:
                ((hi.m_2) this.first).D((PendingValue) this.second);
                return;
            case 23:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int i = JobInfoSchedulerService.c;
                // needsReschedule false tells the job scheduler the job is done and should not be
                // retried.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 24:
                CrashReporter crashReporter = (CrashReporter) this.first;
                // Stores Boolean.FALSE under the setting named by second.
                crashReporter.updateSetting((String) this.second, Boolean.FALSE);
                return;
            case 25:
                ReportingCore reportingCore = (ReportingCore) this.first;
                Throwable throwable = (Throwable) this.second;
                Map map = Collections.EMPTY_MAP;
                CrashReporter reporter = reportingCore.reporter;
                Thread currentThread = Thread.currentThread();
                reporter.getClass();
                // The time is taken before the checks, so the event carries when the report
                // started.
                long currentTimeMillis = System.currentTimeMillis();
                CrashHandlerState handlerState = reporter.handlerState;
                // Skipped while the handler is already handling a crash, so a non-fatal is not
                // written during crash handling.
                if (handlerState != null && handlerState.handlingCrash.get()) {
                    return;
                }
                // Integer division truncates to whole seconds, e.g. 12999 ms gives 12.
                long timestampSeconds = currentTimeMillis / 1000;
                String sessionId = reporter.getCurrentSessionId();
                // With no open session there is nothing to attach the event to, so it is dropped
                // after a warning.
                if (sessionId == null) {
                    Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    return;
                }
                oc.c_2 eventMetadata = new oc.c_2(sessionId, timestampSeconds, map);
                EventPersister eventPersister = reporter.eventPersister;
                eventPersister.getClass();
                String message = "Persisting non-fatal event for session ".concat(sessionId);
                // Level 2 is Log.VERBOSE, so the message is only logged when verbose logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", message, null);
                }
                // Persisted with event type error, the thread that runs this task, and metadata
                // holding the session id, seconds and an empty map.
                eventPersister.persistEvent(throwable, currentThread, "error", eventMetadata, false);
                return;
            case 26:
                p.h_2 fragment = (p.h_2) this.first;
                p.k_2 authenticationResult = (p.k_2) this.second;
                // When the view model's c field is null, an AuthCallbackStub is placed there
                // first, so the success result always has a receiver.
                p.o_2 viewModel = fragment.Q0;
                if (viewModel.c == null) {
                    viewModel.c = new app.biometric2.AuthCallbackStub();
                }
                viewModel.c.onSucceeded(authenticationResult);
                return;
            case 27:
                p.h_2 errorFragment = (p.h_2) this.first;
                CharSequence charSequence = (CharSequence) this.second;
                // Same lazy placement of an AuthCallbackStub as kind 26, then the error text is
                // forwarded.
                p.o_2 errorViewModel = errorFragment.Q0;
                if (errorViewModel.c == null) {
                    errorViewModel.c = new app.biometric2.AuthCallbackStub();
                }
                errorViewModel.c.onError(charSequence);
                return;
            case 28:
                GlSurfaceProcessor processor = (GlSurfaceProcessor) this.first;
                OutputSurface outputSurface = (OutputSurface) this.second;
                // The output surface's Surface is obtained on the GL executor with a close action
                // of kind 1 bound to the processor and this output.
                Surface createdSurface = outputSurface.getSurface(processor.glExecutor, new SurfaceCloseAction(1, processor, outputSurface));
                processor.renderer.registerOutputSurface(createdSurface);
                // Recorded after registration, mapping each output to its registered Surface.
                processor.outputSurfaces.put(outputSurface, createdSurface);
                return;
            default:
                GlSurfaceProcessor inputProcessor = (GlSurfaceProcessor) this.first;
                SurfaceOrder surfaceOrder = (SurfaceOrder) this.second;
                // Default: counts one more input surface, then checks the renderer is initialized
                // and that this runs on its GL thread before touching GL state.
                inputProcessor.inputSurfaceCount++;
                GlRenderer renderer = inputProcessor.renderer;
                GlChecks.checkInitialized(renderer.initialized, true);
                GlChecks.checkGlThread(renderer.glThread);
                SurfaceTexture surfaceTexture = new SurfaceTexture(renderer.textureId);
                Size size = surfaceOrder.resolution;
                // Buffer size is set to the requested resolution before the Surface wraps the
                // texture, e.g. 1920 by 1080.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                SerialExecutor glExecutor = inputProcessor.glExecutor;
                // Cancellation and release callbacks both run on the GL executor; the releaser is
                // given the texture and Surface created here.
                surfaceOrder.addCancellationListener(glExecutor, new ServiceElementLambda(13, inputProcessor, surfaceOrder));
                surfaceOrder.provideSurface(surface, glExecutor, new InputSurfaceReleaser(inputProcessor, surfaceOrder, surfaceTexture, surface));
                // Frame callbacks go to the processor on glHandler, set only after the surface has
                // been provided.
                surfaceTexture.setOnFrameAvailableListener(inputProcessor, inputProcessor.glHandler);
                return;
        }
    }
}
