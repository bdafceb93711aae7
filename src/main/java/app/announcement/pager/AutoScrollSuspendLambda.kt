/*
 * Suspends the calling coroutine on one s1.v_2.t call that receives targetPage, the coroutine's
 * own continuation and pagerState. The scope argument is ignored.
 */
package app.announcement.pager

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class AutoScrollSuspendLambda(
  val pagerState: s1.b_2,
  val targetPage: Int,
  val branch: Int
) : suspend (CoroutineScope) -> Unit {

  // Each branch waits for the pager call to finish; its result is not used.
  override suspend fun invoke(scope: CoroutineScope) {
    // All three arms make the identical call, so the value of branch never changes the outcome.
    when (branch) {
      0 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        s1.v_2.t(targetPage, continuation, pagerState)
      }
      1 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        s1.v_2.t(targetPage, continuation, pagerState)
      }
      else -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        s1.v_2.t(targetPage, continuation, pagerState)
      }
    }
  }
}
