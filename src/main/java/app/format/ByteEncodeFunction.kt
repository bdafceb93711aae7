/*
 * Bundles three callbacks into one Function1 chosen by kind: kind 0 URL-encodes one byte into a
 * captured StringBuilder, kind 1 returns a Boolean from a captured state, and any other kind may
 * refresh a captured view model. The second constructor takes kind freely, so captured must match
 * that branch's cast.
 */
package app.format

import app.map.actions.StoreListViewModel
import i3.t_2
import i3.v_2
import app.providers.o5_2
import q2.b1_2
import q2.o2_2

class ByteEncodeFunction : Function1<Any?, Any?> {
    constructor(builder: StringBuilder, z: Boolean) {
        kind = 0
        captured = builder
        flag = z
    }

    constructor(z: Boolean, p: Any?, i: Int) {
        kind = i
        flag = z
        captured = p
    }

    override fun invoke(p: Any?) = when (kind) {
    0 -> {
            val builder = captured as StringBuilder
            val o: Byte = p as Byte
            // Alphabet and safe bytes pass through as characters, and a space becomes '+' only
            // when flag is set. Any other byte goes through percentHexByte.
            if (UrlEncoding.urlAlphabet.contains(o) || UrlEncoding.safeSymbols.contains(o)) builder.append(o.toInt().toChar()) else if (flag && o == 32.toByte()) builder.append('+') else builder.append(
                UrlEncoding.percentHexByte(o)
            )
            Unit
        }

        1 -> {
            val state: o2_2<*> = captured as b1_2<*>
            val newState = p as o5_2
            // This is true if the stored value is true, flag is set, or the new state is anything
            // but Hidden.
            state.value as Boolean || flag || newState != o5_2.Hidden
        }

        else -> {
            val viewModel = captured as StoreListViewModel
            val o = p as t_2
            // Refreshes only when flag is set and b() returns false.
            if (!(o as v_2).b() && flag) viewModel.refresh()
            Unit
        }
    }

    // Selects which of the callbacks sharing this class [invoke] runs.
    val kind: Int
    val captured: Any?
    val flag: Boolean
}
