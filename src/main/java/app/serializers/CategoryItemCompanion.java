/*
 * Returns the serializer for CategoryItem by delegating to the CategoryItem companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CategoryItem;


public final class CategoryItemCompanion {

    public final KSerializer serializer() {
        return CategoryItem.Companion.serializer();
    }
}
