@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Lazily created drawable resources, each with its per-density image paths.
internal val Res.drawable.ic_member_logout: DrawableResource by lazy {
      // The id is "drawable:" plus the property name. It has to stay unique across all drawables
      // and match the file name in each path, so renaming touches the property, the id and all
      // five paths together.
      DrawableResource("drawable:ic_member_logout", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_member_logout.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_member_logout.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_member_logout.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_member_logout.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_member_logout.webp", -1, -1),
    ))
}

/**
 * An extension property cannot hold a field, so this lazy delegate is stored once at file level.
 * It runs its block on the first read, using Kotlin's default synchronized mode, and every later
 * read returns that same DrawableResource.
 */
internal val Res.drawable.ic_minus: DrawableResource by lazy {
      // Each ResourceItem pairs one density qualifier with a path whose folder suffix names the
      // same density. For example, XXHDPI goes with drawable-xxhdpi. A mismatched pair would
      // attach another density's image to that qualifier.
      DrawableResource("drawable:ic_minus", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_minus.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_minus.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_minus.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_minus.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_minus.webp", -1, -1),
    ))
}

/**
 * The block only builds strings and sets. No image bytes are touched when this value is first
 * created.
 */
internal val Res.drawable.ic_more: DrawableResource by lazy {
      // setOf keeps insertion order, so items run HDPI, MDPI, XHDPI, XXHDPI, XXXHDPI rather than
      // by rising density. Set equality ignores that order. Two fully identical items would
      // collapse into one, silently leaving four.
      DrawableResource("drawable:ic_more", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_more.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_more.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_more.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_more.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_more.webp", -1, -1),
    ))
}

/**
 * The trailing -1, -1 pair is the same on every item in this file. Items therefore differ only by
 * qualifier and path.
 */
internal val Res.drawable.ic_my_location: DrawableResource by lazy {
      // The folder after composeResources/ repeats this file's package name. Each path must name a
      // file that exists under that folder, since nothing here checks it.
      DrawableResource("drawable:ic_my_location", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_my_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_my_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_my_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_my_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_my_location.webp", -1, -1),
    ))
}

/**
 * All images here are .webp. The extension is part of each path string, so swapping an image for
 * another format means editing all five paths.
 */
internal val Res.drawable.ic_navigation: DrawableResource by lazy {
      // Each item carries exactly one qualifier, and the five cover MDPI through XXXHDPI with one
      // file per density.
      DrawableResource("drawable:ic_navigation", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_navigation.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_navigation.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_navigation.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_navigation.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_navigation.webp", -1, -1),
    ))
}

/**
 * Like every entry in this file, this one has one item per density and no item without a
 * qualifier.
 */
internal val Res.drawable.ic_next: DrawableResource by lazy {
      DrawableResource("drawable:ic_next", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_next.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_next.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_next.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_next.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_next.webp", -1, -1),
    ))
}

/**
 * The id and each file name use the same spelling as the property, ic_no_see, so a search on one
 * finds the others.
 */
internal val Res.drawable.ic_no_see: DrawableResource by lazy {
      DrawableResource("drawable:ic_no_see", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_no_see.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_no_see.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_no_see.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_no_see.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_no_see.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_notice: DrawableResource by lazy {
      DrawableResource("drawable:ic_notice", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_notice.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_notice.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_notice.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_notice.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_notice.webp", -1, -1),
    ))
}

/**
 * ic_parking_available, ic_parking_disable, ic_parking_marker and ic_parking_used are four
 * separate resources with distinct ids. None of them shares a path with another.
 */
internal val Res.drawable.ic_parking_available: DrawableResource by lazy {
      DrawableResource("drawable:ic_parking_available", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_parking_available.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_parking_available.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_parking_available.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_parking_available.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_parking_available.webp", -1, -1),
    ))
}

/**
 * Renaming this entry alone leaves its three sibling parking resources unchanged, because each
 * builds its own set.
 */
internal val Res.drawable.ic_parking_disable: DrawableResource by lazy {
      DrawableResource("drawable:ic_parking_disable", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_parking_disable.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_parking_disable.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_parking_disable.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_parking_disable.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_parking_disable.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_parking_marker: DrawableResource by lazy {
      DrawableResource("drawable:ic_parking_marker", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_parking_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_parking_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_parking_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_parking_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_parking_marker.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_parking_used: DrawableResource by lazy {
      DrawableResource("drawable:ic_parking_used", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_parking_used.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_parking_used.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_parking_used.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_parking_used.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_parking_used.webp", -1, -1),
    ))
}

/**
 * ic_pay_fail and ic_pay_success are separate ids with separate files. Neither refers to the
 * other.
 */
internal val Res.drawable.ic_pay_fail: DrawableResource by lazy {
      DrawableResource("drawable:ic_pay_fail", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_pay_fail.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_pay_fail.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_pay_fail.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_pay_fail.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_pay_fail.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_pay_success: DrawableResource by lazy {
      DrawableResource("drawable:ic_pay_success", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_pay_success.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_pay_success.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_pay_success.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_pay_success.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_pay_success.webp", -1, -1),
    ))
}

/**
 * This set is built independently of ic_pet_card_info below, even though their names share a
 * prefix.
 */
internal val Res.drawable.ic_pet_card: DrawableResource by lazy {
      DrawableResource("drawable:ic_pet_card", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_pet_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_pet_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_pet_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_pet_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_pet_card.webp", -1, -1),
    ))
}

/**
 * "drawable:ic_pet_card_info" is its own full id, not derived from ic_pet_card. Its paths name
 * ic_pet_card_info.webp in every density folder.
 */
internal val Res.drawable.ic_pet_card_info: DrawableResource by lazy {
      DrawableResource("drawable:ic_pet_card_info", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_pet_card_info.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_pet_card_info.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_pet_card_info.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_pet_card_info.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_pet_card_info.webp", -1, -1),
    ))
}
