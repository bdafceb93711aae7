package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core error (the core library is not available): the domain,
 * code, messages and extra information of a failure reported by the core stand-in.
 */
public class CoreError {
    private final CoreErrorDomainType mDomain;
    private final int mCode;
    private final String mMessage;
    private final String mAdditionalMessage;
    private final CoreDictionary mAdditionalInformation =
            new CoreDictionary(CoreElementType.STRING, CoreElementType.STRING);
    private final CoreError mUnderlyingError;
    private final Object mUserDefinedFailure;

    public CoreError(CoreErrorDomainType domain, int code, String message, String additionalMessage,
            CoreError underlyingError, Object userDefinedFailure) {
        this.mDomain = domain;
        this.mCode = code;
        this.mMessage = message;
        this.mAdditionalMessage = additionalMessage;
        this.mUnderlyingError = underlyingError;
        this.mUserDefinedFailure = userDefinedFailure;
    }

    /** The stand-in core hands out no native handles, so no handle names an error. */
    public static CoreError createCoreErrorFromHandle(long handle) {
        return null;
    }

    public CoreErrorDomainType getDomain() {
        return mDomain;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getAdditionalMessage() {
        return mAdditionalMessage;
    }

    public CoreDictionary getAdditionalInformation() {
        return mAdditionalInformation;
    }

    public CoreError getUnderlyingError() {
        return mUnderlyingError;
    }

    public Object getUserDefinedFailure() {
        return mUserDefinedFailure;
    }
}
