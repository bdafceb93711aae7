// Stand-in for Google Play services' sign-in service (com.google.android.gms.auth.api.signin.GoogleSignIn).
// No Google account service runs here: the sign-in result is read from the extras of the result
// intent; a result without an account is a cancelled sign-in (status 12501).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    public static final String EXTRA_REQUEST_EMAIL = "googleSignInRequestEmail";
    public static final String EXTRA_ACCOUNT_ID = "googleSignInAccountId";
    public static final String EXTRA_ACCOUNT_NAME = "googleSignInAccountName";
    public static final String EXTRA_ACCOUNT_EMAIL = "googleSignInAccountEmail";

    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ACCOUNT_ID) == null) {
            return Task.forException(new ApiException(SIGN_IN_CANCELLED, "Sign in cancelled"));
        }
        return Task.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ACCOUNT_ID),
                data.getStringExtra(EXTRA_ACCOUNT_NAME), data.getStringExtra(EXTRA_ACCOUNT_EMAIL)));
    }
}
