package app.util

import app.data.Updater

/**
 * Runs [steps] inside [updater], then runs every clean-up they registered.
 * A failing clean-up does not stop the others; the first failure is rethrown
 * with the later ones attached as suppressed exceptions.
 */
internal suspend fun <T> invokeAll(
    steps: List<suspend (T, MutableList<suspend () -> Unit>) -> T>,
    updater: Updater<T>
) {
    val list = mutableListOf<suspend () -> Unit>()
    // Steps run in list order, each receiving the previous step's output; clean-ups are only
    // collected here.
    updater.update { value ->
        steps.fold(value) { current, step -> step(current, list) }
    }
    var failure: Throwable? = null
    list.forEach { try { it.invoke() } catch (e: Throwable) {
            // addSuppressed returns Unit, so the right side runs only when no failure has been
            // recorded yet.
            failure?.addSuppressed(e) ?: run { failure = e }
        } }
    failure?.let { throw it }
}
