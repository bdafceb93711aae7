/*
 * Turns a fixed destination into a no-argument callback. Each instance pairs a kind code with a
 * navigate function, and invoke passes that code's value to the function and returns Unit. Codes 0
 * to 28 map to distinct values: an AuthAction, route singletons, mail routes wrapping a type or
 * content marker, picker modes, a Boolean and carrier singletons. Every other code, negative ones
 * included, reaches CarrierG. Because one class serves many call sites, each navigate function
 * must accept whatever value its code produces.
 */
package app.biometric;

import app.booking.BookingRoute;
import app.carrier.CarrierA;
import app.carrier.CarrierB;
import app.carrier.CarrierC;
import app.carrier.CarrierD;
import app.carrier.CarrierE;
import app.carrier.CarrierF;
import app.carrier.CarrierG;
import app.carrier.CarrierH;
import app.confirm.ConfirmRoute;
import app.contact.ContactDetailRoute;
import app.contact.ContactEditRoute;
import app.contact.ContactListRoute;
import app.home2.BannerRoute;
import app.home2.ExchangeRoute;
import app.home2.ListRoute;
import app.home2.MenuRoute;
import app.home2.NewsRoute;
import app.home2.PointsRoute;
import app.home2.RecordRoute;
import app.home2.SettingsRoute;
import app.mail.MailDetailRoute;
import app.mail.MailListRoute;
import app.mail.MailTypedRoute;
import app.providers.PickerInputMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddRoute$Content;
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddRoute$Type;

public final class RouteNavigator implements Function0 {
    /**
     * Fixed by the creator; renumbering the cases would send existing callers to a different
     * destination.
     */
    public final int kind;
    /**
     * Called once per invoke with the destination value; its return value is dropped.
     */
    public final Function1 $navigate;

    public RouteNavigator(Function1 function1, int i) {
        this.kind = i;
        this.$navigate = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Code 0 sends an AuthAction rather than a route, so its navigate function must
                // handle AuthAction.Close.
                this.$navigate.invoke(AuthAction.Close);
                break;
            case 1:
                this.$navigate.invoke(ExchangeRoute.INSTANCE);
                break;
            case 2:
                this.$navigate.invoke(BannerRoute.INSTANCE);
                break;
            case 3:
                this.$navigate.invoke(MenuRoute.INSTANCE);
                break;
            case 4:
                this.$navigate.invoke(PointsRoute.INSTANCE);
                break;
            case 5:
                this.$navigate.invoke(NewsRoute.INSTANCE);
                break;
            case 6:
                this.$navigate.invoke(RecordRoute.INSTANCE);
                break;
            case 7:
                this.$navigate.invoke(ListRoute.INSTANCE);
                break;
            case 8:
                // Code 8 passes null, so this navigate function must accept a null argument.
                this.$navigate.invoke(null);
                break;
            case 9:
                this.$navigate.invoke(SettingsRoute.INSTANCE);
                break;
            case 10:
                // Codes 10 and 11 build a fresh MailTypedRoute on each invoke, one wrapping the
                // type marker and the other the content marker.
                this.$navigate.invoke(new MailTypedRoute(MailAddRoute$Type.INSTANCE));
                break;
            case 11:
                this.$navigate.invoke(new MailTypedRoute(MailAddRoute$Content.INSTANCE));
                break;
            case 12:
                this.$navigate.invoke(MailListRoute.INSTANCE);
                break;
            case 13:
                this.$navigate.invoke(MailDetailRoute.INSTANCE);
                break;
            case 14:
                this.$navigate.invoke(BookingRoute.INSTANCE);
                break;
            case 15:
                this.$navigate.invoke(ConfirmRoute.INSTANCE);
                break;
            case 16:
                this.$navigate.invoke(ContactListRoute.INSTANCE);
                break;
            case 17:
                this.$navigate.invoke(ContactDetailRoute.INSTANCE);
                break;
            case 18:
                this.$navigate.invoke(ContactEditRoute.INSTANCE);
                break;
            case 19:
                // Codes 19 and 20 create a new PickerInputMode, with argument 1 and 0
                // respectively.
                this.$navigate.invoke(new PickerInputMode(1));
                break;
            case 20:
                this.$navigate.invoke(new PickerInputMode(0));
                break;
            case 21:
                // Code 21 passes Boolean.FALSE, so its navigate function takes a flag.
                this.$navigate.invoke(Boolean.FALSE);
                break;
            case 22:
                this.$navigate.invoke(CarrierF.INSTANCE);
                break;
            case 23:
                this.$navigate.invoke(CarrierB.INSTANCE);
                break;
            case 24:
                this.$navigate.invoke(CarrierA.INSTANCE);
                break;
            case 25:
                this.$navigate.invoke(CarrierH.INSTANCE);
                break;
            case 26:
                this.$navigate.invoke(CarrierE.INSTANCE);
                break;
            case 27:
                this.$navigate.invoke(CarrierD.INSTANCE);
                break;
            case 28:
                this.$navigate.invoke(CarrierC.INSTANCE);
                break;
            // Reached by code 29 and by any code outside 0 to 28.
            default:
                this.$navigate.invoke(CarrierG.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
