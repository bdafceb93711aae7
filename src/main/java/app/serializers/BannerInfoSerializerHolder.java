/*
 * Gives callers BannerInfo's KSerializer by forwarding each serializer() call to
 * BannerInfo.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.BannerInfo;

import kotlinx.serialization.KSerializer;

public final class BannerInfoSerializerHolder {
    public final KSerializer serializer() {
        return BannerInfo.Companion.serializer();
    }
}
