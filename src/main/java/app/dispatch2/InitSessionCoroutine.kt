/*
 * Configures the repository with the session host in one launched coroutine and, when a state
 * source is given, collects it into the session in another. It then builds a ResultHandler and
 * hands a FeePaymentViewModel, wired with every constructor dependency, to the dispatcher. Both
 * launches happen before dispatch, so they run alongside it in the same scope.
 */
package app.dispatch2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class InitSessionCoroutine(
  private val state: flow.StateSource?,
  private val repository: SessionRepository,
  private val router: AutofillTarget,
  private val session: aa.SessionHost,
  private val dispatcher: app.flow2.Dispatcher,
  private val registry: s4.TextFieldConfig,
  private val listener: (Any?) -> Any?,
  private val callback: () -> Any?,
  private val options: app.flow2.WrappedValue,
) {
  suspend fun run(scope: CoroutineScope): Nothing {
    scope.launch(start = CoroutineStart.DEFAULT) {
      repository.configure(
        session,
      )
    }
    // A null state source skips collection entirely, and no second coroutine is launched.
    state?.let { stateFlow ->
      scope.launch {
        session.collectSessionState(
          stateFlow,
        )
      }
    }
    // The repository is passed as the bridge's router and the constructor's router as its target,
    // so the names do not line up one to one.
    val bridge =
      ResultHandler(
        router = repository,
        target = router,
        host = session,
        scope = scope,
      )
    // Never returns; the session stays active until the coroutine is cancelled.
    dispatcher.dispatch(
      FeePaymentViewModel(
        repository = repository,
        storage = registry,
        host = session,
        component = listener,
        handler = bridge,
        target = router,
        callback = callback,
        options = options,
      ),
    )
  }
}
