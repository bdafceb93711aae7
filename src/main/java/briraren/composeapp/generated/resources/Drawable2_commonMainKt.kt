/*
 * Declares eight drawable resources as lazily created extension properties on Res.drawable and
 * registers them in a name-keyed map. Each resource is a DrawableResource with the id "drawable:"
 * plus its name, holding five ResourceItems. The items are one per density bucket from MDPI to
 * XXXHDPI, and each points to a webp file under the shared MD prefix. The collector at the end is
 * what allDrawableResources calls, and reading each property there is what first builds the
 * object.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Shared path prefix for every item below. For example, nav_map at HDPI resolves to
 * composeResources/briraren.composeapp.generated.resources/drawable-hdpi/nav_map.webp.
 */
private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

/**
 * The five items differ only in density qualifier and folder, so one logical drawable maps to a
 * separate file per screen density. The two trailing -1 arguments are the same for every item in
 * this file.
 */
internal val Res.drawable.nav_map: DrawableResource by lazy {
      DrawableResource("drawable:nav_map", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/nav_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/nav_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/nav_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/nav_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/nav_map.webp", -1, -1),
    ))
}

/**
 * The _s variant is a resource of its own, with a separate id and separate files, and is not a
 * qualifier of nav_map.
 */
internal val Res.drawable.nav_map_s: DrawableResource by lazy {
      DrawableResource("drawable:nav_map_s", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/nav_map_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/nav_map_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/nav_map_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/nav_map_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/nav_map_s.webp", -1, -1),
    ))
}

/**
 * Same five-density layout as nav_map, and its id and file names both use nav_member.
 */
internal val Res.drawable.nav_member: DrawableResource by lazy {
      DrawableResource("drawable:nav_member", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/nav_member.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/nav_member.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/nav_member.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/nav_member.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/nav_member.webp", -1, -1),
    ))
}

internal val Res.drawable.nav_member_s: DrawableResource by lazy {
      DrawableResource("drawable:nav_member_s", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/nav_member_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/nav_member_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/nav_member_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/nav_member_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/nav_member_s.webp", -1, -1),
    ))
}

/**
 * The id, the key and all five file names must use the same name, or a lookup resolves to a
 * missing file.
 */
internal val Res.drawable.nav_setting: DrawableResource by lazy {
      DrawableResource("drawable:nav_setting", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/nav_setting.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/nav_setting.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/nav_setting.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/nav_setting.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/nav_setting.webp", -1, -1),
    ))
}

internal val Res.drawable.nav_setting_s: DrawableResource by lazy {
      DrawableResource("drawable:nav_setting_s", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/nav_setting_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/nav_setting_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/nav_setting_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/nav_setting_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/nav_setting_s.webp", -1, -1),
    ))
}

/**
 * Follows the same pattern, and its folder set matches the other drawables in this chunk.
 */
internal val Res.drawable.scan_region: DrawableResource by lazy {
      DrawableResource("drawable:scan_region", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/scan_region.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/scan_region.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/scan_region.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/scan_region.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/scan_region.webp", -1, -1),
    ))
}

internal val Res.drawable.verify_kv: DrawableResource by lazy {
      DrawableResource("drawable:verify_kv", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/verify_kv.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/verify_kv.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/verify_kv.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/verify_kv.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/verify_kv.webp", -1, -1),
    ))
}

/**
 * Adds this chunk's eight drawables to the caller's map, keyed by the bare name without the
 * "drawable:" prefix. An existing entry with the same key is replaced. Each Res.drawable read here
 * triggers that property's lazy creation, so one call builds all eight objects.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable2Resources(map: MutableMap<String, DrawableResource>) {
  // Each key must match its property name, because lookups by name go through this map.
  map.put("nav_map", Res.drawable.nav_map)
  map.put("nav_map_s", Res.drawable.nav_map_s)
  map.put("nav_member", Res.drawable.nav_member)
  map.put("nav_member_s", Res.drawable.nav_member_s)
  map.put("nav_setting", Res.drawable.nav_setting)
  map.put("nav_setting_s", Res.drawable.nav_setting_s)
  map.put("scan_region", Res.drawable.scan_region)
  map.put("verify_kv", Res.drawable.verify_kv)
}
