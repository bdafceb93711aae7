/*
 * Supplies the PointShopPaymentData serializer by delegating to that class's own companion.
 */
package app.shop.serialization;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentData;

public final class Companion {
    public final KSerializer serializer() {
        return PointShopPaymentData.Companion.serializer();
    }
}
