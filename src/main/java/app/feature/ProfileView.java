/*
 * Contract for a profile screen model. It exposes a data stream and the current ProfileData,
 * navigation actions for home, root, SSO linking and auth-based routing, and a suspending
 * collectFlow.
 */
package app.feature;

import kotlin.coroutines.Continuation;
import app.coroutines4.ScopeHandle;
import app.flow.DataStream;
import kotlin.jvm.functions.Function1;
import app.push3.AuthRepository;
import tw.gov.dordador.imc.newtaipay.model.ProfileData;
import tw.gov.dordador.imc.newtaipay.model.SSOLinkType;

public interface ProfileView {
    DataStream getFlow();

    ProfileData getProfile();

    void linkSso(SSOLinkType sSOLinkType);

    void navigateTo(AuthRepository authRepository, ScopeHandle scopeHandle);

    void showHome();

    void showRoot();

    Object collectFlow(Function1 function1, Continuation continuation);
}
