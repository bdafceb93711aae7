/*
 * Gives callers TermsData's KSerializer by forwarding each serializer() call to
 * TermsData.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.TermsData;

import kotlinx.serialization.KSerializer;

public final class TermsDataSerializerHolder {
    public final KSerializer serializer() {
        return TermsData.Companion.serializer();
    }
}
