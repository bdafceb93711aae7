/*
 * Acts as a no-argument supplier of kotlinx.serialization serializers for fields of mail,
 * membership, news, OPD, OTP, parking, payment, pet, preference and push models, with the kind
 * given at construction picking one of thirty branches. Each branch calls a static method on the
 * owning model type and returns what it gives, typed as KSerializer, so a new branch must return
 * that type too. The kind never changes, so one instance always yields the serializer for the same
 * field.
 */
package app.serializers;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.MailData;
import tw.gov.dordador.imc.newtaipay.model.MailListItem;
import tw.gov.dordador.imc.newtaipay.model.MailListResponse;
import tw.gov.dordador.imc.newtaipay.model.MailReplyItem;
import tw.gov.dordador.imc.newtaipay.model.MailStatus;
import tw.gov.dordador.imc.newtaipay.model.MailTypeResponse;
import tw.gov.dordador.imc.newtaipay.model.MemberCardResponse;
import tw.gov.dordador.imc.newtaipay.model.ModifyPushRequest;
import tw.gov.dordador.imc.newtaipay.model.NewsRequest;
import tw.gov.dordador.imc.newtaipay.model.NewsResponse;
import tw.gov.dordador.imc.newtaipay.model.OPDBookingListResponse;
import tw.gov.dordador.imc.newtaipay.model.OPDListResponse;
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest;
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyType;
import tw.gov.dordador.imc.newtaipay.model.ParkingBillData;
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod;
import tw.gov.dordador.imc.newtaipay.model.PaymentStatus;
import tw.gov.dordador.imc.newtaipay.model.PaymentStatusData;
import tw.gov.dordador.imc.newtaipay.model.PetResponse;
import tw.gov.dordador.imc.newtaipay.model.PinnedPushListRequest;
import tw.gov.dordador.imc.newtaipay.model.PreferenceRequest;
import tw.gov.dordador.imc.newtaipay.model.PreferenceResponse;
import tw.gov.dordador.imc.newtaipay.model.ProductSortType;
import tw.gov.dordador.imc.newtaipay.model.PushData;
import tw.gov.dordador.imc.newtaipay.model.PushListItem;
import tw.gov.dordador.imc.newtaipay.model.PushListRequest;

public final class MailModelFactory implements Function0 {
   /**
    * Fixed at construction; invoke switches on it every time.
    */
   public final int kind;

   public MailModelFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      KSerializer result;
      // Kinds 0 to 28 map to the cases in order; 29 and every other value, negative ones included,
      // fall to the default branch.
      switch (this.kind) {
         case 0:
            // Kinds 0 to 7 cover the mail models: three MailData fields, then MailListItem,
            // MailListResponse, MailReplyItem, MailStatus and MailTypeResponse.
            result = MailData.statusChildSerializer();
            break;
         case 1:
            result = MailData.attachmentsChildSerializer();
            break;
         case 2:
            result = MailData.repliesChildSerializer();
            break;
         case 3:
            result = MailListItem.childSerializers();
            break;
         case 4:
            result = MailListResponse.childSerializers();
            break;
         case 5:
            result = MailReplyItem.attachmentsSerializer();
            break;
         case 6:
            result = MailStatus.createSerializer();
            break;
         case 7:
            result = MailTypeResponse.dataSerializer();
            break;
         case 8:
            // Kinds 8 to 13 reach member card, push change and news request or response types.
            result = MemberCardResponse.dataSerializer();
            break;
         case 9:
            result = ModifyPushRequest.idsSerializer();
            break;
         case 10:
            result = ModifyPushRequest.pushTypeSerializer();
            break;
         case 11:
            result = NewsRequest.sortTypeSerializer();
            break;
         case 12:
            result = NewsRequest.stringListSerializer();
            break;
         case 13:
            result = NewsResponse.newsInfoRecordSerializer();
            break;
         case 14:
            // Kinds 14 to 17 serve OPD lists and OTP verification; 17 returns OTPVerifyType's own
            // serializer rather than a field's.
            result = OPDBookingListResponse.opdBookingListItemRecordSerializer();
            break;
         case 15:
            result = OPDListResponse.dataSerializer();
            break;
         case 16:
            result = OTPVerifyRequest.verifyTypeSerializer();
            break;
         case 17:
            result = OTPVerifyType.serializer();
            break;
         case 18:
            // Kinds 18 to 22 serve parking bills, payment method and status, and pet responses.
            result = ParkingBillData.childSerializers();
            break;
         case 19:
            result = PaymentMethod.enumSerializer();
            break;
         case 20:
            result = PaymentStatus.enumSerializer();
            break;
         case 21:
            result = PaymentStatusData.statusSerializer();
            break;
         case 22:
            result = PetResponse.dataSerializer();
            break;
         case 23:
            // Kinds 23 to 29 serve push list, preference, product sort and push data types;
            // PushListRequest has the default branch, so its type serializer is also what an
            // unexpected kind returns.
            result = PinnedPushListRequest.typeSerializer();
            break;
         case 24:
            result = PreferenceRequest.childSerializers();
            break;
         case 25:
            result = PreferenceResponse.childSerializers();
            break;
         case 26:
            result = ProductSortType.enumSerializer();
            break;
         case 27:
            result = PushData.filesSerializer();
            break;
         case 28:
            result = PushListItem.checkedSerializer();
            break;
         default:
            result = PushListRequest.typeSerializer();
      }

      return result;
   }
}
