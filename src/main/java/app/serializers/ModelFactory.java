/*
 * Maps an integer index, fixed at construction, to one static serializer factory on the model
 * classes, so a single class can serve as thirty different suppliers. Each invoke() call
 * dispatches on the index and calls the matching factory again; nothing is cached in this object.
 * Callers pick a serializer only by the number they pass in, so the case order below is the
 * contract between them and this class.
 */
package app.serializers;

import vh.a_2;
import tw.gov.dordador.imc.newtaipay.model.BookmarkListResponse;
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaire;
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireQuestion;
import tw.gov.dordador.imc.newtaipay.model.CarbonReductionResult;
import tw.gov.dordador.imc.newtaipay.model.CategoryResponse;
import tw.gov.dordador.imc.newtaipay.model.CityItem;
import tw.gov.dordador.imc.newtaipay.model.CityListResponse;
import tw.gov.dordador.imc.newtaipay.model.CommonBillItem;
import tw.gov.dordador.imc.newtaipay.model.CompleteUploadRequest;
import tw.gov.dordador.imc.newtaipay.model.ConfigVariable;
import tw.gov.dordador.imc.newtaipay.model.ConfigurationResponse;
import tw.gov.dordador.imc.newtaipay.model.CouponDetail;
import tw.gov.dordador.imc.newtaipay.model.CouponListResponse;
import tw.gov.dordador.imc.newtaipay.model.DepartmentListResponse;
import tw.gov.dordador.imc.newtaipay.model.DoctorAvailableDate;
import tw.gov.dordador.imc.newtaipay.model.DoctorAvailableTimeResponse;
import tw.gov.dordador.imc.newtaipay.model.DoctorListItem;
import tw.gov.dordador.imc.newtaipay.model.DoctorListResponse;
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListRequest;
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListResponse;
import tw.gov.dordador.imc.newtaipay.model.DonateUnitListResponse;
import tw.gov.dordador.imc.newtaipay.model.EsgCardListResponse;
import tw.gov.dordador.imc.newtaipay.model.EsgPointRecordResponse;
import tw.gov.dordador.imc.newtaipay.model.EventDetailData;
import tw.gov.dordador.imc.newtaipay.model.EventListItem;
import tw.gov.dordador.imc.newtaipay.model.EventListRequest;

public final class ModelFactory implements a_2 {
   /**
    * Selects the branch taken by invoke(); being final, it never changes after construction.
    */
   public final int index;

   /**
    * Accepts any int without checking its range; invoke() decides what an unexpected value yields.
    */
   public ModelFactory(int index) {
      this.index = index;
   }

   // Supplies the lazily built value that belongs to the selected index.
   @Override
   public final Object invoke() {
      // Indexes 0 through 28 each have their own case; every other value, such as 29, -1 or 100,
      // reaches the default branch, so no index makes this throw. For example, new
      // ModelFactory(13).invoke() returns DepartmentListResponse's child serializer.
      switch(this.index) {
      case 0:
         return BookmarkListResponse.createChildSerializer();
      case 1:
         return CarbonQuestionnaire.createChildSerializer();
      case 2:
         return CarbonQuestionnaireQuestion.createChildSerializer();
      case 3:
         return CarbonReductionResult.createChildSerializer();
      case 4:
         return CategoryResponse.createChildSerializer();
      case 5:
         return CityItem.createChildSerializer();
      case 6:
         return CityListResponse.createChildSerializer();
      case 7:
         return CommonBillItem.createChildSerializer();
      case 8:
         return CompleteUploadRequest.createChildSerializer();
      case 9:
         return ConfigVariable.createChildSerializer();
      case 10:
         return ConfigurationResponse.createChildSerializer();
      case 11:
         return CouponDetail.createChildSerializer();
      case 12:
         return CouponListResponse.createChildSerializer();
      case 13:
         return DepartmentListResponse.createChildSerializer();
      case 14:
         return DoctorAvailableDate.createChildSerializer();
      case 15:
         return DoctorAvailableTimeResponse.createChildSerializer();
      case 16:
         return DoctorListItem.createChildSerializer();
      case 17:
         return DoctorListResponse.createChildSerializer();
      case 18:
         return DonateInvoiceListRequest.createChildSerializer();
      case 19:
         return DonateInvoiceListResponse.createChildSerializer();
      case 20:
         return DonateUnitListResponse.createChildSerializer();
      case 21:
         return EsgCardListResponse.createChildSerializer();
      case 22:
         return EsgPointRecordResponse.createChildSerializer();
      // EventDetailData alone uses four indexes, 23 to 26, one per property serializer: prize
      // type, tags, questions, then opens.
      case 23:
         return EventDetailData.createPrizeTypeSerializer();
      case 24:
         return EventDetailData.createTagsSerializer();
      case 25:
         return EventDetailData.createQuestionsSerializer();
      case 26:
         return EventDetailData.createOpensSerializer();
      case 27:
         return EventListItem.createChildSerializer();
      // EventListRequest takes both index 28 and the default; inserting or reordering cases shifts
      // which serializer every later index yields, so all callers' indexes must move with it.
      case 28:
         return EventListRequest.createFirstChildSerializer();
      default:
         return EventListRequest.createSecondChildSerializer();
      }
   }
}
