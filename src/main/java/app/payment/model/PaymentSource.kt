/*
 * Declares what a source must supply: type, id, name, level, bounds, handle, live data, lifecycle
 * state, item lists and several sets, plus register and addCallback hooks. implementation returns
 * the object itself by default, and setSharedListener writes to the static nf_2.a rather than to
 * the instance.
 */
package app.payment.model

import android.graphics.Rect
import androidx.lifecycle.g0_2
import com.google.firebase.messaging.y_2
import java.util.concurrent.Executor
import app.ui5.nf_2
import app.payment.model.t1_2
import u.i
import app.payment.model.m_2

interface PaymentSource {
    fun getType(): Int

    fun getId(): String

    fun getSecondarySet(): Set<*>

    fun getPrimarySet(): Set<*>

    fun register(p0: m_2)

    fun convert(p0: Int): Int

    val implementation: PaymentSource
        get() = this

    fun getName(): String

    fun getPendingSet(): Set<*>

    fun getHandle(): Any

    fun getLevel(): Int

    fun getLiveData(): g0_2

    fun getBounds(): Rect

    fun setSharedListener(listener: y_2) {
        nf_2.a = listener
    }

    fun getLifecycleState(): t1_2

    fun addCallback(p0: Executor, p1: i)

    fun getItems(p0: Int): List<*>
}
