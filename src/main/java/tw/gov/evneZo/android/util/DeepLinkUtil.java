/*
 * Opens a Gmail compose screen from an Activity with a subject, a body and optionally the
 * report.txt file that FileUtils.writeToFile appends to. The send intent is first resolved against
 * installed activities to find the class of the Gmail package; when none is found, no activity is
 * started.
 */
package tw.gov.evneZo.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

import tw.gov.evneZo.android.R;

public class DeepLinkUtil {
	private static final String PACKAGE_GMAIL = "com.google.android.gm";
	
	/**
	 * Send an email by using the user's Gmail.
	 *
	 * @param activity    The real caller
	 * @param messageSubject  The subject of the email.
	 * @param messageText    The message text of the email.
	 * @param requestType  The type of the request; 1 attaches the report file.
	 */
	public static void sendGmail(Activity activity, String messageSubject, String messageText, int requestType) {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/html");
		
		// Lists every activity that accepts a text/html ACTION_SEND, so the Gmail one can be
		// picked by package name.
		List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(shareIntent, 0);
		String className = null;
		
		for (ResolveInfo info : resInfo) {
			String packageName = info.activityInfo.packageName;
			// Stops at the first Gmail activity with a non-empty class name; an empty name lets
			// the search continue.
			if (packageName.equals(PACKAGE_GMAIL)) {
				className = info.activityInfo.name;
				
				if (className == null || className.isEmpty()) {
					continue;
				}
				else {
					break;
				}
			}
		}
		
		if (requestType == 1)
		{
			Uri uri = null;
			File txtFile = new File(activity.getExternalFilesDir(null), "report.txt");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				uri = FileProvider.getUriForFile(
						activity,
						activity.getString(R.string.file_provider_id),
						txtFile
				);
			}
			else {
				uri = Uri.fromFile(txtFile);
			}

			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		}
		
		//IF GMAIL EXISTS
		if (className != null) {
			shareIntent.setClassName(PACKAGE_GMAIL, className);
			shareIntent.setType("text/html");
			shareIntent.setData(Uri.parse("contact@app.example"));
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, messageSubject);
			shareIntent.putExtra(Intent.EXTRA_TEXT, messageText);
			
			try {
				// Request code 99 identifies this launch in the activity's onActivityResult.
				activity.startActivityForResult(shareIntent, 99);
			}
			catch (ActivityNotFoundException ex) {
				// Shows a short toast naming Gmail when the chosen activity cannot be started.
				Toast.makeText(
						activity,
						String.format(activity.getString(R.string.message_application_uninstall), "Gmail"),
						Toast.LENGTH_SHORT
				).show();
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
