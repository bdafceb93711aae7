package app.payment.ui

import app.ui5.te_2

/** Suspend lambda that runs the wrapped [block] once; [variant] only tells the copies apart. */
class PaymentRetryAction(
    block: vh.l_2,
    completion: kh.c_2?,
    @JvmField val variant: Int
) : mh.j_2(2, completion), vh.p_2 {

    @JvmField
    var state: Int = 0

    /**
     * The block must be an mh.j_2, or the constructor throws ClassCastException.
     */
    @JvmField
    val block: mh.j_2 = block as mh.j_2

    override fun create(o: Any?, c: kh.c_2): kh.c_2 {
        return when (variant) {
            // Copies share the same block object. Each copy starts again at label 0.
            0 -> PaymentRetryAction(block as vh.l_2, c, 0)
            1 -> PaymentRetryAction(block as vh.l_2, c, 1)
            else -> PaymentRetryAction(block as vh.l_2, c, 2)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val completion = o1 as kh.c_2
        return when (variant) {
            0 -> (create(o, completion) as PaymentRetryAction).invokeSuspend(gh.c0_2.a)
            1 -> (create(o, completion) as PaymentRetryAction).invokeSuspend(gh.c0_2.a)
            else -> (create(o, completion) as PaymentRetryAction).invokeSuspend(gh.c0_2.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val suspended: Any = lh.a_2.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        // Labels other than 0 and 1 are invalid.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    te_2.d(result)
                } else {
                    te_2.d(result)
                    // Set before invoking, so a resume returns Unit instead of running the block a
                    // second time.
                    state = 1
                    // The block receives this lambda as its continuation, so its completion
                    // resumes this lambda.
                    if ((block as vh.l_2).invoke(this) === suspended) {
                        return suspended
                    }
                }
                return gh.c0_2.a
            }

            1 -> {
                val suspended: Any = lh.a_2.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    te_2.d(result)
                } else {
                    te_2.d(result)
                    state = 1
                    if ((block as vh.l_2).invoke(this) === suspended) {
                        return suspended
                    }
                }
                return gh.c0_2.a
            }

            else -> {
                val suspended: Any = lh.a_2.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    te_2.d(result)
                } else {
                    te_2.d(result)
                    state = 1
                    if ((block as vh.l_2).invoke(this) === suspended) {
                        return suspended
                    }
                }
                return gh.c0_2.a
            }
        }
    }
}
