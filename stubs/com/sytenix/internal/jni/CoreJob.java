package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core job (the core library is not available): the work of a
 * job needs the engine, so a started job finishes a moment later with what it holds (its result, if the
 * task that made it gave one), and tells its callbacks of each status, the progress and the end.
 */
public abstract class CoreJob implements CoreJSONSerializable {
    private CoreError mError;
    private int mProgress;
    private String mServerJobId = "";
    private CoreJobStatus mStatus = CoreJobStatus.NOTSTARTED;
    private CoreProgressChangedCallbackListener mProgressChangedCallback;
    private CoreJobStatusChangedCallbackListener mStatusChangedCallback;
    private CoreJobDoneCallbackListener mJobDoneCallback;
    private CoreMessageAddedCallbackListener mMessageAddedCallback;

    public abstract CoreJobType getObjectType();

    public CoreError getError() {
        return mError;
    }

    public int getProgress() {
        return mProgress;
    }

    public String getServerJobId() {
        return mServerJobId;
    }

    public CoreJobStatus getStatus() {
        return mStatus;
    }

    /** A job is rebuilt from its JSON only by the engine that ran it: none here. */
    public static CoreJob fromJSON(String json) {
        return null;
    }

    @Override
    public String toJSON() {
        return "{\"type\":\"" + getObjectType() + "\",\"serverJobId\":\"" + mServerJobId + "\",\"status\":\"" + mStatus + "\"}";
    }

    public void setProgressChangedCallback(CoreProgressChangedCallbackListener listener) {
        this.mProgressChangedCallback = listener;
    }

    public void setStatusChangedCallback(CoreJobStatusChangedCallbackListener listener) {
        this.mStatusChangedCallback = listener;
    }

    public void setJobDoneCallback(CoreJobDoneCallbackListener listener) {
        this.mJobDoneCallback = listener;
    }

    public void setMessageAddedCallback(CoreMessageAddedCallbackListener listener) {
        this.mMessageAddedCallback = listener;
    }

    public boolean pause() {
        return false;
    }

    public boolean start() {
        if (mStatus != CoreJobStatus.NOTSTARTED && mStatus != CoreJobStatus.PAUSED) {
            return false;
        }
        setStatus(CoreJobStatus.STARTED);
        // It ends a moment later, as the engine's would, so a caller that awaits the job's result after start() hears its end.
        new java.util.Timer(true).schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                mProgress = 100;
                if (mProgressChangedCallback != null) {
                    mProgressChangedCallback.progressChanged();
                }
                setStatus(CoreJobStatus.SUCCEEDED);
                if (mJobDoneCallback != null) {
                    mJobDoneCallback.jobDone();
                }
            }
        }, 100);
        return true;
    }

    public CoreTask cancelAsync() {
        boolean running = mStatus == CoreJobStatus.STARTED || mStatus == CoreJobStatus.PAUSED;
        if (running) {
            setStatus(CoreJobStatus.FAILED);
        }
        return CoreTask.completed(CoreElement.fromBool(running));
    }

    public CoreTask checkStatusAsync() {
        return CoreTask.completed(CoreElement.fromBool(true));
    }

    private void setStatus(CoreJobStatus status) {
        mStatus = status;
        if (mStatusChangedCallback != null) {
            mStatusChangedCallback.jobStatusChanged(status);
        }
    }
}
