/*
 * Exposes TermsType's KSerializer through its companion, unlike SerializerFactory index 20, which
 * calls TermsType.serializer().
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.TermsType;

public final class TermsTypeSerializer {
    public final KSerializer serializer() {
        return TermsType.Companion.serializer();
    }
}
