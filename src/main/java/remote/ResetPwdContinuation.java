/*
 * Lets ApiCallCoroutine.resetPwd continue after a suspension. invokeSuspend keeps the resumption
 * value in resumeResult, sets the sign bit of resumeFlags and calls resetPwd with three nulls
 * followed by this object. It matches ResetPasswordContinuation field for field but targets
 * resetPwd instead of resetPassword.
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

public final class ResetPwdContinuation extends ContinuationImpl {
    public String textValue;
    public String textValue2;
    public String requestBody;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * Only bit 31 changes; for example 4 becomes -2147483644.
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

    public ResetPwdContinuation(ApiCallCoroutine owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The three leading arguments are null, so this object is the one argument that carries
        // data.
        Object resetPwd = owner.resetPwd(null, null, null, this);
        return resetPwd;
    }
}
