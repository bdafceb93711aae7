package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core job message (the core library is not available): the values it was given, kept. */
public class CoreJobMessage {
    private String mMessage;
    private CoreJobMessageSeverity mSeverity;
    private CoreJobMessageSource mSource;
    private CoreDateTime mTimestamp;

    public CoreJobMessage(String message, CoreJobMessageSeverity severity, CoreJobMessageSource source, CoreDateTime timestamp) {
        this.mMessage = message;
        this.mSeverity = severity;
        this.mSource = source;
        this.mTimestamp = timestamp;
    }

    public String getMessage() {
        return mMessage;
    }

    public CoreJobMessageSeverity getSeverity() {
        return mSeverity;
    }

    public CoreJobMessageSource getSource() {
        return mSource;
    }

    public CoreDateTime getTimestamp() {
        return mTimestamp;
    }
}
