package app.home2

/**
 * Suspend block that runs one of the [HomeViewModel] loaders, chosen by [kind],
 * with the given callback.
 */
class RouteSuspendLambda(
    private val viewModel: HomeViewModel,
    private val kind: Int
) : suspend (Function1<Any?, Unit?>) -> Unit {

    override suspend fun invoke(receiver: Function1<Any?, Unit?>) {
        // Kinds 0 to 5 pick a loader; any other value collects the feature delegate's flow.
        when (kind) {
            0 -> viewModel.loadBanners(receiver)
            1 -> viewModel.loadNews(receiver)
            2 -> viewModel.loadFeatures(receiver)
            3 -> viewModel.loadAds(receiver)
            4 -> viewModel.loadPoints(receiver)
            5 -> viewModel.loadUnreadPush(receiver)
            else -> viewModel.featureDelegate.collectFlow(receiver)
        }
    }
}
