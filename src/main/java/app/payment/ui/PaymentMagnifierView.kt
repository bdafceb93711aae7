/*
 * A node, subclass of f_2 implementing c4.k_2, that owns a magnifier node w0_2 and an offset
 * animation, and restarts a coroutine update job when T0 runs or when e1 brings changed inputs.
 * The constructor computes a start offset from its four inputs and a zero size, builds the
 * animation with a visibility threshold, and builds the magnifier. It throws
 * UnsupportedOperationException where x0_2.a() is false. The e, j and u callbacks are forwarded to
 * the magnifier.
 */
package app.payment.ui
import kotlinx.coroutines.launch

import android.os.Build
import c4.m0_2
import app.render.i1_2
import app.render.m1_2
import app.render.w0_2
import app.render.x0_2
import app.dispatch2.f1_2
import app.dispatch2.j1_2
import app.payment.ui.d0_2
import app.payment.ui.f_2
import app.payment.ui.g_2
import app.tasks.q1_2
import app.tasks.y1_2
import app.provider.a1_2
import app.ui5.pf_2
import androidx.compose.runtime.MutableState as k1_2

class PaymentMagnifierView(
    paymentInfo: j1_2,
    data: d0_2,
    label: f1_2,
    value: Boolean
) : f_2(), c4.k_2 {

    /**
     * Holds the job from the latest restartUpdates call. It is null before the first start and
     * stays null after a restart where x0_2.a() is false.
     */
    var updateJob: y1_2? = null
    var paymentInfo: j1_2 = paymentInfo
    var data: d0_2 = data
    var label: f1_2 = label
    var value: Boolean = value
    val magnifierSize: k1_2<Any?>
    val offsetAnimation: d1.c_2
    val magnifier: w0_2

    init {
        magnifierSize = runtime.ComposeEffects.mutableStateOf(a5.l_2(0L))
        val offset = pf_2.a(this.paymentInfo, this.data, this.label, (magnifierSize.getValue() as a5.l_2).a)
        val start = j3.c_2(offset)
        val converter = a1_2.b
        val threshold = a1_2.c
        val visibilityThreshold = j3.c_2(threshold)
        offsetAnimation = d1.c_2(start, converter, visibilityThreshold, 8)
        val first = g_2(this, 0)
        val second = g_2(this, 1)
        if (!x0_2.a()) {
            throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
        }
        // API level 28 exactly uses f1.k1_2.a; any other level that passed the check above uses
        // m1_2.a.
        val factory: i1_2 = if (Build.VERSION.SDK_INT == 28) f1.k1_2.a else m1_2.a
        val node = w0_2(first, second, factory)
        b1(node)
        magnifier = node
    }

    override fun T0() {
        restartUpdates()
    }

    override fun e(size: k4.x_2) {
        magnifier.e(size)
    }

    override fun e1(paymentInfo: j1_2, data: d0_2, label: f1_2, value: Boolean) {
        val previousInfo = this.paymentInfo
        val previousData = this.data
        val previousLabel = this.label
        val previousValue = this.value
        this.paymentInfo = paymentInfo
        this.data = data
        this.label = label
        this.value = value
        // All four fields are overwritten first. The job restarts only if at least one input
        // differs, by equals, from its previous value.
        if (paymentInfo == previousInfo && data == previousData && label == previousLabel && value == previousValue) {
            return
        }
        restartUpdates()
    }

    /** Cancels the running update job and starts a new one where the platform supports it. */
    fun restartUpdates() {
        val job: q1_2? = updateJob
        if (job != null) {
            // The old job is cancelled and cleared before any new launch, so the field never
            // refers to more than one job.
            job.h(null)
        }
        updateJob = null
        if (!x0_2.a()) {
            return
        }
        updateJob = (P0() as kotlinx.coroutines.CoroutineScope).launch(block = g2.g_2(this, null, 10) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun j(modifier: c4.j1_2) {
        magnifier.j(modifier)
    }

    override fun u(coordinates: m0_2) {
        coordinates.b()
        magnifier.u(coordinates)
    }
}
