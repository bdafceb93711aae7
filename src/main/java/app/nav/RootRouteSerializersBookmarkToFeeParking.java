/*
 * Acts as a no-argument supplier of kotlinx.serialization serializers, where the kind passed at
 * construction picks one fixed serializer for a root navigation route or for a type carried by a
 * route. One class covers thirty branches: each instance keeps its kind for life and invoke reads
 * it on every call, so repeated calls on one instance return the serializer for the same route.
 * Most branches return a RootRoute object's own serializer; a few return the serializer of an
 * enum-like parameter type instead.
 */
package app.nav;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.ui.event.EventType;
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType;
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class RootRouteSerializersBookmarkToFeeParking implements Function0 {
   /**
    * Fixed at construction; selects the branch in invoke.
    */
   public final int kind;

   public RootRouteSerializersBookmarkToFeeParking(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      KSerializer result;
      // Kinds 0 to 28 map one-to-one onto the cases below; any other value, 29 or a negative one
      // alike, falls to the default branch and yields the FeeParking serializer.
      switch (this.kind) {
         case 0:
            result = RootRoute.Bookmark.INSTANCE.serializer();
            break;
         case 1:
            result = RootRoute.CarPlate.INSTANCE.serializer();
            break;
         case 2:
            result = RootRoute.Carbon.INSTANCE.serializer();
            break;
         case 3:
            result = RootRoute.CarbonCheck.INSTANCE.serializer();
            break;
         case 4:
            result = RootRoute.CarbonQuest.INSTANCE.serializer();
            break;
         case 5:
            // Kind 5 returns the serializer of OTPAccountType rather than that of a RootRoute
            // object.
            result = OTPAccountType.Companion.serializer();
            break;
         case 6:
            result = RootRoute.ChangePwd.INSTANCE.serializer();
            break;
         case 7:
            result = RootRoute.CoinScan.INSTANCE.serializer();
            break;
         case 8:
            result = RootRoute.ContactUs.INSTANCE.serializer();
            break;
         case 9:
            result = RootRoute.DeepLinkBill.INSTANCE.serializer();
            break;
         case 10:
            result = RootRoute.DeepLinkEasyCard.INSTANCE.serializer();
            break;
         case 11:
            result = RootRoute.DeepLinkHg.INSTANCE.serializer();
            break;
         case 12:
            result = RootRoute.DeepLinkHome.INSTANCE.serializer();
            break;
         case 13:
            result = RootRoute.DeepLinkTicket.INSTANCE.serializer();
            break;
         case 14:
            result = RootRoute.DeepLinkTransaction.INSTANCE.serializer();
            break;
         case 15:
            result = RootRoute.DeepLinkTutorial.INSTANCE.serializer();
            break;
         case 16:
            result = RootRoute.DonateUnit.INSTANCE.serializer();
            break;
         case 17:
            result = RootRoute.EasyCard.INSTANCE.serializer();
            break;
         case 18:
            result = RootRoute.EasyCardRedeem.INSTANCE.serializer();
            break;
         case 19:
            result = RootRoute.Event.INSTANCE.serializer();
            break;
         case 20:
            // Kinds 20 and 24 both return the EventType serializer, so either value gives the same
            // result.
            result = EventType.Companion.serializer();
            break;
         case 21:
            result = RootRoute.EventQuestScan.INSTANCE.serializer();
            break;
         case 22:
            result = RootRoute.EventSerial.INSTANCE.serializer();
            break;
         case 23:
            result = RootRoute.EventSerialScan.INSTANCE.serializer();
            break;
         case 24:
            result = EventType.Companion.serializer();
            break;
         case 25:
            result = RootRoute.Feature.INSTANCE.serializer();
            break;
         case 26:
            result = RootRoute.Fee.INSTANCE.serializer();
            break;
         case 27:
            // Kind 27 yields the FeeType serializer, a parameter type rather than a route.
            result = FeeType.Companion.serializer();
            break;
         case 28:
            result = RootRoute.FeeFine.INSTANCE.serializer();
            break;
         default:
            result = RootRoute.FeeParking.INSTANCE.serializer();
      }

      return result;
   }
}
