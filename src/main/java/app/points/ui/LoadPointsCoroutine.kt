/*
 * Suspendable callable that hands an error callback to one PointsViewModel loader: kind 0 loads
 * point data, 1 the announcement, and any other value the records.
 */
package app.points.ui

import api.call.ApiResult

class LoadPointsCoroutine(
    private val viewModel: PointsViewModel,
    private val kind: Int,
) : suspend ((ApiResult) -> Unit) -> Unit {

    override suspend fun invoke(onResult: (ApiResult) -> Unit) {
        when (kind) {
            0 -> viewModel.loadPointData(onResult)
            1 -> viewModel.loadAnnouncement(onResult)
            else -> viewModel.loadRecords(onResult)
        }
    }
}
