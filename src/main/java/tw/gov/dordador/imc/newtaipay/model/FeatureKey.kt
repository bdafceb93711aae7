/*
 * Lists the home-screen service shortcuts, each constant carrying a HomeSmallBtnData that pairs an
 * icon drawable with a title string. kotlinx serialization reads and writes the @SerialName
 * strings, not the constant names, so renaming a constant leaves stored or received data intact,
 * while changing a serial string breaks matching with data that still uses the old one. A string
 * outside this list fails to decode rather than mapping to a default. Declaration order fixes each
 * ordinal and the order of entries, so any code that walks the constants sees them grouped as the
 * editor folds show.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.home_func_apply
import briraren.composeapp.generated.resources.home_func_bind
import briraren.composeapp.generated.resources.home_func_bus
import briraren.composeapp.generated.resources.home_func_call
import briraren.composeapp.generated.resources.home_func_carbon
import briraren.composeapp.generated.resources.home_func_garbage
import briraren.composeapp.generated.resources.home_func_helper
import briraren.composeapp.generated.resources.home_func_hospital
import briraren.composeapp.generated.resources.home_func_invoice
import briraren.composeapp.generated.resources.home_func_library
import briraren.composeapp.generated.resources.home_func_parking
import briraren.composeapp.generated.resources.home_func_pet
import briraren.composeapp.generated.resources.home_func_pregnancy
import briraren.composeapp.generated.resources.home_func_purchase
import briraren.composeapp.generated.resources.home_func_serial
import briraren.composeapp.generated.resources.home_func_transfer
import briraren.composeapp.generated.resources.home_func_web

//<editor-fold desc="服務資訊Key">
@Serializable
enum class FeatureKey(val data: HomeSmallBtnData) {
    //<editor-fold desc="便民服務">
    @SerialName("service-1999")
    Call(HomeSmallBtnData(Res.drawable.home_func_call, Res.string.home_func_call)),

    /**
     * From here on every entry follows one pattern: a serial string as the wire key, plus a
     * drawable and a string that share one base name.
     */
    @SerialName("goodluck-zone")
    Pregnancy(HomeSmallBtnData(Res.drawable.home_func_pregnancy, Res.string.home_func_pregnancy)),

    @SerialName("carbon-reduction-event")
    Carbon(HomeSmallBtnData(Res.drawable.home_func_carbon, Res.string.home_func_carbon)),

    @SerialName("library-info")
    Library(HomeSmallBtnData(Res.drawable.home_func_library, Res.string.home_func_library)),

    @SerialName("tpech-registration")
    Hospital(HomeSmallBtnData(Res.drawable.home_func_hospital, Res.string.home_func_hospital)),

    /**
     * Kotlin constant names and serial strings differ freely; for example, Bus is written and read
     * as bus-info.
     */
    @SerialName("bus-info")
    Bus(HomeSmallBtnData(Res.drawable.home_func_bus, Res.string.home_func_bus)),

    @SerialName("parking-info")
    Parking(HomeSmallBtnData(Res.drawable.home_func_parking, Res.string.home_func_parking)),

    @SerialName("rubbish-car-info")
    Garbage(HomeSmallBtnData(Res.drawable.home_func_garbage, Res.string.home_func_garbage)),
    //</editor-fold>

    //<editor-fold desc="新北幣">
    @SerialName("award-serial")
    Serial(HomeSmallBtnData(Res.drawable.home_func_serial, Res.string.home_func_serial)),

    /**
     * Transfer and Serial form the coin group; their wire keys are ntpc-coin-transfer and
     * award-serial.
     */
    @SerialName("ntpc-coin-transfer")
    Transfer(HomeSmallBtnData(Res.drawable.home_func_transfer, Res.string.home_func_transfer)),
    //</editor-fold>

    //<editor-fold desc="線上申辦">
    @SerialName("service-online")
    Apply(HomeSmallBtnData(Res.drawable.home_func_apply, Res.string.home_func_apply)),

    /**
     * Pet sits in the online application group next to Apply, whose key is service-online.
     */
    @SerialName("pet-zone")
    Pet(HomeSmallBtnData(Res.drawable.home_func_pet, Res.string.home_func_pet)),
    //</editor-fold>

    //<editor-fold desc="相關功能">
    @SerialName("invoice-center")
    Invoice(HomeSmallBtnData(Res.drawable.home_func_invoice, Res.string.home_func_invoice)),

    @SerialName("binding-center")
    Bind(HomeSmallBtnData(Res.drawable.home_func_bind, Res.string.home_func_bind)),

    /**
     * This entry breaks the naming pattern: its key is transaction-record, but it shows the
     * home_func_purchase icon and title.
     */
    @SerialName("transaction-record")
    WalletRecord(HomeSmallBtnData(Res.drawable.home_func_purchase, Res.string.home_func_purchase)),

    @SerialName("ntpc-assistant")
    Helper(HomeSmallBtnData(Res.drawable.home_func_helper, Res.string.home_func_helper)),

    /**
     * Last constant; the trailing comma after it is legal in an enum that has no body.
     */
    @SerialName("ntpc-website")
    Web(HomeSmallBtnData(Res.drawable.home_func_web, Res.string.home_func_web)),
    //</editor-fold>
}
//</editor-fold>
