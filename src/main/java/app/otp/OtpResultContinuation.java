/*
 * Holds the resume state for OtpCodeSender.sendOtp, with account and input slots. invokeSuspend
 * stores the delivered result, adds the sign bit to label and re-enters sendOtp with this
 * continuation.
 */
package app.otp;

public final class OtpResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String account;
    public final OtpCodeSender owner;
    public Object input;
    public Object result;
    public int label;

    public OtpResultContinuation(OtpCodeSender otpCodeSender, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = otpCodeSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendOtp(null, this);
    }
}
