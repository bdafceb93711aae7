/*
 * Sends the push items through one of four E5 service calls chosen by variant, with
 * loadingMutable.j called with true before the request and with false after it. On ApiSuccess a
 * variant-specific value is passed to eventChannel.i and the view model refreshes; on ErrorResult
 * the result goes to PushViewModel.sendMessage. Any other result only reaches the final j call.
 */
package app.push

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import app.tasks.c0_2
import flow.m1_2
import tw.gov.dordador.imc.newtaipay.model.PushListItem

internal class PushRefreshLambda(
    private val viewModel: PushListViewModel,
    private val items: List<PushListItem>,
    private val variant: Int
) : suspend (c0_2) -> Unit {
    override suspend fun invoke(scope: c0_2) {
        val repository = viewModel.authRepository
        (repository.loadingMutable as m1_2).j(null, true)
        val e5Service = NetworkServices.getE5Service()
        val result = when (variant) {
            0 -> e5Service.modifyPush(items)
            1 -> e5Service.requestWithTokenRefresh(items)
            2 -> e5Service.modifyPush2(items)
            else -> e5Service.fetchByIds(items)
        }
        when (result) {
            is ApiSuccess -> {
                // The same variant picks both the call and this value; for example, variant 2
                // calls modifyPush2 and passes PushModifiedEvent.a.
                viewModel.eventChannel.i(
                    when (variant) {
                        0 -> RootRouteCompanion.a
                        1 -> CameraDistanceChangedListener.a
                        2 -> PushModifiedEvent.a
                        else -> CameraPitchOffsetChangedListener.a
                    }
                )
                // The refresh runs only after the event has been passed on.
                viewModel.refresh()
            }
            is ErrorResult -> PushViewModel.sendMessage(
                this.viewModel,
                result,
                null,
                null,
                6
            )
        }
        (repository.loadingMutable as m1_2).j(null, false)
    }
}
