package com.sytenix.internal.jni;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's native core KML tour controller (the core library is not available):
 * play, pause and reset set the tour's status; there is no engine to fly the tour, so its position
 * stays at the start and it has no duration.
 */
public class CoreKMLTourController {
    private CoreKMLTour mTour;
    private final List<CoreKMLAudioPlayer> mAudioPlayers = new ArrayList<>();
    private CoreCurrentPositionChangedCallbackCallbackListener mCurrentPositionChangedCallback;
    private CoreTotalDurationChangedCallbackCallbackListener mTotalDurationChangedCallback;
    private CoreCreateAudioPlayerCallbackCallbackListener mCreateAudioPlayerCallback;

    public CoreKMLTourController() {
    }

    public CoreKMLTour getTour() {
        return mTour;
    }

    public void setTour(CoreKMLTour value) {
        this.mTour = value;
        mAudioPlayers.clear();
        if (value != null && value.getTourStatus() == CoreKMLTourStatus.NOTINITIALIZED) {
            value.setTourStatus(CoreKMLTourStatus.INITIALIZED);
        }
    }

    public void play() {
        if (mTour != null) {
            mTour.setTourStatus(CoreKMLTourStatus.PLAYING);
        }
    }

    public void pause() {
        if (mTour != null && mTour.getTourStatus() == CoreKMLTourStatus.PLAYING) {
            mTour.setTourStatus(CoreKMLTourStatus.PAUSED);
        }
    }

    public void reset() {
        if (mTour != null && mTour.getTourStatus() != CoreKMLTourStatus.NOTINITIALIZED) {
            mTour.setTourStatus(CoreKMLTourStatus.INITIALIZED);
        }
    }

    public void registerAudioPlayer(CoreKMLAudioPlayer audioPlayer) {
        mAudioPlayers.add(audioPlayer);
    }

    public double getCurrentPosition() {
        return 0.0;
    }

    public double getTotalDuration() {
        return 0.0;
    }

    public CoreCurrentPositionChangedCallbackCallbackListener getCurrentPositionChangedCallback() {
        return mCurrentPositionChangedCallback;
    }

    public void setCurrentPositionChangedCallback(CoreCurrentPositionChangedCallbackCallbackListener listener) {
        this.mCurrentPositionChangedCallback = listener;
    }

    public CoreTotalDurationChangedCallbackCallbackListener getTotalDurationChangedCallback() {
        return mTotalDurationChangedCallback;
    }

    public void setTotalDurationChangedCallback(CoreTotalDurationChangedCallbackCallbackListener listener) {
        this.mTotalDurationChangedCallback = listener;
    }

    public CoreCreateAudioPlayerCallbackCallbackListener getCreateAudioPlayerCallback() {
        return mCreateAudioPlayerCallback;
    }

    public void setCreateAudioPlayerCallback(CoreCreateAudioPlayerCallbackCallbackListener listener) {
        this.mCreateAudioPlayerCallback = listener;
    }
}
