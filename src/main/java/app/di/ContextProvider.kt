/*
 * Koin definition function that ignores scope and parameters and returns the held Context, cast to
 * Application when kind is 0 and unchanged for any other kind.
 */
package app.di

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ContextProvider(
    private val context: android.content.Context, private val kind: Int
) : Function2<Scope, ParametersHolder, Any> {

    public override fun invoke(p0: Scope, p1: ParametersHolder): Any {
        return when (kind) {
            0 -> context as Application
            else -> context
        }
    }
}
