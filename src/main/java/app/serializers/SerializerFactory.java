/*
 * Maps an index fixed at construction to one of thirty serializer-related objects for push,
 * search, shop, ticket, tracking and other model types. As a Function0, one class covers many
 * no-argument suppliers, and instances differ only in their index. invoke() switches on that index
 * and returns the chosen static method's result as an Object, leaving the cast to the caller. Some
 * cases fetch per-property serializers, such as TrackRequest's click and event codes, while others
 * fetch a whole type's serializer or, in the default, UploadFeature's descriptor.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.PushListResponse;
import tw.gov.dordador.imc.newtaipay.model.PushType;
import tw.gov.dordador.imc.newtaipay.model.QueryDoctorResponse;
import tw.gov.dordador.imc.newtaipay.model.QuestionDetail;
import tw.gov.dordador.imc.newtaipay.model.RentBillData;
import tw.gov.dordador.imc.newtaipay.model.SSOLinkRequest;
import tw.gov.dordador.imc.newtaipay.model.SSOLinkType;
import tw.gov.dordador.imc.newtaipay.model.SearchBookItem;
import tw.gov.dordador.imc.newtaipay.model.SearchBookRequest;
import tw.gov.dordador.imc.newtaipay.model.SearchBookResponse;
import tw.gov.dordador.imc.newtaipay.model.ShopDetail;
import tw.gov.dordador.imc.newtaipay.model.ShopListItem;
import tw.gov.dordador.imc.newtaipay.model.ShopListRequest;
import tw.gov.dordador.imc.newtaipay.model.ShopListResponse;
import tw.gov.dordador.imc.newtaipay.model.ShopOrderData;
import tw.gov.dordador.imc.newtaipay.model.ShopSendOrderRequest;
import tw.gov.dordador.imc.newtaipay.model.SortType;
import tw.gov.dordador.imc.newtaipay.model.StepDaily;
import tw.gov.dordador.imc.newtaipay.model.StoreListResponse;
import tw.gov.dordador.imc.newtaipay.model.TermsType;
import tw.gov.dordador.imc.newtaipay.model.TicketCode;
import tw.gov.dordador.imc.newtaipay.model.TicketCodeType;
import tw.gov.dordador.imc.newtaipay.model.TicketListResponse;
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode;
import tw.gov.dordador.imc.newtaipay.model.TrackEventCode;
import tw.gov.dordador.imc.newtaipay.model.TrackRequest;
import tw.gov.dordador.imc.newtaipay.model.TransactionOrder;
import tw.gov.dordador.imc.newtaipay.model.UploadFeature;
import kotlin.jvm.functions.Function0;

public final class SerializerFactory implements Function0 {
    public SerializerFactory(int index) {
        this.index = index;
    }
    /**
     * Picks the switch branch in invoke(); being final, it binds each instance to one factory
     * method for its whole life.
     */
    public final int index;

    @Override
    public final java.lang.Object invoke() {
        // Each call reruns the selected method with no caching here. For example, new
        // SerializerFactory(23).invoke() returns TicketListResponse.childSerializers(), and index
        // 17 returns SortType.serializer().
        switch (index) {
            case 0: return PushListResponse.serializer();
            case 1: return PushType.serializer();
            case 2: return QueryDoctorResponse.serializer();
            case 3: return QuestionDetail.optionListSerializer();
            case 4: return RentBillData.recordsSerializer();
            case 5: return SSOLinkRequest.linkTypeSerializer();
            case 6: return SSOLinkType.createSerializer();
            case 7: return SearchBookItem.publishersSerializer();
            case 8: return SearchBookItem.authorsSerializer();
            case 9: return SearchBookRequest.searchQueriesSerializer();
            case 10: return SearchBookResponse.dataSerializer();
            case 11: return ShopDetail.paymentMethodSerializer();
            case 12: return ShopListItem.paymentMethodSerializer();
            case 13: return ShopListRequest.sortSerializer();
            case 14: return ShopListResponse.dataSerializer();
            case 15: return ShopOrderData.productsSerializer();
            case 16: return ShopSendOrderRequest.invoiceTypeSerializer();
            case 17: return SortType.serializer();
            case 18: return StepDaily.stepsSerializer();
            case 19: return StoreListResponse.dataSerializer();
            case 20: return TermsType.serializer();
            case 21: return TicketCode.typeSerializer();
            case 22: return TicketCodeType.serializer();
            case 23: return TicketListResponse.childSerializers();
            case 24: return TrackClickCode.createSerializer();
            case 25: return TrackEventCode.createSerializer();
            // Indexes 26 and 27 reach two different property serializers on the same TrackRequest
            // type, so swapping them would pair each property with the other's serializer.
            case 26: return TrackRequest.clickCodeSerializer();
            case 27: return TrackRequest.eventCodeSerializer();
            case 28: return TransactionOrder.orderEntriesSerializer();
            // Every index outside 0 to 28, such as 29 or -1, ends here and returns
            // UploadFeature.createDescriptor() without throwing, so added entries need their own
            // case above this default.
            default: return UploadFeature.createDescriptor();
        }
    }
}
