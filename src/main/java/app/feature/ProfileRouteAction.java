/*
 * Zero-argument action whose kind, fixed at construction, picks a profile operation on invoke.
 * Kind 0 shows the root, 1 and 2 start SSO linking for online apply and venue rental, and any
 * other value shows home. The target is stored as PushViewModel and cast to ProfileView on each
 * call, so a target that doesn't implement ProfileView fails with ClassCastException only when
 * invoked.
 */
package app.feature;

import kotlin.jvm.functions.Function0;
import app.push3.PushViewModel;
import kotlin.Unit;
import tw.gov.dordador.imc.newtaipay.model.SSOLinkType;

public final class ProfileRouteAction implements Function0 {
    public final int kind;
    public final PushViewModel target;

    public ProfileRouteAction(PushViewModel pushViewModel, int i) {
        this.kind = i;
        this.target = pushViewModel;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ProfileView) this.target).showRoot();
                return Unit.INSTANCE;
            case 1:
                ((ProfileView) this.target).linkSso(SSOLinkType.ONLINE_APPLY);
                return Unit.INSTANCE;
            case 2:
                ((ProfileView) this.target).linkSso(SSOLinkType.VENUE_RENTAL);
                return Unit.INSTANCE;
            default:
                ((ProfileView) this.target).showHome();
                return Unit.INSTANCE;
        }
    }
}
