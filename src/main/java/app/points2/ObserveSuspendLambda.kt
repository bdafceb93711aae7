/*
 * Adapts a view model load call to a suspend function that takes a collector. Kind 0 routes the
 * collector to loadProfile, and every other kind routes it to loadPoints.
 */
package app.points2

class ObserveSuspendLambda(
    private val viewModel: RootViewModel,
    private val kind: Int,
) : suspend ((Any?) -> Unit) -> Unit {
    override suspend fun invoke(collector: (Any?) -> Unit) {
        when (kind) {
            0 -> viewModel.loadProfile(collector)
            else -> viewModel.loadPoints(collector)
        }
    }
}
