package app.nav;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

/**
 * The route serializer chosen depends only on kind, which is fixed at construction. Kind numbers
 * are the contract with call sites, so reordering cases changes which route serializer those
 * callers get.
 */
public final class RootRouteFactoryOne implements Function0 {
   public final int kind;

   public RootRouteFactoryOne(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      KSerializer result;
      // Kinds 0 to 28 are explicit. Every other value, including negatives and numbers above 29,
      // falls to the FeeParking serializer, so a mistyped kind fails quietly instead of throwing.
      switch (this.kind) {
         case 0:
            result = RootRoute.Bookmark.createSerializer();
            break;
         case 1:
            result = RootRoute.CarPlate.createSerializer();
            break;
         case 2:
            result = RootRoute.Carbon.createSerializer();
            break;
         case 3:
            result = RootRoute.CarbonCheck.createSerializer();
            break;
         case 4:
            result = RootRoute.CarbonQuest.createSerializer();
            break;
         case 5:
            result = RootRoute.ChangeOTPAccount.createSerializer();
            break;
         case 6:
            result = RootRoute.ChangePwd.createSerializer();
            break;
         case 7:
            result = RootRoute.CoinScan.createSerializer();
            break;
         case 8:
            result = RootRoute.ContactUs.createSerializer();
            break;
         case 9:
            result = RootRoute.DeepLinkBill.createSerializer();
            break;
         case 10:
            result = RootRoute.DeepLinkEasyCard.createSerializer();
            break;
         case 11:
            result = RootRoute.DeepLinkHg.createSerializer();
            break;
         case 12:
            result = RootRoute.DeepLinkHome.createSerializer();
            break;
         case 13:
            result = RootRoute.DeepLinkTicket.createSerializer();
            break;
         case 14:
            result = RootRoute.DeepLinkTransaction.createSerializer();
            break;
         case 15:
            result = RootRoute.DeepLinkTutorial.createSerializer();
            break;
         case 16:
            result = RootRoute.DonateUnit.createSerializer();
            break;
         case 17:
            result = RootRoute.EasyCard.createSerializer();
            break;
         case 18:
            result = RootRoute.EasyCardRedeem.createSerializer();
            break;
         case 19:
            result = RootRoute.Event.createSerializer();
            break;
         case 20:
            // For this kind, and likewise 24 and 27, the result serializes only the route's event
            // or fee type field, not the whole route.
            result = RootRoute.EventQuest.eventTypeSerializer();
            break;
         case 21:
            result = RootRoute.EventQuestScan.createSerializer();
            break;
         case 22:
            result = RootRoute.EventSerial.createSerializer();
            break;
         case 23:
            result = RootRoute.EventSerialScan.createSerializer();
            break;
         case 24:
            result = RootRoute.EventSuccess.eventTypeSerializer();
            break;
         case 25:
            result = RootRoute.Feature.createSerializer();
            break;
         case 26:
            result = RootRoute.Fee.createSerializer();
            break;
         case 27:
            result = RootRoute.FeeBill.feeTypeSerializer();
            break;
         case 28:
            result = RootRoute.FeeFine.createSerializer();
            break;
         default:
            result = RootRoute.FeeParking.createSerializer();
      }

      return result;
   }
}
