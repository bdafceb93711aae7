package app.functions

import kotlinx.coroutines.CoroutineScope

/** Calls [owner] with the default priority when [kind] is 0, otherwise with the user-input priority. */
class DispatchCoroutine(
        val owner: n2.p6,
        val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 selects UserInput.
        if (kind == 0) {
            owner.c(
                    f1.y0_2.Default,
            )
        } else {
            owner.c(
                    f1.y0_2.UserInput,
            )
        }
    }
}
