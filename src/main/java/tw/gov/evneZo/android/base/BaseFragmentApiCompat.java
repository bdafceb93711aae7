/*
 * Holds calls that exist only from API 26, so BaseFragment can reach them behind its own version
 * check.
 */
package tw.gov.evneZo.android.base;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

final class BaseFragmentApiCompat {
  private BaseFragmentApiCompat() {}

  @RequiresApi(Build.VERSION_CODES.O)
  static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
    return new NotificationChannel(id, name, importance);
  }

  @RequiresApi(Build.VERSION_CODES.O)
  static Intent registerReceiverWithFlags(FragmentActivity activity, BroadcastReceiver receiver, IntentFilter filter, int flags) {
    // Forwards to the activity's flagged registerReceiver and returns its result.
    return activity.registerReceiver(receiver, filter, flags);
  }

  static void noop() {}
}
