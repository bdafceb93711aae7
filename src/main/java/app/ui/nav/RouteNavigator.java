/*
 * Performs one navigation step on a NavHostController when invoked, chosen by the route index
 * fixed at construction. Most indices either call the controller's f() or navigate to a RootRoute
 * destination with no NavOptions and no Navigator.Extras. Three indices first pass Boolean.TRUE
 * with the key "refreshData" to a SavedStateHandle taken from a back stack entry. One index calls
 * navigateToMain before navigating to Login.
 */
package app.ui.nav;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.location.AppExtensionsKt;

import tw.gov.dordador.imc.newtaipay.model.VenueType;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

import kotlin.jvm.functions.Function0;

public final class RouteNavigator implements Function0 {
    public final NavHostController navigator;
    // selects which navigation action this lambda performs
    public final int route;

    /**
     * Neither argument is validated, so any int is accepted, and values without a case fall
     * through to the default branch.
     */
    public RouteNavigator(NavHostController controller, int i) {
        this.route = i;
        this.navigator = controller;
    }

    @Override
    public final Object invoke() {
        // Many indices share an action: 0, 1, 2, 5, 6, 7, 12, 15, 25 and 26 only call f(); 4, 11,
        // 14 and 28 navigate straight to Login; 3 and 13 both open WalletCheck. Each case is
        // separate code, so editing one leaves its duplicates unchanged.
        switch (this.route) {
            case 0:
                this.navigator.f();
                break;
            case 1:
                this.navigator.f();
                break;
            case 2:
                this.navigator.f();
                break;
            case 3:
                {
                    // WalletCheck is built with null, 1, null, the same arguments case 13 uses, so
                    // both indices open an identical destination.
                    RootRoute.WalletCheck id = new RootRoute.WalletCheck(null, 1, null);
                    this.navigator.navigate(id, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                    break;
                }
            case 4:
                this.navigator.navigate(RootRoute.Login.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            case 5:
                this.navigator.f();
                break;
            case 6:
                this.navigator.f();
                break;
            case 7:
                this.navigator.f();
                break;
            case 8:
                this.navigator.navigate(RootRoute.ProfileEdit.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            case 9:
                this.navigator.navigate(RootRoute.ChangePwd.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            case 10:
                this.navigator.navigate(RootRoute.MemberDelete.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            case 11:
                this.navigator.navigate(RootRoute.Login.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            case 12:
                this.navigator.f();
                break;
            case 13:
                {
                    RootRoute.WalletCheck id2 = new RootRoute.WalletCheck(null, 1, null);
                    this.navigator.navigate(id2, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                    break;
                }
            case 14:
                this.navigator.navigate(RootRoute.Login.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            case 15:
                this.navigator.f();
                break;
            case 16:
                {
                    NavHostController component = this.navigator;
                    // The entry from b() and its a() handle are each null-checked. If either is
                    // null, the refreshData step is skipped, but f() below still runs.
                    NavBackStackEntry entry = component.b();
                    if (entry != null) {
                        SavedStateHandle handle = entry.a();
                        if (handle != null) {
                            // ask the previous screen to reload its data
                            handle.a(Boolean.TRUE, "refreshData");
                        }
                    }
                    component.f();
                    break;
                }
            case 17:
                this.navigator.navigate(RootRoute.StoreMap.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            case 18:
                {
                    // Cases 18 and 19 open the same VenueList route and differ only in the
                    // VenueType, RECYCLE here and PLATFORM next.
                    RootRoute.VenueList id3 = new RootRoute.VenueList(VenueType.RECYCLE);
                    this.navigator.navigate(id3, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                    break;
                }
            case 19:
                {
                    RootRoute.VenueList id4 = new RootRoute.VenueList(VenueType.PLATFORM);
                    this.navigator.navigate(id4, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                    break;
                }
            case 20:
                {
                    NavHostController component = this.navigator;
                    // navigateToMain runs before Login is navigated to, so Login is placed on
                    // whatever back stack navigateToMain leaves. Reversing the two calls would
                    // change where navigation ends.
                    AppExtensionsKt.navigateToMain(component);
                    component.navigate(RootRoute.Login.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                    break;
                }
            case 21:
                {
                    // WalletVerify is built with the same null, 1, null arguments as WalletCheck
                    // in cases 3 and 13.
                    RootRoute.WalletVerify id5 = new RootRoute.WalletVerify(null, 1, null);
                    this.navigator.navigate(id5, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                    break;
                }
            case 22:
                this.navigator.navigate(RootRoute.EventSerialScan.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            case 23:
                {
                    NavHostController component2 = this.navigator;
                    // Case 23 repeats case 16 step for step, so the two indices behave the same.
                    NavBackStackEntry entry2 = component2.b();
                    if (entry2 != null) {
                        SavedStateHandle handle = entry2.a();
                        if (handle != null) {
                            handle.a(Boolean.TRUE, "refreshData");
                        }
                    }
                    component2.f();
                    break;
                }
            case 24:
                {
                    RootRoute.Event event = RootRoute.Event.INSTANCE;
                    NavHostController component3 = this.navigator;
                    // Unlike cases 16 and 23, the handle here comes from the entry findRoute
                    // returns for RootRoute.Event, not from b(). If that entry is null, no flag is
                    // passed, and navigateTo still runs with the same Event object.
                    NavBackStackEntry entry3 = AppExtensionsKt.findRoute(component3, event);
                    if (entry3 != null) {
                        SavedStateHandle handle = entry3.a();
                        if (handle != null) {
                            handle.a(Boolean.TRUE, "refreshData");
                        }
                    }
                    AppExtensionsKt.navigateTo(component3, event);
                    break;
                }
            case 25:
                this.navigator.f();
                break;
            case 26:
                this.navigator.f();
                break;
            case 27:
                this.navigator.navigate(RootRoute.Hospital.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            case 28:
                this.navigator.navigate(RootRoute.Login.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            // Reached by 29 and by any index outside 0 to 28, including negatives, so an
            // unexpected index opens Pet instead of failing.
            default:
                this.navigator.navigate(RootRoute.Pet.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
        }
        return Unit.INSTANCE;
    }
}
