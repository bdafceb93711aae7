/*
 * Runs one of two PushListViewModel loads with the callback: variant 0 calls reload, any other
 * variant loads page 1.
 */
package app.push

internal class PushCollectLambda(
    private val viewModel: PushListViewModel,
    private val variant: Int
) : suspend (Function1<Any, Any?>) -> Unit {
    override suspend fun invoke(callback: Function1<Any, Any?>) {
        when (variant) {
            0 -> PushListViewModel.reload(this.viewModel, callback)
            else -> this.viewModel.loadPage(1, callback)
        }
    }
}
