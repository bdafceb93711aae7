/*
 * Lets ApiCallCoroutine.resetPassword continue after it suspends. On resumption invokeSuspend
 * stores the result, sets the high bit of resumeFlags and calls resetPassword with three null
 * arguments and this object. ResetPwdContinuation has the same fields but re-enters resetPwd, so
 * the two are not interchangeable.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData;

public final class ResetPasswordContinuation extends ContinuationImpl {
    public String textValue;
    public String textValue2;
    public String requestBody;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * OR with Integer.MIN_VALUE changes only bit 31, so 3 becomes -2147483645 and clearing the bit
     * restores 3.
     */
    public int resumeFlags;
    public int stateIndex1;
    public int stateIndex2;
    public int stateIndex3;
    public int stateIndex4;
    public int stateIndex5;
    public final ApiCallCoroutine owner;
    public ScopeHolder repository;
    public ApiService2 context;
    public HttpResponse session;
    public JsonCodec callback;
    public AppServices dispatcher;
    public CommonVerifyData commonVerifyData;

    public ResetPasswordContinuation(ApiCallCoroutine owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // All three leading arguments are null; this continuation is the only non-null one.
        Object resetPassword = owner.resetPassword(null, null, null, this);
        return resetPassword;
    }
}
