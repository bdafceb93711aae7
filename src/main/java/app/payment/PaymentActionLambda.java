/*
 * Wraps one screen call in a two-argument function for the compose runtime. invoke switches on
 * kind, casts target and argument to the types that kind needs, takes the Composer from the first
 * argument and calls one screen, panel, provider or item function. It returns Unit except for kind
 * 3. The int flags is folded into the change mask or passed on as a plain int, depending on the
 * branch. Since both payloads are held as Object, each constructor call must pair kind with
 * matching types.
 */
package app.payment;

import org.jetbrains.compose.resources.StringResource;

import app.notification.NotificationActions;
import app.notification.ParkingBillViewModel;

import com.sytenix.httpcore.authentication.OAuthUserSignIn;
import com.sytenix.toolkit.authentication.AuthenticatorState;
import com.sytenix.toolkit.authentication.OAuthWebViewKt;

import app.scope.ItemProvider;

import app.login.LoginScreens;
import app.login.LoginState;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

import app.provider.SignalResult;

import androidx.compose.ui.Modifier;
import app.providers.ScreenHeader;
import app.providers.Surfaces;

import androidx.compose.ui.text.font.FontFamily;
import app.ui4.StyledText;

import app.ui5.VoucherScreens;
import app.ui5.ScanScreens;
import app.ui5.NavScreens;
import app.ui5.InputPanels;

import app.functions.ProfileFunctions;

import androidx.navigation.NavHostController;

import runtime.ComposeEffects;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.ScrollState;

import app.items.ResourceItem;

import app.base.CoroutineHolder;
import app.catalog.CatalogScreen;
import app.catalog.CatalogViewModel;
import app.composable.ComposableLambda;
import app.content.ContentScreen;
import app.content.ContentViewModel;
import app.detail.DetailScreen;
import app.detail.DetailViewModel;
import app.fee.FeeBillScreen;
import app.fee.FeeBillViewModel;
import app.grid.GridItemProvider;
import app.layout.Padding;
import app.list.ListItemProvider;
import app.locals.LocalValue;
import app.options.OptionScreen;
import app.options.OptionState;
import app.pages.PageScreen;
import app.pages.PageViewModel;
import app.panels.Panels;
import app.voucher.VoucherViewModel;

import tw.gov.dordador.imc.newtaipay.model.VoucherType;
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.draw.ScrollLayout;
import app.ui.draw.TextDrawing;

public final class PaymentActionLambda implements Function2 {
   /**
    * Branch selector: 0 to 26 each name one call, and anything else reaches the default branch,
    * which calls target as a ComposableLambda.
    */
   public final int kind;
   /**
    * Plays one of four roles by kind. Most kinds OR it with 1 into the change mask, kinds 1, 15,
    * 17 and 22 pass it as a leading int, and kinds 2, 8 and 14 pass it after a mask built from 1.
    * Kind 3 passes it between the auth state and the composer.
    */
   public final int flags;
   /**
    * Untyped payload that each branch casts; a type that does not match the kind throws
    * ClassCastException in invoke.
    */
   public final Object target;
   public final Object argument;

   /**
    * Fixes kind 1, the voucher list, keeping flags for voucherList's leading int.
    */
   public PaymentActionLambda(int flags, VoucherType voucherType, VoucherViewModel viewModel, int changed) {
      this.kind = 1;
      this.flags = flags;
      this.target = voucherType;
      this.argument = viewModel;
   }

   /**
    * General form in which the caller picks kind and both payload objects freely.
    */
   public PaymentActionLambda(Object target, Object argument, int flags, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
      this.flags = flags;
   }

   public PaymentActionLambda(Object target, CoroutineHolder holder, int changed, int flags, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = holder;
      this.flags = flags;
   }

