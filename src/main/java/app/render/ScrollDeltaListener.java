/*
 * Callback that receives two long velocity values and a float timestamp.
 */
package app.render;

public interface ScrollDeltaListener {
    void onFling(long velocityX, long velocityY, float timestamp);
}
