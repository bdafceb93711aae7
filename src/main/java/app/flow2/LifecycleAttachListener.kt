package app.flow2

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.h_2
import app.poll.JobCoordinator

// Two variants share this listener:
//   * ctor 0: when the view detaches, stop listening and cancel the coordinator.
//   * ctor 1: while the view is attached, the observer is registered with the lifecycle of the
//     view tree's LifecycleOwner; on detach it is removed again and stepped back to CREATED.
class LifecycleAttachListener : View.OnAttachStateChangeListener {
    val ctor: Int
    // The view (ctor 0) or the lifecycle the observer was added to on attach (ctor 1).
    var attached: Any? = null
    val subject: Any
    constructor(observer: h_2) {
        ctor = 1
        subject = observer
    }
    constructor(view: View, coordinator: JobCoordinator) {
        ctor = 0
        attached = view
        subject = coordinator
    }

    private fun noOp(view: View) {
    }

    override fun onViewAttachedToWindow(view: View) {
        when (ctor) {
            0 -> { }
            else -> {
                // Throws NullPointerException when the view tree has no LifecycleOwner at attach
                // time.
                val owner = view.findViewTreeLifecycleOwner()!!
                val lifecycle: Lifecycle = owner.lifecycle
                lifecycle.addObserver(subject as h_2)
                // Kept so that detach removes the observer from this same lifecycle.
                attached = lifecycle
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (ctor) {
            // Removing itself means the coordinator is cancelled on the first detach only.
            0 -> { (attached as View).removeOnAttachStateChangeListener(this); (subject as JobCoordinator).cancel() }
            // Unregister this observer from the lifecycle stashed at attach time (if any), then
            // move the observer back to CREATED when it is further along.
            else -> {
                val observer = subject as h_2
                val lifecycle = attached as Lifecycle?
                lifecycle?.removeObserver(observer)
                // Cleared so that a second detach without an attach removes nothing.
                attached = null
                val state = observer.Y as Lifecycle.State
                // Only STARTED and RESUMED rank above CREATED; lower states are left as they are.
                if (state > Lifecycle.State.CREATED) {
                    observer.b(Lifecycle.State.CREATED)
                }
            }
        }
    }
}
