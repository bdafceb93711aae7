/*
 * One coroutine body class that carries 28 separate jobs, selected by taskId (0 to 27), and each
 * job acts on a single target whose type depends on the id. A caller builds an instance with a
 * target and an id. The coroutine machinery then calls invoke, which uses create to make a fresh
 * copy bound to the new continuation and runs invokeSuspend on that copy. invokeSuspend switches
 * on taskId and runs the chosen job straight through without suspending: refreshing view-model
 * state, launching child coroutines, starting collectors, or computing a value. The final fields
 * taskId and target are the only state carried from one instance to the next.
 */
package app.points;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;


import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.binding.PointFetchAction;
import app.binding.PointViewModel;
import app.booking.HospitalViewModel;
import app.bookmark.AuthScreenLambda;
import app.bookmark.BookmarkHandler;
import app.bookmark.LibraryHomeViewModel;
import app.bookmark3.BookmarkViewModel;
import app.bridge.ScanResultDefinitions;
import app.cache.DiskLruCache;
import app.carbon2.CarbonQuestCoroutine;
import app.carbon2.CarbonQuestViewModel;
import app.branevia.BraneViaViewModel;
import app.collections.JobList;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import app.dialogs.DialogQueue;
import app.dialogs.SystemAlert;
import app.dispatch2.SuspendTask;
import app.dispatch2.SwitchLambda;
import app.dispatch5.DispatchHolder;
import app.errors.IllegalEnumException;
import app.events.Event;
import app.files.JournalSink;
import app.files.JournalWriterFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.health.PackageChecker;
import app.health.PackageCheckerHolder;
import app.home.HomeViewModel;
import app.home2.RouteSuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.invoice.InvoiceState;
import app.invoice3.CarrierInvoiceViewModel;
import app.invoice3.InvoiceCollectLambda;
import app.invoice3.InvoiceEventHandler;
import kotlin.Unit;
import app.location.AppPrefs;
import app.location.IntentActionsKt;
import app.media.SelectedFile;
import app.otp.OtpActionHandler;
import app.popup.Dialog;
import app.provider.ResourceProvider2;
import app.provider.TextClassifierProvider;
import app.provider.WidgetTypeMappings;
import app.providers.DialogState;
import app.push.PushListViewModel;
import app.push3.NoOpSuspendLambda;
import app.shop.ShopListHandler;
import app.shop.ShopRequestJob;
import app.shop.ShopViewModel;
import app.signals.SignalSource;
import app.state.StateViewModel;
import kotlinx.coroutines.CoroutineScope;
import app.textclassifier.TextClassifierHelper;
import app.ui.content.VoucherViewModel;
import app.ui.screen.VehicleListViewModel;
import app.ui5.CloseableUtil;
import app.ui5.CombineCollectors;
import app.ui5.ErrorMessages;
import app.ui5.RecordCoroutines;
import app.vehicle.LoadLambda;
import app.vehicle.VehicleViewModel;
import app.vehicle.ViewModelCallback;
import app.coroutines.SuspendWorker;

import com.multiplatform.webview.web.p_2;

import java.io.IOException;
import java.util.Map;

import tw.gov.dordador.imc.newtaipay.MainApplication;
import tw.gov.dordador.imc.newtaipay.model.AnnouncementData;

/**
 * The arity of 2 given to SuspendLambda matches Function2: invoke receives the scope (or source)
 * and the continuation.
 */
