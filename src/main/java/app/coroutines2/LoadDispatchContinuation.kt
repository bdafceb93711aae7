/*
 * Routes a numeric kind to one loader: 0 book data, 1 status, 2 volumes, anything else libraries.
 */
package app.coroutines2

import api.call.ApiResult

suspend fun dispatchLoad(viewModel: BookViewModel, kind: Int, handler: (ApiResult<*>) -> Unit) {
    when (kind) {
        0 -> viewModel.loadBookData(handler)
        1 -> viewModel.loadBookStatus(handler)
        2 -> viewModel.loadVolumes(handler)
        else -> viewModel.loadLibraries(handler)
    }
}
