/*
 * Stores the five callbacks and the voice guidance unit system but never invokes a callback;
 * tracking status stays null, rerouting stays disabled, generateVoiceGuidance returns null, and
 * each async call finishes at once with a null result.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core route tracker (the core library is not available): the values it was given, kept. */
public class CoreRouteTracker implements CoreResourceable {
    private CoreTrackingStatus mTrackingStatus;
    private boolean mReroutingEnabled;
    private CoreUnitSystem mVoiceGuidanceUnitSystem;
    private boolean mSkipCoincidentStops;
    private CoreTrackingStatusChangedCallbackListener mTrackingStatusChangedCallback;
    private CoreNewVoiceGuidanceCallbackListener mNewVoiceGuidanceCallback;
    private CoreRerouteCompletedCallbackListener mRerouteCompletedCallback;
    private CoreRerouteStartedCallbackListener mRerouteStartedCallback;
    private CoreSpeechEngineReadyCallbackListener mSpeechEngineReadyCallback;

    protected CoreRouteTracker() {
    }

    public CoreRouteTracker(CoreRouteResult arg0, int arg1, boolean arg2) {
    }

    public CoreTrackingStatus getTrackingStatus() {
        return mTrackingStatus;
    }

    public boolean isReroutingEnabled() {
        return mReroutingEnabled;
    }

    public CoreUnitSystem getVoiceGuidanceUnitSystem() {
        return mVoiceGuidanceUnitSystem;
    }

    public void setVoiceGuidanceUnitSystem(CoreUnitSystem value) {
        this.mVoiceGuidanceUnitSystem = value;
    }

    public boolean getSkipCoincidentStops() {
        return mSkipCoincidentStops;
    }

    public void setTrackingStatusChangedCallback(CoreTrackingStatusChangedCallbackListener listener) {
        this.mTrackingStatusChangedCallback = listener;
    }

    public void setNewVoiceGuidanceCallback(CoreNewVoiceGuidanceCallbackListener listener) {
        this.mNewVoiceGuidanceCallback = listener;
    }

    public void setRerouteCompletedCallback(CoreRerouteCompletedCallbackListener listener) {
        this.mRerouteCompletedCallback = listener;
    }

    public void setRerouteStartedCallback(CoreRerouteStartedCallbackListener listener) {
        this.mRerouteStartedCallback = listener;
    }

    public void setSpeechEngineReadyCallback(CoreSpeechEngineReadyCallbackListener listener) {
        this.mSpeechEngineReadyCallback = listener;
    }

    public void setResourceProvider(CoreResourceProvider arg0) {
    }

    public void cancelRerouting() {
    }

    public void disableRerouting() {
    }

    public CoreTask enableReroutingAsync(CoreReroutingParameters arg0) {
        return CoreTask.completed(null);
    }

    public CoreVoiceGuidance generateVoiceGuidance() {
        return null;
    }

    public CoreTask switchToNextDestinationAsync() {
        return CoreTask.completed(null);
    }

    public CoreTask trackLocationAsync(CoreLocation arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask updateRouteResultAsync(CoreRouteResult arg0, int arg1) {
        return CoreTask.completed(null);
    }
}
