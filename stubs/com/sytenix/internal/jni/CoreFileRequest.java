package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core file-download request (the core library is not
 * available): a request whose response is written to a file path, with the progress reported.
 */
public class CoreFileRequest extends CoreRequest {
    private final String mFilePath;
    private long mTotalBytesToReceive;
    private long mCurrentBytesReceived;

    public CoreFileRequest(String uri, String filePath, Object requestContext) {
        super(uri, CoreHTTPOperation.GET, "", null, requestContext);
        this.mFilePath = filePath;
    }

    @Override
    public CoreRequestType getObjectType() {
        return CoreRequestType.FILEREQUEST;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public long getTotalBytesToReceive() {
        return mTotalBytesToReceive;
    }

    public void setTotalBytesToReceive(long value) {
        this.mTotalBytesToReceive = value;
    }

    public long getCurrentBytesReceived() {
        return mCurrentBytesReceived;
    }

    public void setCurrentBytesReceived(long value) {
        this.mCurrentBytesReceived = value;
    }
}
