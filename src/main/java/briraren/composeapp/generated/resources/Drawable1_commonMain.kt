package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

// Lazily built drawable resources, each listing its density-specific webp files.

private const val MD = "composeResources/briraren.composeapp.generated.resources/"

/**
 * Built on first read and reused after that. Kotlin's default lazy is synchronized, so threads
 * racing on the first read still share one instance. Because the property is private, only this
 * file can reach it.
 */
private val Res.drawable.ic_library_search_book: DrawableResource by lazy {
      // The id is "drawable:" plus the property name, and every path below repeats that name. A
      // rename must change the property, the id and all five paths together. For example, the HDPI
      // path expands to
      // "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_search_book.webp".
      DrawableResource("drawable:ic_library_search_book", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_library_search_book.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_library_search_book.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_library_search_book.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_library_search_book.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_library_search_book.webp", -1, -1),
      ))
    }

/**
 * Each folder suffix must match the DensityQualifier on the same line. If an HDPI qualifier
 * pointed at drawable-xhdpi, the file for a different scale would be picked for that density.
 */
private val Res.drawable.ic_library_show_card: DrawableResource by lazy {
      // The listed densities are MDPI, HDPI, XHDPI, XXHDPI and XXXHDPI. No item is left without a
      // qualifier, so adding a density means adding both an item here and the matching folder of
      // webp files.
      DrawableResource("drawable:ic_library_show_card", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_library_show_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_library_show_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_library_show_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_library_show_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_library_show_card.webp", -1, -1),
      ))
    }

/**
 * Each item passes the same two trailing -1 arguments. A new item should keep that pair as it is.
 */
private val Res.drawable.ic_logo_h: DrawableResource by lazy {
      DrawableResource("drawable:ic_logo_h", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_logo_h.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_logo_h.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_logo_h.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_logo_h.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_logo_h.webp", -1, -1),
      ))
    }

/**
 * Items sit in a set, so their written order carries no ranking. HDPI is written before MDPI only
 * because the folder names sort that way.
 */
private val Res.drawable.ic_magnifier: DrawableResource by lazy {
      DrawableResource("drawable:ic_magnifier", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_magnifier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_magnifier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_magnifier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_magnifier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_magnifier.webp", -1, -1),
      ))
    }

/**
 * The extension is webp for every density. Changing one file's format means changing its path here
 * too, or that density points at a file that does not exist.
 */
private val Res.drawable.ic_mail_add: DrawableResource by lazy {
      DrawableResource("drawable:ic_mail_add", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_mail_add.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_mail_add.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_mail_add.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_mail_add.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_mail_add.webp", -1, -1),
      ))
    }

private val Res.drawable.ic_mail_record: DrawableResource by lazy {
      DrawableResource("drawable:ic_mail_record", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_mail_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_mail_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_mail_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_mail_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_mail_record.webp", -1, -1),
      ))
    }

private val Res.drawable.ic_mail_reply: DrawableResource by lazy {
      DrawableResource("drawable:ic_mail_reply", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_mail_reply.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_mail_reply.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_mail_reply.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_mail_reply.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_mail_reply.webp", -1, -1),
      ))
    }

private val Res.drawable.ic_map: DrawableResource by lazy {
      DrawableResource("drawable:ic_map", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_map.webp", -1, -1),
      ))
    }

/**
 * The names ic_marker and ic_marker_s differ only by a suffix. Their ids and folders must stay
 * distinct, or one resource would read the other's files.
 */
private val Res.drawable.ic_marker: DrawableResource by lazy {
      DrawableResource("drawable:ic_marker", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_marker.webp", -1, -1),
      ))
    }

private val Res.drawable.ic_marker_s: DrawableResource by lazy {
      DrawableResource("drawable:ic_marker_s", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_marker_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_marker_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_marker_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_marker_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_marker_s.webp", -1, -1),
      ))
    }

private val Res.drawable.ic_member_advance: DrawableResource by lazy {
      DrawableResource("drawable:ic_member_advance", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_member_advance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_member_advance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_member_advance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_member_advance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_member_advance.webp", -1, -1),
      ))
    }

private val Res.drawable.ic_member_car_plate: DrawableResource by lazy {
      DrawableResource("drawable:ic_member_car_plate", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_member_car_plate.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_member_car_plate.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_member_car_plate.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_member_car_plate.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_member_car_plate.webp", -1, -1),
      ))
    }

private val Res.drawable.ic_member_card: DrawableResource by lazy {
      DrawableResource("drawable:ic_member_card", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_member_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_member_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_member_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_member_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_member_card.webp", -1, -1),
      ))
    }

private val Res.drawable.ic_member_carrier: DrawableResource by lazy {
      DrawableResource("drawable:ic_member_carrier", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_member_carrier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_member_carrier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_member_carrier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_member_carrier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_member_carrier.webp", -1, -1),
      ))
    }

private val Res.drawable.ic_member_coupon: DrawableResource by lazy {
      DrawableResource("drawable:ic_member_coupon", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_member_coupon.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_member_coupon.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_member_coupon.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_member_coupon.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_member_coupon.webp", -1, -1),
      ))
    }
