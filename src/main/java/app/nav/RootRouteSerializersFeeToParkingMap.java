/*
 * Turns a kind fixed at construction into one kotlinx.serialization KSerializer each time invoke
 * runs; as a no-argument Function0, the kind is its only input. Most kinds return a RootRoute
 * object's own serializer. The rest return serializers reached through a Companion (FeeType,
 * HospitalBookingType, the two OTP types, VehicleType).
 */
package app.nav;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.VehicleType;
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType;
import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalBookingType;
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

/**
 * This class continues the route serializer table with its own numbering, starting again from 0.
 * The same kind number therefore means different routes here and in the other factories.
 */
public final class RootRouteSerializersFeeToParkingMap implements Function0 {
   /**
    * Public and final, so it is set once and every invoke on an instance takes the same branch.
    */
   public final int kind;

   public RootRouteSerializersFeeToParkingMap(int kind) {
      this.kind = kind;
   }

   /**
    * Reads only kind, so repeated calls on one instance take the same path, and nothing is cached
    * between calls.
    */
   @Override
   public final Object invoke() {
      // Left unassigned here; every case assigns it and the default branch covers all other ints,
      // which satisfies Java's definite-assignment rule before the return.
      KSerializer result;
      // Kinds 0 to 28 are explicit, and any other value yields the ParkingPayment car type
      // serializer. OTPVerify has two entries, 25 and 26, for two different fields.
      switch (this.kind) {
         // This is the same FeeType serializer that kind 27 returns in
         // RootRouteSerializersBookmarkToFeeParking.
         case 0:
            result = FeeType.Companion.serializer();
            break;
         case 1:
            result = RootRoute.FeeRent.INSTANCE.serializer();
            break;
         case 2:
            result = RootRoute.FeeScan.INSTANCE.serializer();
            break;
         case 3:
            result = RootRoute.Greeting.INSTANCE.serializer();
            break;
         case 4:
            result = RootRoute.HGRedeem.INSTANCE.serializer();
            break;
         case 5:
            result = RootRoute.Hospital.INSTANCE.serializer();
            break;
         case 6:
            // Unlike most cases, this one returns a child serializer rather than the route's own
            // serializer.
            result = HospitalBookingType.Companion.serializer();
            break;
         case 7:
            result = RootRoute.HospitalSelect.INSTANCE.serializer();
            break;
         case 8:
            result = RootRoute.IPassDeposit.INSTANCE.serializer();
            break;
         case 9:
            result = RootRoute.IPassDepositRedeem.INSTANCE.serializer();
            break;
         case 10:
            result = RootRoute.IPassDepositTerms.INSTANCE.serializer();
            break;
         case 11:
            result = RootRoute.IPassESG.INSTANCE.serializer();
            break;
         case 12:
            result = RootRoute.IPassESGRedeem.INSTANCE.serializer();
            break;
         case 13:
            result = RootRoute.Invoice.INSTANCE.serializer();
            break;
         case 14:
            result = RootRoute.InvoiceAdd.INSTANCE.serializer();
            break;
         case 15:
            result = RootRoute.InvoiceList.INSTANCE.serializer();
            break;
         case 16:
            result = RootRoute.Library.INSTANCE.serializer();
            break;
         case 17:
            result = RootRoute.LibraryCard.INSTANCE.serializer();
            break;
         case 18:
            result = RootRoute.Login.INSTANCE.serializer();
            break;
         case 19:
            result = RootRoute.Mail.INSTANCE.serializer();
            break;
         case 20:
            result = RootRoute.MailAdd.INSTANCE.serializer();
            break;
         case 21:
            result = RootRoute.MailRecord.INSTANCE.serializer();
            break;
         case 22:
            result = RootRoute.Main.INSTANCE.serializer();
            break;
         case 23:
            result = RootRoute.MemberDelete.INSTANCE.serializer();
            break;
         case 24:
            // Kinds 24 and 26 both return the OTPAccountType serializer, with the
            // OTPVerifyPageType one between them at 25.
            result = OTPAccountType.Companion.serializer();
            break;
         case 25:
            result = OTPVerifyPageType.Companion.serializer();
            break;
         case 26:
            result = OTPAccountType.Companion.serializer();
            break;
         case 27:
            // Kind 27 and the default branch both call VehicleType.Companion.serializer(), so kind
            // 27, kind 29 and kind -1 all reach the same call.
            result = VehicleType.Companion.serializer();
            break;
         case 28:
            // ParkingMap is the last explicit kind; 29 and above fall to the default.
            result = RootRoute.ParkingMap.INSTANCE.serializer();
            break;
         default:
            result = VehicleType.Companion.serializer();
      }

      return result;
   }
}
