/*
 * Exposes, as extension properties on Res, lookup tables from resource name to resource object for
 * drawables, strings, string arrays, plurals and fonts. Each table is built by lazy on its first
 * read and then reused. The drawable and string tables pass one shared mutable map through a
 * series of collector functions, and each collector adds its own chunk of entries. The string
 * array, plural and font tables stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    _collectCommonMainDrawable1Resources(map)
    _collectCommonMainDrawable2Resources(map)
    _collectCommonMainDrawable3Resources(map)
    map
}

/**
 * The collectors run out of numeric order. That matters only if two chunks share a key, because
 * put keeps the value from the last call.
 */
public val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString2Resources(map)
    _collectCommonMainString6Resources(map)
    _collectCommonMainString1Resources(map)
    _collectCommonMainString5Resources(map)
    _collectCommonMainString10Resources(map)
    _collectCommonMainString8Resources(map)
    _collectCommonMainString9Resources(map)
    _collectCommonMainString4Resources(map)
    _collectCommonMainString0Resources(map)
    _collectCommonMainString7Resources(map)
    _collectCommonMainString3Resources(map)
    _collectCommonMainString11Resources(map)
    map
}

public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>()
}

public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>()
}

public val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>()
}
