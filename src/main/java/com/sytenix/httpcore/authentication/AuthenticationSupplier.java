/*
 * Wraps thirty zero-argument static calls, one per branch, in Kotlin Function0 objects so a chosen
 * call can be passed around and run later. The constructor fixes classId once, and each invoke()
 * switches on it, calls the selected static method afresh and returns its result. Nothing is
 * cached between calls. Cases 11 to 13 produce primitive booleans, which are boxed so that every
 * branch fits the Object return type.
 */
package com.sytenix.httpcore.authentication;

import com.sytenix.httpcore.internal.AuthenticationChallengeQueue;
import com.sytenix.httpcore.internal.AuthenticationDispatcher;
import com.sytenix.internal.UserAgent;
import com.sytenix.internal.location.indoors.RadioProvider;
import com.sytenix.mapping.view.internal.LongPressGestureRecognizer;
import com.sytenix.mapping.view.internal.PinchGestureRecognizer;
import com.sytenix.navigation.RouteTracker;
import com.sytenix.portal.PortalGroupContentSearchParameters;
import com.sytenix.portal.PortalQueryParameters;
import com.sytenix.toolkit.authentication.OAuthAuthenticatorKt;
import com.sytenix.toolkit.authentication.ServerTrustAuthenticatorKt;
import com.sytenix.toolkit.authentication.UsernamePasswordAuthenticatorKt;
import com.pellalix.kmpnotifier.firebase.MyFirebaseMessagingService;
import com.pellalix.kmpnotifier.notification.AndroidNotifier;
import com.multiplatform.webview.web.IWebView;
import com.multiplatform.webview.web.WebViewKt;

import kotlin.jvm.functions.Function0;

public final class AuthenticationSupplier implements Function0 {
    // Selects which function this instance forwards to.
    public final int classId;

    /**
     * No range check is made here: any int is accepted, and ids outside 0 to 28, negatives
     * included, only take effect at call time, where they fall to the default branch.
     */
    public AuthenticationSupplier(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        // Used only by cases 11 to 13, to hold the primitive result before it is boxed.
        boolean ongoing;
        // For example, an instance built with 7 calls UserAgent.b() and returns its value
        // unchanged, while one built with 13 calls RouteTracker.f() and returns Boolean.TRUE or
        // Boolean.FALSE.
        switch (this.classId) {
            case 0:
                return NetworkAuthenticationType.ServerTrust.b();
            case 1:
                return NetworkAuthenticationType.UsernamePassword.b();
            case 2:
                return NetworkCredential.a();
            case 3:
                return NetworkCredentialStore.b();
            case 4:
                return ServerTrust.b();
            case 5:
                return AuthenticationChallengeQueue.b();
            case 6:
                return AuthenticationDispatcher.a();
            case 7:
                return UserAgent.b();
            case 8:
                return UserAgent.c();
            case 9:
                return UserAgent.a();
            case 10:
                return RadioProvider.a();
            case 11:
                ongoing = LongPressGestureRecognizer.b();
                // Boolean.valueOf hands back one of the two shared Boolean instances instead of
                // allocating a new object on each call.
                return Boolean.valueOf(ongoing);
            case 12:
                ongoing = PinchGestureRecognizer.c();
                return Boolean.valueOf(ongoing);
            case 13:
                ongoing = RouteTracker.f();
                return Boolean.valueOf(ongoing);
            case 14:
                return PortalGroupContentSearchParameters.a();
            case 15:
                return PortalQueryParameters.b();
            case 16:
                return OAuthAuthenticatorKt.d();
            case 17:
                return ServerTrustAuthenticatorKt.a();
            case 18:
                return ServerTrustAuthenticatorKt.e();
            case 19:
                return UsernamePasswordAuthenticatorKt.k();
            case 20:
                return UsernamePasswordAuthenticatorKt.l();
            case 21:
                return UsernamePasswordAuthenticatorKt.m();
            case 22:
                return UsernamePasswordAuthenticatorKt.n();
            case 23:
                return UsernamePasswordAuthenticatorKt.x();
            case 24:
                return UsernamePasswordAuthenticatorKt.s();
            case 25:
                return MyFirebaseMessagingService.c();
            case 26:
                return AndroidNotifier.c();
            case 27:
                return IWebView.a();
            case 28:
                return WebViewKt.i();
            // Catches every id not listed, so ids 29 and -1 both call WebViewKt.a(). A mistyped id
            // therefore raises no error and instead runs this call.
            default:
                return WebViewKt.a();
        }
    }
}
