/*
 * Runs a countdown, started by an intent carrying a number of seconds, that ticks once a second
 * and stores each remaining second through CommonDataManager, then resets CommonDataManager's
 * countdown value when it reaches zero. onStartCommand reads the seconds and passes them to
 * starCountDown. A later start cancels the running timer and begins a new one. onDestroy cancels
 * whatever timer is running.
 */
package tw.gov.evneZo.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import java.util.concurrent.TimeUnit;

import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.LogUtil;

public class CountDownService extends Service {
    private static final String TAG = CountDownService.class.getName();

    public static final String KEY_COUNT_DOWN = "countDownSecond";

    private String countDownMinute = "";
    private long countDownSecond = 0; // 倒數時間 (Second)
    private CountDownTimer countDownTimer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra both give 0, which starCountDown ignores, so no timer
        // is started.
        countDownSecond = intent != null ? intent.getLongExtra(KEY_COUNT_DOWN, 0) : 0;
        LogUtil.verbose(TAG, "countDownSecond: " + countDownSecond);

        // 開始倒數
        starCountDown(countDownSecond);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void starCountDown(final long time) {
        // Only an exact 0 is skipped here.
        if (time == 0) return;
        LogUtil.verbose(TAG, "開始倒數: " + time);
        if (countDownTimer == null) {
            LogUtil.verbose(TAG, "countDownTimer null");
            // Seconds become milliseconds with a 1000 ms tick interval; for example, 90 gives a
            // 90000 ms timer that ticks roughly once a second.
            countDownTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // toSeconds truncates, so 89400 ms remaining is reported as 89.
                    countDownSecond = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                    LogUtil.verbose(TAG, "onTick: " + countDownSecond);
                    CommonDataManager.setFunctionCanOpenSecond(countDownSecond);
                }

                @Override
                public void onFinish() {
                    LogUtil.verbose(TAG, "onFinish can open");
                    // countDownMinute is written here and nowhere else in this class.
                    countDownMinute = "0";
                    CommonDataManager.resetCountDownTime(); // 倒數結束恢復預設值
                }
            }.start();
        } else {
            LogUtil.verbose(TAG, "countDownTimer 已經建立");
            // The existing timer keeps the duration it was built with, so it is replaced by one
            // built with the time passed in this call.
            countDownTimer.cancel();
            countDownTimer = null;
            // The field is null now, so this call takes the first branch once and does not recurse
            // further.
            starCountDown(time);
        }
    }
}
