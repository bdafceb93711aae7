// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient:
// builds the intent that starts the account picker.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        intent.putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.isEmailRequested());
        return intent;
    }
}
