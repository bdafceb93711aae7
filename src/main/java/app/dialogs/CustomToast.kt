/*
 * Toast request with composable content, a millisecond duration and a finish callback.
 */
package app.dialogs

import androidx.compose.runtime.internal.ComposableLambda

data class CustomToast(
    val duration: Long = 1600L,
    val onFinished: () -> Unit = {},
    val content: ComposableLambda,
) : DialogType
