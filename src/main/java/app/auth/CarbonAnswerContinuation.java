/*
 * Resumes a paused submitCarbonAnswer call on an ApiRequestSuspend. Each invokeSuspend stores the
 * result it receives, flags the resume and calls submitCarbonAnswer again with this object; only
 * service is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.AnswerCarbonQuestRequest;

public final class CarbonAnswerContinuation extends BaseContinuation {
    public AnswerCarbonQuestRequest answerCarbonQuestRequest;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final ApiRequestSuspend service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    /**
     * Receives each invokeSuspend result; the next resumption replaces it.
     */
    public Object submitCarbonAnswer;
    public String sessionId;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public CarbonAnswerContinuation(ApiRequestSuspend instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.submitCarbonAnswer = result;
        // OR with Integer.MIN_VALUE marks the resume without losing the label: label 4 becomes
        // 0x80000004, and its low 31 bits still read 4.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.service.submitCarbonAnswer(null, this);
    }
}
