/*
 * Coroutine body that runs with a view model and a route controller. It reads the view model's
 * version status and, when that is true, navigates to the main root route. If no token is stored,
 * it then goes on to the login route. The body has no suspension point, so a single pass of
 * invokeSuspend does all the work.
 */
package app.home;

import app.location.AppPrefs;
import app.login2.SwitchLambda;
import app.navigation.RouteController;
import app.ui5.RecordCoroutines;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class StartupCheck extends SuspendLambda implements Function2 {
    public final HomeViewModel $viewModel;
    public final RouteController $navigator;

    public StartupCheck(HomeViewModel homeViewModel, RouteController routeController, Continuation cVar) {
        super(2, cVar);
        this.$viewModel = homeViewModel;
        this.$navigator = routeController;
    }

    /**
     * Each start gets a new instance bound to the same view model and controller.
     */
    @Override
    public final Continuation create(Object obj, Continuation cVar) {
        return new StartupCheck(this.$viewModel, this.$navigator, cVar);
    }

    /**
     * Runs the body directly with Unit and always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartupCheck startupCheck = (StartupCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startupCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        RecordCoroutines.throwOnFailure(obj);
        // A false version status skips both navigations.
        if (((Boolean) this.$viewModel.versionStatus.getValue()).booleanValue()) {
            // Main is navigated to before the token check, so when no token exists, login opens
            // after main.
            this.$navigator.navigate(RootRoute.Main.INSTANCE, new SwitchLambda(19));
            String str = AppPrefs.readSecureValue("TOKEN");
            // Without a stored token the user has to log in first.
            if (str == null || str.length() == 0) {
                RouteController.navigateTo(this.$navigator, RootRoute.Login.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
