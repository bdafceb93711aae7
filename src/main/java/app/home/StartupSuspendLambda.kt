/*
 * Runs one home startup step chosen by variant. 0 checks the version, 1 fetches configuration, 2
 * logs in, and any other value also checks the version.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

private class StartupSuspendLambda(
    private val viewModel: HomeViewModel,
    private val variant: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> HomeViewModel.checkVersion(viewModel)
            1 -> HomeViewModel.fetchConfig(viewModel)
            2 -> HomeViewModel.loginIfNeeded(viewModel)
            else -> HomeViewModel.checkVersion(viewModel)
        }
    }
}
