/*
 * Supplies one serializer-related value on demand through the ValueProvider interface. The index
 * given to the constructor decides, in invoke, which static accessor on a model class is called.
 * Several classes appear more than once with different accessors, so the index, not the class,
 * identifies the value. Nothing but the index is kept here, so each invoke call runs the accessor
 * again and returns whatever that accessor returns.
 */
package app.serializers;

import app.functions.ValueProvider;
import tw.gov.dordador.imc.newtaipay.model.EventListRequest;
import tw.gov.dordador.imc.newtaipay.model.EventListResponse;
import tw.gov.dordador.imc.newtaipay.model.EventParamsData;
import tw.gov.dordador.imc.newtaipay.model.EventPrize;
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType;
import tw.gov.dordador.imc.newtaipay.model.EventUploadAnswerRequest;
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlCode;
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlRequest;
import tw.gov.dordador.imc.newtaipay.model.FeatureKey;
import tw.gov.dordador.imc.newtaipay.model.FineBillData;
import tw.gov.dordador.imc.newtaipay.model.ForgetOTPRequest;
import tw.gov.dordador.imc.newtaipay.model.ForgetSendType;
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordResponse;
import tw.gov.dordador.imc.newtaipay.model.HomeFeatureItem;
import tw.gov.dordador.imc.newtaipay.model.HomeFeatureResponse;
import tw.gov.dordador.imc.newtaipay.model.HospitalListResponse;
import tw.gov.dordador.imc.newtaipay.model.IdListRequest;
import tw.gov.dordador.imc.newtaipay.model.InitUploadData;
import tw.gov.dordador.imc.newtaipay.model.InitUploadRequest;
import tw.gov.dordador.imc.newtaipay.model.InvoiceCardType;
import tw.gov.dordador.imc.newtaipay.model.InvoiceData;
import tw.gov.dordador.imc.newtaipay.model.InvoiceListResponse;
import tw.gov.dordador.imc.newtaipay.model.InvoiceSourceType;
import tw.gov.dordador.imc.newtaipay.model.InvoiceWinnerType;
import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus;
import tw.gov.dordador.imc.newtaipay.model.LibraryListResponse;
import tw.gov.dordador.imc.newtaipay.model.LoginRequest;
import tw.gov.dordador.imc.newtaipay.model.LoginType;

/**
 * Returns the serializer value for the model class selected by {@code index}.
 */
public final class SerializerInitializer implements ValueProvider {
    /**
     * Read only by invoke. Because it is final, one instance stays bound to one accessor for its
     * whole life; the explicit cases run from 0 through 28.
     */
    public final int index;

    public SerializerInitializer(final int i) {
        super();
        index = i;
    }

    @Override
    public final Object invoke() {
        // Dispatch depends only on the number. For example, new SerializerInitializer(2).invoke()
        // yields EventParamsData.childSerializers(), while index 3 yields
        // EventParamsData.serializer(). Shifting or inserting a case therefore changes what every
        // later index returns to existing callers.
        switch (index) {
            case 0:
                return EventListRequest.serializer();
            case 1:
                return EventListResponse.serializer();
            case 2:
                return EventParamsData.childSerializers();
            case 3:
                return EventParamsData.serializer();
            case 4:
                return EventPrize.serializer();
            case 5:
                return EventPrizeType.serializer();
            case 6:
                return EventUploadAnswerRequest.childSerializers();
            case 7:
                return ExchangeUrlCode.serializer();
            case 8:
                return ExchangeUrlRequest.childSerializers();
            case 9:
                return FeatureKey.serializer();
            case 10:
                return FineBillData.childSerializers();
            case 11:
                return ForgetOTPRequest.childSerializers();
            case 12:
                return ForgetSendType.serializer();
            // Cases 13, 14, 16 to 19, 27 and 28 call specially named accessors rather than
            // serializer or childSerializers, so check each exact name before moving one.
            case 13:
                return HgPointRecordResponse.recordSerializer();
            case 14:
                return HomeFeatureItem.featureKeySerializer();
            case 15:
                return HomeFeatureResponse.serializer();
            case 16:
                return HospitalListResponse.childSerializer();
            case 17:
                return IdListRequest.childSerializer();
            case 18:
                return InitUploadData.presignedUrlsSerializer();
            case 19:
                return InitUploadRequest.featureSerializer();
            case 20:
                return InvoiceCardType.serializer();
            // Indexes 21 and 22 both target InvoiceData: 21 gets its serializer and 22 its child
            // serializers.
            case 21:
                return InvoiceData.serializer();
            case 22:
                return InvoiceData.childSerializers();
            case 23:
                return InvoiceListResponse.serializer();
            case 24:
                return InvoiceSourceType.serializer();
            case 25:
                return InvoiceWinnerType.serializer();
            case 26:
                return LibraryBorrowStatus.serializer();
            case 27:
                return LibraryListResponse.dataSerializer();
            case 28:
                return LoginRequest.loginTypeSerializer();
            // Catches 29 and every higher or negative index. An out-of-range number therefore
            // returns LoginType.serializer() instead of failing, and a new model needs its own
            // explicit case before this one.
            default:
                return LoginType.serializer();
        }
    }
}
