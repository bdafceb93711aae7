package app.eval;

import app.flow3.JsValue;
import app.flow4.FlowEngine;

public final class FlowSelectContinuation extends mh.c_2 {
    public Object L$0;
    public JsValue L$1;
    public Object result;
    public int label;
    public final FlowEngine this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Static call: the engine is passed explicitly first, then two nulls and this
        // continuation.
        return FlowEngine.collectFlow(this.this$0, null, null, this);
    }

    public FlowSelectContinuation(FlowEngine flowEngine, kh.c_2 continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
