package app.nav;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

/**
 * This class continues the route serializer table with its own numbering, starting again from 0.
 * The same kind number therefore means different routes here and in the other factories.
 */
public final class RootRouteFactoryTwo implements Function0 {
   public final int kind;

   public RootRouteFactoryTwo(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      KSerializer result;
      // Kinds 0 to 28 are explicit, and any other value yields the ParkingPayment car type
      // serializer. OTPVerify has two entries, 25 and 26, for two different fields.
      switch (this.kind) {
         case 0:
            result = RootRoute.FeePayment.feeTypeSerializer();
            break;
         case 1:
            result = RootRoute.FeeRent.createSerializer();
            break;
         case 2:
            result = RootRoute.FeeScan.createSerializer();
            break;
         case 3:
            result = RootRoute.Greeting.createSerializer();
            break;
         case 4:
            result = RootRoute.HGRedeem.createSerializer();
            break;
         case 5:
            result = RootRoute.Hospital.createSerializer();
            break;
         case 6:
            // Unlike most cases, this one returns a child serializer rather than the route's own
            // serializer.
            result = RootRoute.HospitalBooking.childSerializer();
            break;
         case 7:
            result = RootRoute.HospitalSelect.createSerializer();
            break;
         case 8:
            result = RootRoute.IPassDeposit.createSerializer();
            break;
         case 9:
            result = RootRoute.IPassDepositRedeem.createSerializer();
            break;
         case 10:
            result = RootRoute.IPassDepositTerms.createSerializer();
            break;
         case 11:
            result = RootRoute.IPassESG.createSerializer();
            break;
         case 12:
            result = RootRoute.IPassESGRedeem.createSerializer();
            break;
         case 13:
            result = RootRoute.Invoice.createSerializer();
            break;
         case 14:
            result = RootRoute.InvoiceAdd.createSerializer();
            break;
         case 15:
            result = RootRoute.InvoiceList.createSerializer();
            break;
         case 16:
            result = RootRoute.Library.createSerializer();
            break;
         case 17:
            result = RootRoute.LibraryCard.createSerializer();
            break;
         case 18:
            result = RootRoute.Login.createSerializer();
            break;
         case 19:
            result = RootRoute.Mail.createSerializer();
            break;
         case 20:
            result = RootRoute.MailAdd.createSerializer();
            break;
         case 21:
            result = RootRoute.MailRecord.createSerializer();
            break;
         case 22:
            result = RootRoute.Main.createSerializer();
            break;
         case 23:
            result = RootRoute.MemberDelete.createSerializer();
            break;
         case 24:
            result = RootRoute.MemberOTPVerify.accountTypeSerializer();
            break;
         case 25:
            result = RootRoute.OTPVerify.verifyTypeSerializer();
            break;
         case 26:
            result = RootRoute.OTPVerify.accountTypeSerializer();
            break;
         case 27:
            result = RootRoute.ParkingBill.carTypeSerializer();
            break;
         case 28:
            result = RootRoute.ParkingMap.createSerializer();
            break;
         default:
            result = RootRoute.ParkingPayment.carTypeSerializer();
      }

      return result;
   }
}
