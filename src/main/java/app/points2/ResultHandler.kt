package app.points2

import api.call.ApiFailure
import app.push3.handleError
import app.push3.handleItems

/** Kind 0 forwards a loaded list, any other kind reports a failed request. */
class ResultHandler(private val viewModel: RootViewModel, private val kind: Int) : (Any?) -> Unit {
    /**
     * The value is cast to match kind; a value of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.handleItems(value as List<*>)
            else -> viewModel.handleError(value as ApiFailure)
        }
    }
}
