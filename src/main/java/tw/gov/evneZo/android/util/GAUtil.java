/*
 * Sends click events to Firebase Analytics, each carrying Category and Label string parameters.
 */
package tw.gov.evneZo.android.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class GAUtil {
	private static final String KEY_CATEGORY = "Category";
	private static final String KEY_LABEL = "Label";
	private static final String EVENT_CLICK = "click";
	
	private static FirebaseAnalytics firebaseAnalytics;
	
	/**
	 * Creates the FirebaseAnalytics instance on first use and reuses it on later calls.
	 */
	private static FirebaseAnalytics getFirebaseAnalytics(Context context) {
		if (firebaseAnalytics != null) {
			return firebaseAnalytics;
		}
		
		firebaseAnalytics = FirebaseAnalytics.getInstance(context);
		
		return firebaseAnalytics;
	}
	
	public static void sendTracker(Context context, String category, String label) {
		Bundle bundle = new Bundle();
		bundle.putString(KEY_CATEGORY, category);
		bundle.putString(KEY_LABEL, label);
		
		// Logs under the event name "click" whatever the category is.
		getFirebaseAnalytics(context).logEvent(EVENT_CLICK, bundle);
	}
}
