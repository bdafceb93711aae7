/*
 * Support-check result naming the one use case that cannot be supported.
 */
package app.feature.support

import usecase.UseCase

data class UnsupportedUseCase(
    val unsupportedUseCase: UseCase
) : SupportResult
