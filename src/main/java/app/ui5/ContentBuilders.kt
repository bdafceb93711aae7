/*
 * Provides a composable that shows an icon above a centred title, plus helpers that choose kotlinx
 * serializers from runtime values or from TypeInfo. serializerForValue and
 * findCollectionSerializer call each other: a list, set or map value asks the collection helper,
 * which asks serializerForValue about each non-null element. serializerForTypeInfo works from the
 * declared type instead. It prefers a full generic serializer, then a contextual one from the
 * module, then the class serializer.
 */
package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import app.call.painterResource
import app.lazyResources.defaultSectionIcon
import app.reflect.TypeInfo
import app.theme.TitleTextColor
import app.theme.TitleTextStyle
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

/**
 * The Image has no size modifier, so iconSize only sets the title's width, and longer titles wrap
 * inside it.
 */
@Composable
fun TitledSection(
    title: String,
    modifier: Modifier = Modifier,
    icon: DrawableResource = defaultSectionIcon.value,
    iconSize: Dp = 150.dp,
    alignment: BiasAlignment = BiasAlignment(0f, -0.2f)
) {
    // The column's own align(alignment) places it. With bias -0.2 and 1000px of free height, its
    // top sits at 400px instead of the centred 500px.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
        content = {
            Column(
                modifier = Modifier.wrapContentSize().align(alignment),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier,
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        title,
                        modifier = Modifier.width(iconSize),
                        color = TitleTextColor,
                        textAlign = TextAlign.Center,
                        style = TitleTextStyle
                    )
                }
            )
        }
    )
}
/**
 * For listOf(1, null, 2), both non-null elements give the Int serializer, so one distinct
 * serializer remains. Because a null is present, the result is Int.nullable.
 */
internal fun Collection<Any?>.findCollectionSerializer(module: SerializersModule): KSerializer<*> {
    val serializers = filterNotNull().map { it.serializerForValue(module) }.distinctBy { it.descriptor.serialName }

    // Mixed elements such as listOf(1, "a") give two serial names, and this check throws
    // IllegalStateException.
    check(serializers.size <= 1) {
        "Serializing collections of different element types is not yet supported. " +
                "Selected serializers: ${serializers.map { it.descriptor.serialName }}"
    }

    // An empty or all-null collection has no element serializer, so String stands in.
    val selected = serializers.firstOrNull() ?: String.serializer()
    // The nullable wrapper is added only when a null element exists and the chosen serializer
    // rejects null.
    val nullableSupport = selected.descriptor.isNullable || none { it == null }
    if (nullableSupport) {
        return selected
    }
    // Null elements are present, so the element serializer has to accept them
    @Suppress("UNCHECKED_CAST")
    return (selected as KSerializer<Any>).nullable
}

/**
 * Derives a serializer from a value's runtime class. Type arguments are not visible at runtime, so
 * collections are inspected element by element. A null value maps to a nullable String serializer.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal fun Any?.serializerForValue(module: SerializersModule): KSerializer<*> {
    // A contextual serializer registered in the module takes precedence over the class serializer.
    // KClass.serializer() throws when the class has none.
    return when (this) {
        null -> String.serializer().nullable
        is List<*> -> ListSerializer(findCollectionSerializer(module) as KSerializer<Any?>)

        is Array<*> -> firstOrNull()?.serializerForValue(module) ?: ListSerializer(String.serializer())

        is Set<*> -> SetSerializer(findCollectionSerializer(module) as KSerializer<Any?>)

        is Map<*, *> -> MapSerializer(
            keys.findCollectionSerializer(module) as KSerializer<Any?>,
            values.findCollectionSerializer(module) as KSerializer<Any?>
        )
        else -> module.getContextual(this::class, emptyList()) ?: this::class.serializer()
    }
}

/**
 * The nullability of the resulting serializer follows kotlinType.isMarkedNullable. A TypeInfo with
 * no kotlinType always gets a non-nullable serializer.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal fun SerializersModule.serializerForTypeInfo(typeInfo: TypeInfo): KSerializer<*> {
    val rootClass = typeInfo.type
    val kotlinType = typeInfo.kotlinType
    if (kotlinType != null) {
        // Only generic types such as List<String> are resolved from the full KType here. For a
        // plain class, the contextual lookup below runs first.
        val serializer = if (kotlinType.arguments.isEmpty()) null else serializerOrNull(kotlinType)
        if (serializer != null) {
            return serializer
        }
    }

    val contextual = getContextual(rootClass, emptyList())
    if (contextual != null) {
        return when {
            // Contextual serializers are registered per class and ignore nullability, so a
            // nullable declared type needs the wrapper.
            kotlinType?.isMarkedNullable == true -> (contextual as KSerializer<Any>).nullable
            else -> contextual
        }
    }

    // No contextual serializer registered, fall back to the class serializer
    val rootSerializer = rootClass.serializer() as KSerializer<Any>
    return when {
        kotlinType?.isMarkedNullable == true -> rootSerializer.nullable
        else -> rootSerializer
    }
}
