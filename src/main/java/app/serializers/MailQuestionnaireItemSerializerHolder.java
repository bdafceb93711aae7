/*
 * Exposes MailQuestionnaireItem's companion-provided KSerializer through an instance method and
 * forwards every call to MailQuestionnaireItem.Companion.serializer() without storing it.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.MailQuestionnaireItem;

import kotlinx.serialization.KSerializer;

public final class MailQuestionnaireItemSerializerHolder {
    public final KSerializer serializer() {
        return MailQuestionnaireItem.Companion.serializer();
    }
}
