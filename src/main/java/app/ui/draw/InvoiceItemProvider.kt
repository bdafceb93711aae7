/*
 * Supplies a lazy list with its item count, per-index content types, keys and item composables.
 * Counts and content types come from the list state, and keys come from the index map with a
 * fallback to the state's default key. Equality and hashing use only the state, so two providers
 * over the same state count as equal.
 */
package app.ui.draw

import app.core.h0_2
import lambdas.ComposableRestartLambda
import q2.t1_2
import app.scroll.z_2

public class InvoiceItemProvider(
    val content: ListContent,
    val state: ListItemState,
    val factory: ItemFactory,
    val indexMap: h0_2
) : r1.v_2 {

    override fun a(): Int {
        return state.intervals().b
    }

    override fun b(index: Int): Any? {
        return state.contentType(index)
    }

    override fun c(key: Any): Int {
        return indexMap.g(key)
    }

    /**
     * Builds a change mask by OR-ing the caller's flags with one bit pair per argument: index
     * gives 4 or 2, key 32 or 16, and this gives 256 or 128. For example, if all three calls
     * return false and changed is 0, k1 is 146, and masking with 0x93 gives 146, so the second
     * value passed along is false.
     */
    override fun d(index: Int, key: Any, composer: androidx.compose.runtime.Composer, changed: Int) {
        val c = composer as androidx.compose.runtime.Composer
        c.d0(-462424778)
        val k1: Int = (if (c.d(index)) 4 else 2) or changed or (if (c.h(key)) 32 else 16) or (if (c.f(this)) 256 else 128)
        if (app.lambda2.R(k1 and 1, (k1 and 0x93) != 146)) {
            z_2.b(
                key,
                index,
                content.pinnedItems,
                y2.g_2.d(-824725566, ItemContentLambda(this, index, 0), c),
                c,
                ((k1 shr 3) and 0xe) or 0xc00 or ((k1 shl 3) and 0x70)
            )
        } else {
            app.lambda2.U()
        }
        // restarts this item with the same arguments on recomposition
        val scope: t1_2? = c.t()
        if (scope != null) {
            scope.d = ComposableRestartLambda(this, index, key, changed, 15)
        }
    }

    /**
     * Content, factory and indexMap play no part in equality, so hashCode stays consistent with it
     * by also using only the state.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is InvoiceItemProvider) return false
        return this.state == other.state
    }

    /**
     * The index map's key wins, and only a null from it falls back to the state's default key for
     * that index.
     */
    public override fun getKey(index: Int): Any {
        return indexMap.h(index) ?: state.defaultKey(index)
    }

    public override fun hashCode(): Int {
        return state.hashCode()
    }
}
