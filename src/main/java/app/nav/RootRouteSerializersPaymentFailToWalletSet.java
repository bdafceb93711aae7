/*
 * Acts as a no-argument supplier chosen by kind: kinds 0 to 23 call factories on RootRoute types,
 * while kind 24 and above return other values such as a new d0_2, the a2_2.a field, a boolean or a
 * state holder. The result is typed Object because these branches share no common type, so callers
 * must cast according to the kind they constructed with.
 */
package app.nav;

import kotlin.jvm.functions.Function0;

import n1.d0_2;

import app.providers.a2_2;
import app.providers.v_2;

import q2.p2_2;

import s4.x_2;

import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class RootRouteSerializersPaymentFailToWalletSet implements Function0 {
   public final int kind;

   public RootRouteSerializersPaymentFailToWalletSet(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Any kind outside 0 to 28, negatives included, lands in the default branch.
      switch (this.kind) {
         case 0:
            // Kinds 0 to 23 each call one static factory on the matching RootRoute type, and the
            // factory's name differs from type to type.
            result = RootRoute.PaymentFail.serializerProvider();
            break;
         case 1:
            result = RootRoute.Pet.serializerProvider();
            break;
         case 2:
            result = RootRoute.PetInfo.serializerProvider();
            break;
         case 3:
            result = RootRoute.PointShopSearch.sortTypeSerializerProvider();
            break;
         case 4:
            result = RootRoute.PreferenceSetting.serializerProvider();
            break;
         case 5:
            result = RootRoute.ProfileEdit.serializerProvider();
            break;
         case 6:
            result = RootRoute.Push.createSerializer();
            break;
         case 7:
            result = RootRoute.Register.createSerializer();
            break;
         case 8:
            result = RootRoute.RegisterOTPVerify.createAccountTypeSerializer();
            break;
         case 9:
            result = RootRoute.StoreMap.createSerializer();
            break;
         case 10:
            result = RootRoute.Terms.createTermsTypeSerializer();
            break;
         case 11:
            result = RootRoute.Transfer.createSerializer();
            break;
         case 12:
            result = RootRoute.TransferReceive.createSerializer();
            break;
         case 13:
            result = RootRoute.TransferSend.createSerializer();
            break;
         case 14:
            result = RootRoute.VenueList.createVenueTypeSerializer();
            break;
         case 15:
            result = RootRoute.ViewWalletStatus.createSerializer();
            break;
         case 16:
            result = RootRoute.Voucher.createSerializer();
            break;
         case 17:
            result = RootRoute.VoucherDetail.typeSerializer();
            break;
         case 18:
            result = RootRoute.Wallet.createSerializer();
            break;
         case 19:
            result = RootRoute.WalletCheck.routeSerializer();
            break;
         case 20:
            result = RootRoute.WalletForget.createSerializer();
            break;
         case 21:
            result = RootRoute.WalletQrCode.createSerializer();
            break;
         case 22:
            result = RootRoute.WalletRecord.createSerializer();
            break;
         case 23:
            result = RootRoute.WalletSet.createSerializer();
            break;
         case 24:
            // A new d0_2 is built on every call, so two invocations never return the same object
            // here.
            result = new d0_2(0);
            break;
         case 25: {
            // the unused read only forces the holder class to initialize
            float preload = n2.d_2.a;
            // Kind 25 returns the a2_2.a field after first touching n2.d_2.
            result = a2_2.a;
            break;
         }
         case 26:
            // Passes five zero longs and -1 straight to v_2.e and returns its result unchanged.
            result = v_2.e(0L, 0L, 0L, 0L, 0L, -1);
            break;
         case 27: {
            // the unused read only forces the holder class to initialize
            p2_2 preloaded = v_2.a;
            // Kind 27 returns Boolean.TRUE regardless of the value read from v_2.a.
            result = Boolean.TRUE;
            break;
         }
         case 28:
            // Each call builds a new x_2 before handing it to mutableStateOf.
            result = runtime.ComposeEffects.mutableStateOf(new x_2(0L, null, 7));
            break;
         default:
            // The default branch wraps Boolean.FALSE with mutableStateOf.
            result = runtime.ComposeEffects.mutableStateOf(Boolean.FALSE);
      }

      return result;
   }
}
