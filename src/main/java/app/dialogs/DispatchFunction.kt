/*
 * Routes a two-argument call to one of many unrelated targets, with the arity value choosing the
 * branch. Each branch casts the target and arguments to the types it needs, so a mismatch throws
 * ClassCastException. Composable branches take p1 as the Composer and pass updateChangedFlags(1)
 * as the changed mask.
 */
package app.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.updateChangedFlags
import app.account.AccountViewModel
import app.bookmark.LibraryHomeViewModel
import app.bookmark.ViewModelScreen
import app.bookmark3.BookmarkViewModel
import app.profile2.ProfileViewModel
import app.feature.ProfileViewModel as FeatureProfileViewModel
import app.util.GridFeatures
import app.ui5.AccountScreen
import app.ui5.BookmarkScreen
import app.ui5.DeleteUserScreen
import app.ui5.ScreenContent
import app.layout.LambdaDispatcher
import app.account2.DeleteUserViewModel
import app.lifecycle.Logger
import app.toggle.ToggleSet

class DispatchFunction(
    private val target: Any,
    private val arity: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The middle argument is discarded.
     */
    constructor(target: Any, ignored: Int, arity: Int) : this(target, arity)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (arity) {
            0 -> {
                val toast = target as CustomToast
                val composer = p1 as Composer
                val changed = p2 as Int
                // If the low two bits of changed equal 2, the group is skipped; otherwise the
                // content runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The content receives 0 as its changed mask.
                    toast.content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> AccountScreen(target as AccountViewModel, p1 as Composer, updateChangedFlags(1))

            2 -> {
                (target as Logger).appendAll(p1 as String, p2 as List<String>)
                Unit
            }

            3 -> ViewModelScreen(target as LibraryHomeViewModel, p1 as Composer, updateChangedFlags(1))

            // Returns p2 as a Long when the call on the target returns true, else null.
            4 -> (target as k2.j1_2).let { registrar ->
                (p2 as Long).takeIf { k2.l1_2.a(registrar, it) }
            }

            5 -> {
                w1.v0_2.j(target as k2.z1_2, p1 as Composer, updateChangedFlags(1))
                Unit
            }

            6 -> {
                (target as w1.i1_2).e((p2 as j3.c_2).a)
                Unit
            }

            7 -> {
                (target as w1.y1_2).a(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            8 -> DeleteUserScreen(target as DeleteUserViewModel, p1 as Composer, updateChangedFlags(1))

            // For each entry, a missing flags[p1] counts as false, and update gets desire XOR
            // current. For example, desire true with current false gives true, while both true
            // gives false.
            9 -> (target as ToggleSet).entries.forEach { t ->
                val current = t.state.flags[p1] == true
                val desire = p2 as Boolean
                t.state.update(p1, desire != current)
            }

            10 -> BookmarkScreen(target as BookmarkViewModel, p1 as Composer, updateChangedFlags(1))

            11 -> ScreenContent(
                target as ProfileViewModel,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(1),
            )

            // Invokes the lambda with the SaverScope and p2, then flattens the resulting map into
            // alternating keys and values, e.g. {a=1, b=2} becomes [a, 1, b, 2].
            12 -> (target as LambdaDispatcher).let { lambda ->
                (lambda.invoke(
                    p1 as SaverScope,
                    p2,
                ) as Map<*, *>).flatMap {
                    listOf(it.key, it.value)
                }
            }

            else -> GridFeatures(
                target as FeatureProfileViewModel,
                p1 as androidx.compose.runtime.Composer,
                updateChangedFlags(1),
            )
        }
}
