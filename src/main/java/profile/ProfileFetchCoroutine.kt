/*
 * Adapts ProfileViewModel's two loaders to one suspend function type: kind 0 runs loadProfile, any
 * other kind runs loadDeviceInfo.
 */
package profile

import api.call.ApiResult

internal class ProfileFetchCoroutine(
    private val viewModel: ProfileViewModel,
    private val kind: Int,
) : suspend ((ApiResult) -> Unit) -> Unit {
    override suspend fun invoke(p1: (ApiResult) -> Unit) = when (kind) {
        0 -> viewModel.loadProfile(p1)
        else -> viewModel.loadDeviceInfo(p1)
    }
}
