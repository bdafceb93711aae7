/*
 * Records one outcome of loading a Composition: whichever of complete or completeExceptionally
 * runs first stores its value in observable state and settles compositionDeferred with it. Each
 * call does its check and write between mutationLock.e() and mutationLock.g(null), inside
 * try/finally. value exposes only the composition, so it stays null when an error was stored.
 */
package app.flow4

import app.tasks.s_2
import q2.h0_2
import androidx.compose.runtime.MutableState as k1_2
import q2.o2_2

/**
 * Holds the loaded [Composition] or the error that stopped it from loading.
 * Once either one has been set, later results are ignored.
 */
internal class CompositionHolder : o2_2<Composition?> {
	private val compositionDeferred = s_2<Composition>()

	private val compositionState: k1_2<Composition?> = runtime.ComposeEffects.mutableStateOf(null)
	private val errorState: k1_2<Exception?> = runtime.ComposeEffects.mutableStateOf(null)

	private val isComplete: h0_2<Boolean>

	private val mutationLock: si.c_2

	init {
		q2.c_2.r { compositionState.value == null && errorState.value == null }
		// True once either state is non-null; both completion methods test it first, so the first
		// stored result wins.
		isComplete = q2.c_2.r { compositionState.value != null || errorState.value != null }
		q2.c_2.r { errorState.value != null }
		q2.c_2.r { compositionState.value != null }
		mutationLock = si.d_2.a()
	}

	override val value: Composition?
		get() = compositionState.value

	suspend fun complete(composition: Composition) {
		mutationLock.e()
		try {
			// A second call finds isComplete true and leaves the state and the deferred untouched.
			if (!isComplete.value) {
				compositionState.value = composition
				compositionDeferred.w0(composition)
			}
		} finally {
			mutationLock.g(null)
		}
	}

	suspend fun completeExceptionally(error: Exception) {
		mutationLock.e()
		try {
			if (!isComplete.value) {
				errorState.value = error
				compositionDeferred.K0(error)
			}
		} finally {
			mutationLock.g(null)
		}
	}
}
