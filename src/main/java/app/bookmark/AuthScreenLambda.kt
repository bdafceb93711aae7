package app.bookmark

// Suspend tasks that hand a callback over to the view model's loaders.
internal fun LibraryHomeViewModel.refreshTask(): suspend ((Any?) -> Unit) -> Unit = { onResult ->
    refresh(onResult)
}

/**
 * Same shape as refreshTask, but it calls load instead.
 */
internal fun LibraryHomeViewModel.loadTask(): suspend ((Any?) -> Unit) -> Unit = { onResult ->
    load(onResult)
}
