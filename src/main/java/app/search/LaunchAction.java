/*
 * Each invocation starts one PagerRefreshCoroutine in the given scope and returns Unit at once,
 * without waiting for it. $case only picks which number goes as the coroutine's last argument. The
 * auth state, navigation action and callback are held here and handed to the coroutine unchanged,
 * so the actual work happens there.
 */
package app.search;

import app.navigation.NavigationAction;
import app.providers.AuthState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction implements Function0 {
    /**
     * Chooses the coroutine's last argument: $case 0 passes 2, $case 1 passes 0, and any other
     * value passes 1.
     */
    public final /* synthetic */ int $case;
    public final Function0 action;
    public final NavigationAction store;
    public final AuthState repository;
    public final CoroutineScope scope;

    public /* synthetic */ LaunchAction(CoroutineScope coroutineScope, AuthState authState, NavigationAction navigationAction, Function0 function0, int i) {
        this.$case = i;
        this.scope = coroutineScope;
        this.repository = authState;
        this.store = navigationAction;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // launch with EmptyCoroutineContext and CoroutineStart.DEFAULT schedules the coroutine in
        // scope's own context, so invoke returns before the coroutine runs, and cancelling scope
        // cancels it.
        switch (this.$case) {
            case 0:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PagerRefreshCoroutine(this.repository, this.store, this.action, null, 2));
                break;
            case 1:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PagerRefreshCoroutine(this.repository, this.store, this.action, null, 0));
                break;
            default:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PagerRefreshCoroutine(this.repository, this.store, this.action, null, 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
