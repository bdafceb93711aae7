/*
 * Produces one of thirty serializer-related objects for wire models and nested RootRoute types,
 * chosen by an index fixed when the instance is built. Because it implements Function0, one class
 * can stand in for many no-argument suppliers, each instance differing only in its index. invoke()
 * switches on that index, calls the matching static factory method and returns the result as a
 * plain Object, so the receiver must cast it. Indexes 0 to 20 reach the model types and 21 to 28
 * the RootRoute types.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.UploadStepRequest;
import tw.gov.dordador.imc.newtaipay.model.VehicleInfo;
import tw.gov.dordador.imc.newtaipay.model.VehicleListResponse;
import tw.gov.dordador.imc.newtaipay.model.VehicleType;
import tw.gov.dordador.imc.newtaipay.model.VenueListRequest;
import tw.gov.dordador.imc.newtaipay.model.VenueListResponse;
import tw.gov.dordador.imc.newtaipay.model.VenueType;
import tw.gov.dordador.imc.newtaipay.model.VerifyWalletPwdRequest;
import tw.gov.dordador.imc.newtaipay.model.VerifyWalletPwdType;
import tw.gov.dordador.imc.newtaipay.model.VersionInfo;
import tw.gov.dordador.imc.newtaipay.model.VisitDoctorType;
import tw.gov.dordador.imc.newtaipay.model.VoucherItem;
import tw.gov.dordador.imc.newtaipay.model.VoucherListRequest;
import tw.gov.dordador.imc.newtaipay.model.VoucherStatus;
import tw.gov.dordador.imc.newtaipay.model.VoucherType;
import tw.gov.dordador.imc.newtaipay.model.WalletRecordData;
import tw.gov.dordador.imc.newtaipay.model.WalletRecordItem;
import tw.gov.dordador.imc.newtaipay.model.WalletRecordListResponse;
import tw.gov.dordador.imc.newtaipay.model.WalletRecordTransaction;
import tw.gov.dordador.imc.newtaipay.model.WalletRecordType;
import tw.gov.dordador.imc.newtaipay.model.WalletTransactionStatus;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;
import kotlin.jvm.functions.Function0;

public final class RouteModelFactory implements Function0 {
    public RouteModelFactory(int index) {
        this.index = index;
    }
    /**
     * Selects the branch in invoke(); being final and set once, it ties each instance to a single
     * factory method for its whole life.
     */
    public final int index;

    @Override
    public final java.lang.Object invoke() {
        // Nothing is cached here, so each call runs the chosen static method again. For example,
        // new RouteModelFactory(3).invoke() calls VehicleType.enumSerializer(), and index 21 calls
        // RootRoute.AccountBinding.createSerializer().
        switch (index) {
            case 0: return UploadStepRequest.createChildSerializers();
            case 1: return VehicleInfo.typeSerializer();
            case 2: return VehicleListResponse.dataSerializer();
            case 3: return VehicleType.enumSerializer();
            case 4: return VenueListRequest.categoryCodeSerializer();
            case 5: return VenueListResponse.dataSerializer();
            case 6: return VenueType.serializer();
            case 7: return VerifyWalletPwdRequest.verifyTypeSerializer();
            case 8: return VerifyWalletPwdType.serializer();
            case 9: return VersionInfo.statusSerializer();
            case 10: return VisitDoctorType.serializer();
            case 11: return VoucherItem.typeSerializer();
            case 12: return VoucherListRequest.statusSerializer();
            case 13: return VoucherStatus.serializer();
            case 14: return VoucherType.serializer();
            case 15: return WalletRecordData.serializer();
            case 16: return WalletRecordItem.serializer();
            case 17: return WalletRecordListResponse.serializer();
            case 18: return WalletRecordTransaction.statusSerializer();
            case 19: return WalletRecordType.serializer();
            case 20: return WalletTransactionStatus.serializer();
            case 21: return RootRoute.AccountBinding.createSerializer();
            case 22: return RootRoute.AccountSetting.createSerializer();
            case 23: return RootRoute.AddCarPlate.createSerializer();
            case 24: return RootRoute.BindCarrier.createSerializer();
            case 25: return RootRoute.Binding.createSerializer();
            case 26: return RootRoute.BindingHG.createSerializer();
            case 27: return RootRoute.BookBorrow.createTypeSerializer();
            case 28: return RootRoute.BookReserveRecord.createTypeSerializer();
            // Any index outside 0 to 28, such as 29 or -1, falls through to here and yields
            // RootRoute.BookSearch.createSerializer() instead of throwing, so a new entry needs
            // its own case above this line to avoid being swallowed by the default.
            default: return RootRoute.BookSearch.createSerializer();
        }
    }
}
