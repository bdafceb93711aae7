/*
 * Dispatches a push request by variant and passes onError through to the view model, so failures
 * reach the caller.
 */
package app.push2

import api.call.ApiResult
import app.push3.PushViewModel as BasePushViewModel

class PushLoadLambda(
    private val pushVm: PushViewModel,
    private val pushId: Int,
    private val variant: Int
) {
    suspend operator fun invoke(onError: (ApiResult) -> Unit) {
        when (variant) {
            0 -> {
                pushVm.fetchPushDetail(pushId, onError)
            }
            else -> if (BasePushViewModel.hasToken()) {
                pushVm.fetchPushStatus(pushId, onError)
            }
        }
    }
}
