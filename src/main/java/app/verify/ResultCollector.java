/*
 * Reacts to each emitted value by acting on the held NavHostController, where $case fixes both the
 * expected value type and the reaction. Depending on the case, it opens a URL taken from
 * SendOrderData or UrlSuccess, calls navigateToMain, or writes a value to a handle under a key and
 * then calls f on the host. A value of the wrong type fails at its cast with ClassCastException.
 * Every branch returns Unit without suspending.
 */
package app.verify;

import androidx.lifecycle.v0_2;

import app.api.NetworkServices;
import app.location.AppExtensionsKt;
import app.location.IntentActionsKt;
import app.verify2.VerifySuccess;
import app.wallet.verify.UrlSuccess;
import app.wallet.verify.VerifyResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData;
import tw.gov.dordador.imc.newtaipay.model.SendOrderData;

public final class ResultCollector implements FlowCollector {
    public final /* synthetic */ int $case;
    public final NavHostController host;

    public /* synthetic */ ResultCollector(NavHostController navHostController, int i) {
        this.$case = i;
        this.host = navHostController;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        v0_2 handle;
        v0_2 handle2;
        // Cases 0, 5 and 8 behave the same: open the SendOrderData URL, then call f. Cases 4, 6
        // and 7 act only on true, and false leaves the host untouched.
        switch (this.$case) {
            case 0:
                IntentActionsKt.openUrl(((SendOrderData) obj).getUrl());
                this.host.f();
                return Unit.INSTANCE;
            case 1:
                AppExtensionsKt.navigateToMain(this.host);
                return Unit.INSTANCE;
            case 2:
                VerifySuccess verifySuccess = (VerifySuccess) obj;
                // A null value passes the cast but fails this check, so it raises
                // NoWhenBranchMatchedException.
                if (!(verifySuccess instanceof VerifySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                String json = null;
                CommonVerifyData commonVerifyData = verifySuccess.data;
                // The verified data is encoded through util.d with CommonVerifyData's serializer,
                // giving the string stored below under verifiedResult.
                jj.d_2 util = NetworkServices.dispatchTask;
                try {
                    json = util.d((ej.a_2) CommonVerifyData.Companion.serializer(), commonVerifyData);
                } catch (Exception unused) {
                    // Leaves json null when encoding fails.
                }
                NavHostController navController = this.host;
                NavBackStackEntry currentBackStackEntry2 = navController.b();
                // If b returns null or its handle is null, the write is skipped, but f is still
                // called afterwards.
                if (!(currentBackStackEntry2 == null || (handle = currentBackStackEntry2.a()) == null)) {
                    // json is passed even when it is null after a failed encoding.
                    handle.a(json, "verifiedResult");
                }
                navController.f();
                return Unit.INSTANCE;
            case 3:
                VerifyResult verifyResult = (VerifyResult) obj;
                // Any VerifyResult other than UrlSuccess is ignored and the host is left
                // untouched.
                if (verifyResult instanceof UrlSuccess) {
                    IntentActionsKt.openUrl(((UrlSuccess) verifyResult).url);
                    this.host.f();
                }
                return Unit.INSTANCE;
            case 4:
                if (((Boolean) obj).booleanValue()) {
                    this.host.f();
                }
                return Unit.INSTANCE;
            case 5:
                IntentActionsKt.openUrl(((SendOrderData) obj).getUrl());
                this.host.f();
                return Unit.INSTANCE;
            case 6:
                if (((Boolean) obj).booleanValue()) {
                    NavHostController navController2 = this.host;
                    NavBackStackEntry currentBackStackEntry3 = navController2.b();
                    if (!(currentBackStackEntry3 == null || (handle2 = currentBackStackEntry3.a()) == null)) {
                        // true is written under isVerified only when the emission was true.
                        handle2.a(Boolean.TRUE, "isVerified");
                    }
                    navController2.f();
                }
                return Unit.INSTANCE;
            case 7:
                if (((Boolean) obj).booleanValue()) {
                    AppExtensionsKt.navigateToMain(this.host);
                }
                return Unit.INSTANCE;
            case 8:
                IntentActionsKt.openUrl(((SendOrderData) obj).getUrl());
                this.host.f();
                return Unit.INSTANCE;
            // Any other $case ignores the value and only calls f.
            default:
                this.host.f();
                return Unit.INSTANCE;
        }
    }
}
