/*
 * Declares four density-qualified drawables for the Compose resource library, plus a function that
 * registers them in a name-keyed map. Each accessor is a lazily built DrawableResource that lists
 * one webp per density bucket. When the library loads the image, it picks the item whose density
 * qualifier best fits the screen. The opt-in covers ResourceItem and the constructors, which the
 * library marks internal.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Root of this module's resources in the packaged assets. It has the same value as in Res.kt and
 * is private to each file, so the copies do not clash.
 */
private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

/**
 * Built on first read and then reused, so every caller gets the same instance. The id
 * "drawable:ic_cs_mail" identifies it. The -1 offset and -1 size tell the library to read the
 * whole webp rather than a slice of it.
 */
internal val Res.drawable.ic_cs_mail: DrawableResource by lazy {
      DrawableResource("drawable:ic_cs_mail", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_cs_mail.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_cs_mail.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_cs_mail.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_cs_mail.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_cs_mail.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_cs_phone: DrawableResource by lazy {
      DrawableResource("drawable:ic_cs_phone", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_cs_phone.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_cs_phone.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_cs_phone.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_cs_phone.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_cs_phone.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_attention: DrawableResource by lazy {
      DrawableResource("drawable:ic_attention", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_attention.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_attention.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_attention.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_attention.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_attention.webp", -1, -1),
    ))
}

internal val Res.drawable.hospital_new_taipay_icon: DrawableResource by lazy {
      DrawableResource("drawable:hospital_new_taipay_icon", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/hospital_new_taipay_icon.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/hospital_new_taipay_icon.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/hospital_new_taipay_icon.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/hospital_new_taipay_icon.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/hospital_new_taipay_icon.webp", -1, -1),
    ))
}

/**
 * Adds each of this file's four drawables under its bare name, without the "drawable:" prefix.
 * Reading the accessors here builds all four lazy values. put replaces any earlier entry under the
 * same name.
 */
internal fun _collectCommonMainDrawable3Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_cs_mail", Res.drawable.ic_cs_mail)
  map.put("ic_cs_phone", Res.drawable.ic_cs_phone)
  map.put("ic_attention", Res.drawable.ic_attention)
  map.put("hospital_new_taipay_icon", Res.drawable.hospital_new_taipay_icon)
}