public final class ServiceElementLambda extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend. Ids 0 to 26 have their own case.
     * Every other value falls into the last branch, which behaves as id 27.
     */
    public final int taskId;
    /**
     * The object the job works on. Its expected type follows taskId, for example a
     * SessionViewModel for 0, a String for 16 and a DialogQueue for 27. It is cast rather than
     * checked, so a mismatched target surfaces as a ClassCastException when create or the body
     * casts it.
     */
    public final Object target;

    public ServiceElementLambda(Object obj, Continuation continuation, int taskId) {
        super(2, continuation);
        this.taskId = taskId;
        this.target = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The obj argument is not stored; only the continuation changes. Each run therefore gets a
        // fresh instance with the same target and id. The cast in each case fails here, before any
        // job body runs, if the target has the wrong type.
        switch (this.taskId) {
            case 0:
                return new ServiceElementLambda((SessionViewModel) this.target, continuation, 0);
            case 1:
                return new ServiceElementLambda((VoucherViewModel) this.target, continuation, 1);
            case 2:
                return new ServiceElementLambda((VehicleViewModel) this.target, continuation, 2);
            case 3:
                return new ServiceElementLambda((VehicleListViewModel) this.target, continuation, 3);
            case 4:
                return new ServiceElementLambda((Dialog) this.target, continuation, 4);
            case 5:
                return new ServiceElementLambda((PushListViewModel) this.target, continuation, 5);
            case 6:
                return new ServiceElementLambda((Function0) this.target, continuation, 6);
            case 7:
                return new ServiceElementLambda((DiskLruCache) this.target, continuation, 7);
            case 8:
                return new ServiceElementLambda((HomeViewModel) this.target, continuation, 8);
            case 9:
                return new ServiceElementLambda((TextClassifierProvider) this.target, continuation, 9);
            case 10:
                return new ServiceElementLambda((PointViewModel) this.target, continuation, 10);
            case 11:
                return new ServiceElementLambda((app.home2.HomeViewModel) this.target, continuation, 11);
            case 12:
                return new ServiceElementLambda((HospitalViewModel) this.target, continuation, 12);
            case 13:
                return new ServiceElementLambda((app.hospital.HospitalViewModel) this.target, continuation, 13);
            case 14:
                return new ServiceElementLambda((DialogState) this.target, continuation, 14);
            case 15:
                return new ServiceElementLambda((InvoiceState) this.target, continuation, 15);
            case 16:
                return new ServiceElementLambda((String) this.target, continuation, 16);
            case 17:
                return new ServiceElementLambda((BraneViaViewModel) this.target, continuation, 17);
            case 18:
                return new ServiceElementLambda((ShopViewModel) this.target, continuation, 18);
            case 19:
                return new ServiceElementLambda((SignalSource) this.target, continuation, 19);
            case 20:
                return new ServiceElementLambda((CarbonQuestViewModel) this.target, continuation, 20);
            case 21:
                return new ServiceElementLambda((StateViewModel) this.target, continuation, 21);
            case 22:
                return new ServiceElementLambda((CarrierInvoiceViewModel) this.target, continuation, 22);
            case 23:
                return new ServiceElementLambda((SelectedFile) this.target, continuation, 23);
            case 24:
                return new ServiceElementLambda((LibraryHomeViewModel) this.target, continuation, 24);
            case 25:
                return new ServiceElementLambda((Event) this.target, continuation, 25);
            case 26:
                return new ServiceElementLambda((BookmarkViewModel) this.target, continuation, 26);
            // Any id without its own case, for example 35, comes back as 27. Later calls on the
            // copy then also go to the DialogQueue branch.
            default:
                return new ServiceElementLambda((DialogQueue) this.target, continuation, 27);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case does the same thing: create a copy for this continuation and run its body
        // with Unit as the resume value. The casts only check the argument types. The result is
        // whatever invokeSuspend returns directly, because no branch suspends.
        switch (this.taskId) {
            case 0:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                // Id 19 is the one job whose first argument must be a SignalSource rather than a
                // CoroutineScope; anything else fails this cast.
                return ((ServiceElementLambda) create((SignalSource) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ServiceElementLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Declared outside the switch but used only by job 17.
        PackageChecker packageChecker;
        // Each branch first passes the resume value to RecordCoroutines.throwOnFailure, ahead of
        // any side effect, and then runs to completion in one call. Most branches return Unit.
        // Jobs 9, 19 and 23 return a session, the target and a file size instead.
        switch (this.taskId) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                SessionViewModel sessionViewModel = (SessionViewModel) this.target;
                // onClear runs only while result holds no map. It is then replaced by a fresh p_2
                // built with 25, the same kind of value the field starts with, so a later run with
                // result still null invokes that new instance rather than the old one.
                if (((Map) sessionViewModel.result.getValue()) == null) {
                    sessionViewModel.onClear.invoke();
                    sessionViewModel.onClear = new p_2(25);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Job 1 reloads vouchers, passing false to load.
                RecordCoroutines.throwOnFailure(obj);
                ((VoucherViewModel) this.target).load(false);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                VehicleViewModel vehicleViewModel = (VehicleViewModel) this.target;
                // getClass() on a null target throws a NullPointerException here, before any job
                // is queued. Jobs 3, 8, 10, 11, 17, 20 and 26 use the same check.
                vehicleViewModel.getClass();
                JobList jobs = ErrorMessages.createList();
                jobs.add(new LoadLambda(vehicleViewModel, null, 0));
                // Load job 0 is queued on every run. Load job 1 is added only while no
                // announcement is held. For example, a first run with a null announcement queues
                // two jobs; once an announcement is set, a run queues one.
                if (((AnnouncementData) vehicleViewModel.announcement.getValue()) == null) {
                    jobs.add(new LoadLambda(vehicleViewModel, null, 1));
                }
                JobList builtJobs = ErrorMessages.buildList(jobs);
                // The jobs start under the view model through observeList, together with the
                // current state snapshot, a no-op suspend lambda and a ViewModelCallback; this
                // branch does not wait for them.
                CombineCollectors.observeList(vehicleViewModel, vehicleViewModel.stateSource.currentState(), new NoOpSuspendLambda(1, 1, null), new ViewModelCallback(vehicleViewModel, 1), builtJobs);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                VehicleListViewModel vehicleListViewModel = (VehicleListViewModel) this.target;
                vehicleListViewModel.getClass();
                // The worker is launched in the view model's own viewModelScope, so its lifetime
                // follows the view model and not this coroutine, and the branch returns
                // immediately.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vehicleListViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendWorker(vehicleListViewModel, null, 8));
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                ((Dialog) this.target).show();
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                ((PushListViewModel) this.target).refresh();
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                DiskLruCache diskLruCache = (DiskLruCache) this.target;
                // All journal work happens under diskLruCache.lock, so it does not overlap other
                // code holding the same lock. It is skipped entirely when the cache is not yet
                // initialized or is already closed.
                synchronized (diskLruCache.lock) {
                    if (diskLruCache.initialized) {
                        if (!diskLruCache.closed) {
                            try {
                                // A failure here only sets journalFailed. The size check below
                                // still runs, so a rebuild can follow a failed processJournal.
                                diskLruCache.processJournal();
                            } catch (IOException e) {
                                diskLruCache.journalFailed = true;
                            }
                            try {
                                // A rebuild is attempted only once size reaches 2000: 1999 skips
                                // it, 2000 or more rebuilds.
                                if (diskLruCache.size >= 2000) {
                                    diskLruCache.rebuildJournal();
                                }
                            } catch (IOException e) {
                                // After a failed rebuild, the flag is set and journalWriter is
                                // swapped for a writer over a new JournalSink, so later journal
                                // writes go to that sink instead of the writer that failed.
                                diskLruCache.journalFailedOnRebuild = true;
                                diskLruCache.journalWriter = JournalWriterFactory.create(new JournalSink());
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                homeViewModel.getClass();
                // Both countdown keys are cleared from the plain preferences. The view model is
                // used only for the null check above.
                AppPrefs.getPlainPrefs().remove("COUNTDOWN_MOBILE_VERIFY");
                AppPrefs.getPlainPrefs().remove("COUNTDOWN_EMAIL_VERIFY");
                return Unit.INSTANCE;
            }
            case 9: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                TextClassifierProvider textClassifierProvider = (TextClassifierProvider) this.target;
                Context context = textClassifierProvider.context;
                ResourceProvider2 widgetType = textClassifierProvider.widgetType;
                // The TextClassificationManager is looked up before the widget type is mapped. If
                // the mapping throws, no session is created.
                TextClassificationManager systemService = context.getSystemService(TextClassificationManager.class);
                String widgetTypeName;
                // The widget type goes through the WidgetTypeMappings table: a mapped value of 1
                // gives "edittext", 2 gives "textview", and any other value throws
                // IllegalEnumException.
                int mapped = WidgetTypeMappings.$EnumSwitchMapping$0[widgetType.ordinal()];
                if (mapped == 1) {
                    widgetTypeName = "edittext";
                } else {
                    if (mapped != 2) {
                        throw new IllegalEnumException();
                    }
                    widgetTypeName = "textview";
                }
                // prepare() is called before the context builder is made from the package name and
                // widget type name.
                TextClassifierHelper.prepare();
                TextClassificationContext.Builder contextBuilder = TextClassifierHelper.contextBuilder(context.getPackageName(), widgetTypeName);
                // The new session is stored on the provider and also returned as this branch's
                // result.
                return textClassifierProvider.textClassificationSession = systemService.createTextClassificationSession(contextBuilder.build());
            }
            case 10: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                PointViewModel pointViewModel = (PointViewModel) this.target;
                pointViewModel.getClass();
                // Launches PointFetchAction with id 1 in the view model's scope and returns
                // without waiting.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(pointViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PointFetchAction(pointViewModel, null, 1));
                return Unit.INSTANCE;
            }
            case 11: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                app.home2.HomeViewModel homeViewModel2 = (app.home2.HomeViewModel) this.target;
                homeViewModel2.getClass();
                JobList jobs = ErrorMessages.createList();
                // Route jobs 0, 1 and 2 are always queued. Job 3 is added only when flagEnabled is
                // false. Jobs 4 to 6 are added only when a non-empty TOKEN is stored. For example,
                // flag false with TOKEN "abc" queues seven jobs; flag true with no TOKEN queues
                // three.
                jobs.add(new RouteSuspendLambda(homeViewModel2, null, 0));
                jobs.add(new RouteSuspendLambda(homeViewModel2, null, 1));
                jobs.add(new RouteSuspendLambda(homeViewModel2, null, 2));
                if (!IntentActionsKt.flagEnabled) {
                    jobs.add(new RouteSuspendLambda(homeViewModel2, null, 3));
                }
                String token = AppPrefs.readString("TOKEN");
                // A missing TOKEN and an empty one are treated alike: neither adds jobs 4 to 6.
                if (token != null && token.length() != 0) {
                    jobs.add(new RouteSuspendLambda(homeViewModel2, null, 4));
                    jobs.add(new RouteSuspendLambda(homeViewModel2, null, 5));
                    jobs.add(new RouteSuspendLambda(homeViewModel2, null, 6));
                }
                JobList builtJobs = ErrorMessages.buildList(jobs);
                // The built job list starts under the view model with its current state, a
                // SuspendTask with id 3 and a SwitchLambda with id 20.
                CombineCollectors.observeList(homeViewModel2, homeViewModel2.stateSource.currentState(), new SuspendTask(homeViewModel2, null, 3), new SwitchLambda(homeViewModel2, 20), builtJobs);
                return Unit.INSTANCE;
            }
            case 12: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Jobs 12 to 15 each make one call on their target: load, launchInitialLoad,
                // dismiss and reload.
                RecordCoroutines.throwOnFailure(obj);
                ((HospitalViewModel) this.target).load();
                return Unit.INSTANCE;
            }
            case 13: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                ((app.hospital.HospitalViewModel) this.target).launchInitialLoad();
                return Unit.INSTANCE;
            }
            case 14: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                ((DialogState) this.target).dismiss();
                return Unit.INSTANCE;
            }
            case 15: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                ((InvoiceState) this.target).reload();
                return Unit.INSTANCE;
            }
            case 16: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                // Job 16 passes the target string to IntentActionsKt.openUrl.
                IntentActionsKt.openUrl((String) this.target);
                return Unit.INSTANCE;
            }
            case 17: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                BraneViaViewModel braneViaViewModel = (BraneViaViewModel) this.target;
                // getClass() on the holder and on the shared PackageChecker instance throws a
                // NullPointerException if either is null, before the package check runs.
                DispatchHolder dispatchHolder = braneViaViewModel.holder;
                dispatchHolder.getClass();
                packageChecker = PackageCheckerHolder.INSTANCE;
                packageChecker.getClass();
                // healthConnectInstalled becomes true only when packageStatus returns exactly 1
                // for the named package. Any other status stores false. dispatchHolder.primary
                // must be a MainApplication, or the cast fails.
                braneViaViewModel.healthConnectInstalled.setValue(Boolean.valueOf(PackageChecker.packageStatus((MainApplication) dispatchHolder.primary, "com.google.android.apps.healthdata") == 1));
                return Unit.INSTANCE;
            }
            case 18: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                ShopViewModel shopViewModel = (ShopViewModel) this.target;
                // Starts collection under the shop view model with its current state, a
                // ShopListHandler with id 1 and three ShopRequestJob instances with ids 0, 1 and
                // 2.
                CombineCollectors.observe(shopViewModel, shopViewModel.stateSource.currentState(), new ShopListHandler(shopViewModel, 1), new ShopRequestJob(shopViewModel, null, 0), new ShopRequestJob(shopViewModel, null, 1), new ShopRequestJob(shopViewModel, null, 2));
                return Unit.INSTANCE;
            }
            case 19: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                // Job 19 does no work and returns its target as the result.
                return (SignalSource) this.target;
            }
            case 20: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                CarbonQuestViewModel carbonQuestViewModel = (CarbonQuestViewModel) this.target;
                carbonQuestViewModel.getClass();
                // Launches CarbonQuestCoroutine with id 0 in the view model's scope and returns
                // immediately.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(carbonQuestViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CarbonQuestCoroutine(carbonQuestViewModel, null, 0));
                return Unit.INSTANCE;
            }
            case 21: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                StateViewModel stateViewModel = (StateViewModel) this.target;
                // Three stored strings are copied into the view model's states: REPORT_EMAIL into
                // email, REPORT_PHONE into code and CUSTOMER_SERVICE_OPEN into message. A missing
                // key stores "" rather than null.
                MutableState emailState = stateViewModel.email;
                String email = AppPrefs.getPlainPrefs().getString("REPORT_EMAIL");
                emailState.setValue(email == null ? "" : email);
                MutableState phoneState = stateViewModel.code;
                String phone = AppPrefs.getPlainPrefs().getString("REPORT_PHONE");
                phoneState.setValue(phone == null ? "" : phone);
                MutableState openingState = stateViewModel.message;
                String opening = AppPrefs.getPlainPrefs().getString("CUSTOMER_SERVICE_OPEN");
                openingState.setValue(opening != null ? opening : "");
                return Unit.INSTANCE;
            }
            case 22: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                CarrierInvoiceViewModel carrierInvoiceViewModel = (CarrierInvoiceViewModel) this.target;
                // Starts collection under the invoice view model with its current state, an
                // InvoiceEventHandler and two InvoiceCollectLambda instances with ids 0 and 1.
                CombineCollectors.observe(carrierInvoiceViewModel, carrierInvoiceViewModel.stateSource.currentState(), new InvoiceEventHandler(carrierInvoiceViewModel, 0), new InvoiceCollectLambda(carrierInvoiceViewModel, null, 0), new InvoiceCollectLambda(carrierInvoiceViewModel, null, 1));
                return Unit.INSTANCE;
            }
            case 23: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                // The file is opened read-only through the application's ContentResolver, using
                // the uri string held by the SelectedFile target.
                Context context = ScanResultDefinitions.getApplicationInstance();
                Uri uri = Uri.parse(((SelectedFile) this.target).uri);
                try {
                    ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                    long statSize;
                    // A null descriptor counts as size 0, so a file the resolver cannot give a
                    // descriptor for yields 0L rather than an error.
                    if (descriptor != null) {
                        try {
                            // If reading the size throws, closeFinally gets both the descriptor
                            // and the exception, and the exception is then rethrown. On success
                            // the descriptor is closed explicitly just below.
                            statSize = descriptor.getStatSize();
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtil.closeFinally(descriptor, e);
                            }
                        }
                        descriptor.close();
                    } else {
                        statSize = 0L;
                    }
                    // The branch result is the boxed size in bytes as reported by the descriptor,
                    // not Unit.
                    return new Long(statSize);
                } catch (IOException e) {
                    // Pass the I/O failure on unchanged, without declaring it
                    throw sneakyThrow(e);
                }
            }
            case 24: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                LibraryHomeViewModel libraryHomeViewModel = (LibraryHomeViewModel) this.target;
                // Starts collection under the library view model with its current state, a
                // BookmarkHandler with id 1 and two AuthScreenLambda instances with ids 0 and 1.
                CombineCollectors.observe(libraryHomeViewModel, libraryHomeViewModel.stateSource.currentState(), new BookmarkHandler(libraryHomeViewModel, 1), new AuthScreenLambda(libraryHomeViewModel, null, 0), new AuthScreenLambda(libraryHomeViewModel, null, 1));
                return Unit.INSTANCE;
            }
            case 25: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                // Job 25 passes the target event to Event.fire.
                Event.fire((Event) this.target);
                return Unit.INSTANCE;
            }
            case 26: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                BookmarkViewModel bookmarkViewModel = (BookmarkViewModel) this.target;
                bookmarkViewModel.getClass();
                // Launches OtpActionHandler with id 8 in the bookmark view model's scope and
                // returns immediately.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(bookmarkViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OtpActionHandler(bookmarkViewModel, null, 8));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                DialogQueue dialogQueue = (DialogQueue) this.target;
                // A null queue skips the alert and still returns Unit.
                if (dialogQueue != null) {
                    // A missing ADVANCE_MESSAGE still queues an alert, with an empty message.
                    String advanceMessage = AppPrefs.getPlainPrefs().getString("ADVANCE_MESSAGE");
                    if (advanceMessage == null) {
                        advanceMessage = "";
                    }
                    // The alert carries the stored message in the first slot, nulls in the six
                    // middle slots and 506 as the last argument.
                    dialogQueue.addDialog(new SystemAlert(advanceMessage, null, null, null, null, null, null, 506));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The type parameter is inferred as RuntimeException at the call site, so a checked exception
     * passes through without a throws clause. The unchecked cast is erased, and the original
     * exception object is thrown. The return type exists only so a caller can write throw
     * sneakyThrow(e); the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