   public PaymentActionLambda(ScrollState state, int flags, Object argument, int changed, int kind) {
      this.kind = kind;
      this.target = state;
      this.flags = flags;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.kind) {
         case 0: {
            PaymentData data = (PaymentData) this.target;
            PaymentViewModel viewModel = (PaymentViewModel) this.argument;
            Composer composer = (Composer) obj;
            // Example: flags 6 becomes 6 | 1 = 7 before updateChangedFlags. Kinds 4 to 7, 9 to 13,
            // 16, 18 to 21 and 23 to 26 build the mask the same way.
            PaymentScreen.paymentContent(data, viewModel, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 1: {
            VoucherType voucherType = (VoucherType) this.target;
            VoucherViewModel viewModel = (VoucherViewModel) this.argument;
            Composer composer = (Composer) obj;
            int updated = ComposeEffects.updateChangedFlags(1);
            // flags is voucherList's leading int here, so the mask comes from the constant 1. For
            // flags 3 the call is voucherList(3, voucherType, viewModel, composer,
            // updateChangedFlags(1)).
            VoucherScreens.voucherList(this.flags, voucherType, viewModel, composer, updated);
            return Unit.INSTANCE;
         }
         case 2: {
            RootRoute.ParkingBill bill = (RootRoute.ParkingBill) this.target;
            ParkingBillViewModel viewModel = (ParkingBillViewModel) this.argument;
            Composer composer = (Composer) obj;
            // flags follows the mask as the final int, and the mask again starts from 1; kinds 8
            // and 14 use the same order.
            NotificationActions.parkingBill(bill, viewModel, composer, ComposeEffects.updateChangedFlags(1), this.flags);
            return Unit.INSTANCE;
         }
         case 3: {
            OAuthUserSignIn signIn = (OAuthUserSignIn) this.target;
            AuthenticatorState state = (AuthenticatorState) this.argument;
            Composer composer = (Composer) obj;
            // The only branch that reads obj2: it is unboxed as the caller's change mask and
            // passed straight on. The call's own result is returned in place of Unit, and a
            // non-Integer obj2 throws here.
            int changed = (Integer) obj2;
            return OAuthWebViewKt.b(signIn, state, this.flags, composer, changed);
         }
         case 4: {
            ItemProvider provider = (ItemProvider) this.target;
            Composer composer = (Composer) obj;
            int updated = ComposeEffects.updateChangedFlags(this.flags | 1);
            // argument is passed uncast, leaving its type to the provider's content method.
            provider.content(this.argument, composer, updated);
            return Unit.INSTANCE;
         }
         case 5: {
            StringResource resource = (StringResource) this.target;
            Function1 onChange = (Function1) this.argument;
            Composer composer = (Composer) obj;
            InputPanels.inputField(resource, onChange, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 6: {
            LoginState state = (LoginState) this.target;
            Function1 onChange = (Function1) this.argument;
            Composer composer = (Composer) obj;
            LoginScreens.loginContent(state, onChange, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 7: {
            Padding padding = (Padding) this.target;
            ContentViewModel viewModel = (ContentViewModel) this.argument;
            Composer composer = (Composer) obj;
            ContentScreen.content(padding, viewModel, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 8: {
            RootRoute.FeeBill bill = (RootRoute.FeeBill) this.target;
            FeeBillViewModel viewModel = (FeeBillViewModel) this.argument;
            Composer composer = (Composer) obj;
            FeeBillScreen.feeBill(bill, viewModel, composer, ComposeEffects.updateChangedFlags(1), this.flags);
            return Unit.INSTANCE;
         }
         case 9: {
            Padding padding = (Padding) this.target;
            CatalogViewModel viewModel = (CatalogViewModel) this.argument;
            Composer composer = (Composer) obj;
            CatalogScreen.catalog(padding, viewModel, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 10: {
            OptionState state = (OptionState) this.target;
            Function1 onChange = (Function1) this.argument;
            Composer composer = (Composer) obj;
            OptionScreen.options(state, onChange, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 11: {
            Modifier modifier = (Modifier) this.target;
            ProfileFunctions functions = (ProfileFunctions) this.argument;
            Composer composer = (Composer) obj;
            Surfaces.styled(modifier, functions, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 12: {
            FontFamily fontFamily = (FontFamily) this.target;
            ComposableLambda content = (ComposableLambda) this.argument;
            Composer composer = (Composer) obj;
            ScreenHeader.header(fontFamily, content, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 13: {
            Padding padding = (Padding) this.target;
            DetailViewModel viewModel = (DetailViewModel) this.argument;
            Composer composer = (Composer) obj;
            DetailScreen.detail(padding, viewModel, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 14: {
            String text = (String) this.target;
            PageViewModel viewModel = (PageViewModel) this.argument;
            Composer composer = (Composer) obj;
            PageScreen.page(text, viewModel, composer, ComposeEffects.updateChangedFlags(1), this.flags);
            return Unit.INSTANCE;
         }
         case 15: {
            GridItemProvider provider = (GridItemProvider) this.target;
            Composer composer = (Composer) obj;
            int updated = ComposeEffects.updateChangedFlags(1);
            // Same shape as kinds 17 and 22: flags goes first as a plain int, then the uncast
            // argument, then a mask built from 1.
            provider.item(this.flags, this.argument, composer, updated);
            return Unit.INSTANCE;
         }
         case 16: {
            MutableState state = (MutableState) this.target;
            Function2 content = (Function2) this.argument;
            Composer composer = (Composer) obj;
            ScanScreens.scanContent(state, content, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 17: {
            ListItemProvider provider = (ListItemProvider) this.target;
            Composer composer = (Composer) obj;
            int updated = ComposeEffects.updateChangedFlags(1);
            provider.item(this.flags, this.argument, composer, updated);
            return Unit.INSTANCE;
         }
         case 18: {
            LocalValue value = (LocalValue) this.target;
            Function2 content = (Function2) this.argument;
            Composer composer = (Composer) obj;
            // Kind 18 provides a single LocalValue around content; kind 19 passes an array of them
            // to provideAll.
            ComposeEffects.provide(value, content, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 19: {
            LocalValue[] values = (LocalValue[]) this.target;
            Function2 content = (Function2) this.argument;
            Composer composer = (Composer) obj;
            ComposeEffects.provideAll(values, content, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 20: {
            CoroutineHolder holder = (CoroutineHolder) this.target;
            ComposableLambda content = (ComposableLambda) this.argument;
            Composer composer = (Composer) obj;
            // Kinds 20 and 21 differ only in the host object placed before the same kind of
            // content: a CoroutineHolder here, a NavHostController there.
            NavScreens.hostScreen(holder, content, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 21: {
            NavHostController navController = (NavHostController) this.target;
            ComposableLambda content = (ComposableLambda) this.argument;
            Composer composer = (Composer) obj;
            NavScreens.navScreen(navController, content, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 22: {
            ResourceItem resourceItem = (ResourceItem) this.target;
            Composer composer = (Composer) obj;
            int updated = ComposeEffects.updateChangedFlags(1);
            resourceItem.item(this.flags, this.argument, composer, updated);
            return Unit.INSTANCE;
         }
         case 23: {
            Function0 onClick = (Function0) this.argument;
            Composer composer = (Composer) obj;
            int updated = ComposeEffects.updateChangedFlags(this.flags | 1);
            // target is cast to Map only inside the call, so a non-Map target fails after onClick
            // has already been cast.
            Panels.mapPanel((Map) this.target, onClick, composer, updated);
            return Unit.INSTANCE;
         }
         case 24: {
            Function0 onClick = (Function0) this.target;
            ComposableLambda content = (ComposableLambda) this.argument;
            Composer composer = (Composer) obj;
            Panels.actionPanel(onClick, content, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 25: {
            StyledText text = (StyledText) this.target;
            List list = (List) this.argument;
            Composer composer = (Composer) obj;
            TextDrawing.styledText(text, list, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         case 26: {
            SignalResult result = (SignalResult) this.target;
            ComposableLambda content = (ComposableLambda) this.argument;
            Composer composer = (Composer) obj;
            ScrollLayout.layout(result, content, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         default: {
            // Reached by any kind outside 0 to 26. target must then be a ComposableLambda, and
            // argument reaches it uncast.
            ComposableLambda lambda = (ComposableLambda) this.target;
            Composer composer = (Composer) obj;
            // Bit 0 is set after updateChangedFlags rather than before. For flags 4 this passes
            // updateChangedFlags(4) | 1, where the other branches would pass
            // updateChangedFlags(5).
            int updated = ComposeEffects.updateChangedFlags(this.flags) | 1;
            lambda.call(this.argument, composer, updated);
            return Unit.INSTANCE;
         }
      }
   }
}
