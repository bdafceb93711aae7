/*
 * Returns the serializer for PageInfo by delegating to the PageInfo companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PageInfo;


public final class PageInfoCompanion {

    public final KSerializer serializer() {
        return PageInfo.Companion.serializer();
    }
}
