/*
 * Packs several Function1 bodies into one class: the id chosen at construction decides what invoke
 * does with its argument, and every path returns Unit. The long field is the value each body works
 * with, either a key to drop or the first value handed to m3.d_2.l0.
 */
package app.eval;

import app.flow4.FlowEngine;

public final class Invoker implements kotlin.jvm.functions.Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int $r8$classId;
    public final Object this$0;
    public final long $this_apply;

    /**
     * Always uses body 1, which reads floatState afresh on each invoke.
     */
    public Invoker(long j, androidx.compose.runtime.State floatState) {
        this.$r8$classId = 1;
        this.$this_apply = j;
        this.this$0 = floatState;
    }

    public Invoker(long j, int i, Object obj) {
        this.$r8$classId = i;
        this.this$0 = obj;
        this.$this_apply = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ((FlowEngine) this.this$0).pending.remove(Long.valueOf(this.$this_apply));
                break;
            case 1: {
                m3.d_2 drawScope = (m3.d_2) obj;
                float alpha = nb.b2_2.b(((Number) ((androidx.compose.runtime.State) this.this$0).getValue()).floatValue(), 0.0f, 1.0f);
                m3.d_2.l0(drawScope, this.$this_apply, 0L, 0L, alpha, 0, 118);
                break;
            }
            default: {
                w1.a1_2 menuState = (w1.a1_2) this.this$0;
                m3.d_2 drawScope = (m3.d_2) obj;
                // Calls l0 only when either of the two state values is true.
                if ((Boolean) menuState.s.getValue() || (Boolean) menuState.t.getValue()) {
                    m3.d_2.l0(drawScope, this.$this_apply, 0L, 0L, 0.0f, 0, 126);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
