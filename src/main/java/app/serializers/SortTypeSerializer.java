/*
 * Exposes SortType's KSerializer through its companion, unlike SerializerFactory index 17, which
 * calls SortType.serializer().
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.SortType;

public final class SortTypeSerializer {
    public final KSerializer serializer() {
        return SortType.Companion.serializer();
    }
}
