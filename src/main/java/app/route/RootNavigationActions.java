/*
 * Root-graph navigation actions packed into one no-argument callback: kind picks what invoke does
 * to the shared controller, whether a plain back-stack pop, a route push, a move to the main
 * screen or a logout. Every branch returns Unit. Kinds 1, 3, 8, 9, 10, 14, 16, 19, 22, 25, 26 and
 * 27, and any value outside 0 to 27, only pop the back stack.
 */
package app.route;

import androidx.lifecycle.LoginOTPVerifyCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.location.AppExtensionsKt;
import app.location.AppPrefs;

import tw.gov.dordador.imc.newtaipay.model.CardType;
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;
import tw.gov.dordador.imc.newtaipay.ui.push.PushRoute;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class RootNavigationActions implements Function0 {
    public final int kind;
    public final NavHostController navigator;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                NavHostController.navigate(navigator, RootRoute.FeeScan.INSTANCE);
                return unit;
            case 1:
                navigator.popBackStack();
                return unit;
            case 2:
                NavHostController.navigate(navigator, new RootRoute.MemberCard(CardType.PET_CARD));
                return unit;
            case 3:
                navigator.popBackStack();
                return unit;
            case 4:
                NavHostController.navigate(navigator, RootRoute.AddCarPlate.INSTANCE);
                return unit;
            case 5:
                // Pops first, so Login replaces the current screen instead of stacking on top of
                // it.
                NavHostController navHostController = navigator;
                navHostController.popBackStack();
                NavHostController.navigate(navHostController, RootRoute.Login.INSTANCE);
                return unit;
            case 6:
                NavHostController.navigate(navigator, new RootRoute.MemberOTPVerify(OTPAccountType.SMS));
                return unit;
            case 7:
                NavHostController.navigate(navigator, RootRoute.WalletSet.INSTANCE);
                return unit;
            case 8:
                navigator.popBackStack();
                return unit;
            case 9:
                navigator.popBackStack();
                return unit;
            case 10:
                navigator.popBackStack();
                return unit;
            case 11:
                // Unlike kind 12, this only goes to main and pushes nothing after it.
                AppExtensionsKt.navigateToMain(navigator);
                return unit;
            case 12:
                // WalletCheck is pushed after navigateToMain, so it lands on whatever stack that
                // call leaves.
                NavHostController navHostController2 = navigator;
                AppExtensionsKt.navigateToMain(navHostController2);
                NavHostController.navigate(navHostController2, new RootRoute.WalletCheck(null, 1, null));
                return unit;
            case 13:
                NavHostController.navigate(navigator, PushRoute.Edit.INSTANCE);
                return unit;
            case 14:
                navigator.popBackStack();
                return unit;
            case 15:
                NavHostController.navigate(navigator, RootRoute.EasyCardRedeem.INSTANCE);
                return unit;
            case 16:
                navigator.popBackStack();
                return unit;
            case 17:
                NavHostController navHostController3 = navigator;
                // The flag goes on the entry below the current one, which the pop returns to, so it
                // has to be written first. With no such entry, the flag is skipped but the pop still
                // runs.
                NavBackStackEntry previousBackStackEntry = navHostController3.previousBackStackEntry();
                LoginOTPVerifyCompanion savedStateHandle = previousBackStackEntry != null ? previousBackStackEntry.savedStateHandle() : null;
                if (savedStateHandle != null) {
                    savedStateHandle.set(Boolean.TRUE, "cancelVerify");
                }
                navHostController3.popBackStack();
                return unit;
            // Kinds 18 and 23 do the same thing: both push WalletVerify.
            case 18:
                NavHostController.navigate(navigator, new RootRoute.WalletVerify(null, 1, null));
                return unit;
            case 19:
                navigator.popBackStack();
                return unit;
            case 20:
                NavHostController.navigate(navigator, RootRoute.MailAdd.INSTANCE);
                return unit;
            case 21:
                // All five stored values are cleared before any navigation runs; then the app goes
                // to main and pushes Login on top.
                AppPrefs.setCurrentMember(null);
                AppPrefs.setToken(null);
                AppPrefs.setRefreshToken(null);
                AppPrefs.setTakenCarbonQuest(null);
                AppPrefs.setWalletActivated(null);
                NavHostController navHostController4 = navigator;
                AppExtensionsKt.navigateToMain(navHostController4);
                NavHostController.navigate(navHostController4, RootRoute.Login.INSTANCE);
                return unit;
            case 22:
                navigator.popBackStack();
                return unit;
            case 23:
                NavHostController.navigate(navigator, new RootRoute.WalletVerify(null, 1, null));
                return unit;
            case 24:
                NavHostController.navigate(navigator, RootRoute.IPassESGRedeem.INSTANCE);
                return unit;
            case 25:
                navigator.popBackStack();
                return unit;
            case 26:
                navigator.popBackStack();
                return unit;
            case 27:
                navigator.popBackStack();
                return unit;
            default:
                navigator.popBackStack();
                return unit;
        }
    }

    public RootNavigationActions(NavHostController navHostController, int i) {
        this.kind = i;
        this.navigator = navHostController;
    }
}
