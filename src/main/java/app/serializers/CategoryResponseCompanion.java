/*
 * Returns the KSerializer for CategoryResponse by delegating to the CategoryResponse companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CategoryResponse;


public final class CategoryResponseCompanion {

    public final KSerializer serializer() {
        return CategoryResponse.Companion.serializer();
    }
}
