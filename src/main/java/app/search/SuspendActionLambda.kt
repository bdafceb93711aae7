/*
 * Makes one AuthState call picked by caseIndex: close for 0, 2, 4, 10, 11 and any other index,
 * open for 1 and 8, expand for 3 and 6, collapse for 5 and 7, and close after a pause for 9.
 */
package app.search

import app.providers.AuthState
import kotlinx.coroutines.delay

class SuspendActionLambda(
    private val source: AuthState,
    private val caseIndex: Int,
) {
    suspend operator fun invoke() {
        when (caseIndex) {
            0 -> source.close()
            1 -> source.open()
            2 -> source.close()
            3 -> source.expand()
            4 -> source.close()
            5 -> source.collapse()
            6 -> source.expand()
            7 -> source.collapse()
            8 -> source.open()
            // delay suspends without blocking the thread, and if the coroutine is cancelled during
            // the wait, the close is skipped.
            9 -> {
                // Short pause before closing.
                delay(200L)
                source.close()
            }
            10 -> source.close()
            11 -> source.close()
            else -> source.close()
        }
    }
}
