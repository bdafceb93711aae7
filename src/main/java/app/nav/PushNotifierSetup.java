/*
 * Registers a PushTokenListener bound to this view model with NotifierManager as soon as it is
 * constructed.
 */
package app.nav;

import app.push3.PushViewModel;

import com.pellalix.kmpnotifier.notification.NotifierManager;

public final class PushNotifierSetup extends PushViewModel {
   public PushNotifierSetup() {
      super(null, 1, null);
      NotifierManager.INSTANCE.addListener(new PushTokenListener(this));
   }
}
