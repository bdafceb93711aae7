/*
 * A suspend block that posts a form to the pregnancy route's URL in the web view, at most once
 * while the shared state stays false. Each run reads the flag in SubmitFormState. If the flag is
 * unset, it posts the encoded status, identifier and ios fields with the given headers, then sets
 * the flag. The body never suspends.
 */
package app.route.pregnancy;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.collections.MapKt;

import kotlin.coroutines.Continuation;

import app.core.Pair2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.runtime.MutableState;

import app.ui5.RecordCoroutines;

import kotlinx.coroutines.CoroutineScope;

import com.multiplatform.webview.web.WebViewNavigator;

import java.util.Map;

import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class SubmitPregnancyForm extends SuspendLambda implements Function2 {

    public final SubmitFormState formState;
    public final String status;
    public final String identifier;
    public final String ios;
    public final WebViewNavigator navigator;
    public final RootRoute.Pregnancy pregnancy;
    public final Map headers;

    public SubmitPregnancyForm(SubmitFormState submitFormState, String str, String str2, String str3, WebViewNavigator webViewNavigator, RootRoute.Pregnancy pregnancy, Map map, Continuation continuation) {
        super(2, continuation);
        this.formState = submitFormState;
        this.status = str;
        this.identifier = str2;
        this.ios = str3;
        this.navigator = webViewNavigator;
        this.pregnancy = pregnancy;
        this.headers = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitPregnancyForm(this.formState, this.status, this.identifier, this.ios, this.navigator, this.pregnancy, this.headers, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SubmitPregnancyForm) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        RecordCoroutines.throwOnFailure(obj);
        MutableState mutableState = this.formState.isSubmitted;
        // The form is posted only once per screen state.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            // The three strings are sent under the keys status, identifier and ios. They are
            // encoded by encodeForm into the POST body, and the headers map goes with the request.
            this.navigator.postUrl(this.pregnancy.getUrl(), WebViewScreenKt.encodeForm(MapKt.mapOf(new Pair2("status", this.status), new Pair2("identifier", this.identifier), new Pair2("ios", this.ios))), this.headers);
            // The flag is set only after postUrl returns. If the post throws, the flag stays false
            // and a later run posts again.
            mutableState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
