package app.eval;

import java.util.Map;

import app.animation.FlowStepContinuation;
import app.coroutines5.RenderContinuation;
import app.flow3.FlowController;
import app.flow3.JsValue;
import app.render.RenderFrame;

/**
 * Context passed to callables and blocks here; every operation except the flag, parent, scope,
 * wrap and controller methods takes a continuation last.
 */
public interface FlowContext extends hi.c0_2 {
    Object applyAll(JsValue jsValue, JsValue jsValue2, kh.c_2 continuation);

    Object bindOne(JsValue jsValue, kh.c_2 continuation);

    Object execute(JsValue jsValue, kh.c_2 continuation);

    Object describeAs(JsValue jsValue, kh.c_2 continuation);

    Object convertValue(Object obj, kh.c_2 continuation);

    Object bindAll(JsValue jsValue, JsValue jsValue2, kh.c_2 continuation);

    boolean isActive();

    FlowController newController(Map map);

    /**
     * prepare and finish return void, so the continuations re-entering them return
     * COROUTINE_SUSPENDED on their own.
     */
    void prepare(JsValue jsValue, mh.c_2 continuation);

    Object process(JsValue jsValue, JsValue jsValue2, EvalFrame evalFrame, mh.c_2 continuation);

    Object renderWith(RenderFrame renderFrame, RenderContinuation continuation);

    Object assignFlag(JsValue jsValue, boolean z, mh.c_2 continuation);

    Object combine(JsValue jsValue, JsValue jsValue2, kh.c_2 continuation);

    /**
     * observe and renderWith take specific continuation types instead of kh.c_2.
     */
    Object observe(JsValue jsValue, JsValue jsValue2, FlowStepContinuation flowStepContinuation);

    FlowContext getParent();

    Object launch(JsValue jsValue, Map map, boolean z, boolean z2, boolean z3, vh.p_2 block, kh.c_2 continuation);

    Object startWith(JsValue jsValue, JsValue jsValue2, kh.c_2 continuation);

    Object evaluateAs(JsValue jsValue, kh.c_2 continuation);

    Object awaitValue(JsValue jsValue, kh.c_2 continuation);

    void finish(JsValue jsValue, kh.c_2 continuation);

    Object readValue(JsValue jsValue, kh.c_2 continuation);

    boolean isCancelled();

    Object subscribe(JsValue jsValue, JsValue jsValue2, kh.c_2 continuation);

    Object resolve(JsValue jsValue, mh.c_2 continuation);

    Object writeValue(JsValue jsValue, kh.c_2 continuation);

    JsValue getScopeValue();

    JsValue wrap(Object obj);
}
