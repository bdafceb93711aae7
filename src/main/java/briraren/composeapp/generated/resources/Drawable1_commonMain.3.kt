package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

// Lazily created drawable resources for the store, success, tab, thumbnail, torch, transfer,
// trash, verification and voucher icons, each listing its density-specific files.

public val Res.drawable.ic_store_phone: DrawableResource by lazy {
  // The two -1 values are the offset and size of each item. -1 means the whole webp file is read,
  // not a byte range inside a larger file.
  DrawableResource("drawable:ic_store_phone", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_phone.webp", -1, -1),
  ))
}

/**
 * The object is built once, on first read. Kotlin's default lazy is synchronized, so threads
 * racing on the first read still get one shared instance. Only the path table is created here; no
 * image bytes are loaded.
 */
public val Res.drawable.ic_store_platform: DrawableResource by lazy {
  // There is no entry without a qualifier, so density matching can only choose among these five
  // files. Every icon in this file follows the same five-density pattern.
  DrawableResource("drawable:ic_store_platform", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_platform.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_platform.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_platform.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_platform.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_platform.webp", -1, -1),
  ))
}

/**
 * These path strings are only checked when the image is loaded, at runtime. Renaming a webp file
 * without changing its string here still compiles, and the image then fails to load.
 */
public val Res.drawable.ic_store_recycle: DrawableResource by lazy {
  // Each path starts with the package name as a folder. Moving the package without moving the
  // files leaves every path here pointing at nothing.
  DrawableResource("drawable:ic_store_recycle", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_recycle.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_recycle.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_recycle.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_recycle.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_recycle.webp", -1, -1),
  ))
}

/**
 * Five densities for each of fifteen icons means 75 files must be present. If one file is missing,
 * only devices whose density selects that variant hit the failure, so it can go unnoticed on a
 * test device.
 */
public val Res.drawable.ic_store_web: DrawableResource by lazy {
  DrawableResource("drawable:ic_store_web", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_web.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_web.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_web.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_web.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_web.webp", -1, -1),
  ))
}

/**
 * A resource used on many screens still has a single instance, because every access goes through
 * the same lazy delegate.
 */
public val Res.drawable.ic_success: DrawableResource by lazy {
  DrawableResource("drawable:ic_success", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_success.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_success.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_success.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_success.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_success.webp", -1, -1),
  ))
}

/**
 * Each item carries exactly one qualifier. Adding a second qualifier, such as a theme, to one item
 * would make that file match only when both conditions hold.
 */
public val Res.drawable.ic_tab_arrow: DrawableResource by lazy {
  DrawableResource("drawable:ic_tab_arrow", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_tab_arrow.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_tab_arrow.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_tab_arrow.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_tab_arrow.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_tab_arrow.webp", -1, -1),
  ))
}

/**
 * The property name, the id suffix and the file name are all ic_thumbnail_close. Keeping the three
 * equal is what lets a reader find the file from the property name.
 */
public val Res.drawable.ic_thumbnail_close: DrawableResource by lazy {
  DrawableResource("drawable:ic_thumbnail_close", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_thumbnail_close.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_thumbnail_close.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_thumbnail_close.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_thumbnail_close.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_thumbnail_close.webp", -1, -1),
  ))
}

public val Res.drawable.ic_torch: DrawableResource by lazy {
  DrawableResource("drawable:ic_torch", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_torch.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_torch.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_torch.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_torch.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_torch.webp", -1, -1),
  ))
}

/**
 * The three transfer icons share one prefix but are separate resources. Changing one of their
 * files does not affect the others.
 */
public val Res.drawable.ic_transfer_receive: DrawableResource by lazy {
  DrawableResource("drawable:ic_transfer_receive", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_transfer_receive.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_transfer_receive.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_transfer_receive.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_transfer_receive.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_transfer_receive.webp", -1, -1),
  ))
}

public val Res.drawable.ic_transfer_send: DrawableResource by lazy {
  DrawableResource("drawable:ic_transfer_send", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_transfer_send.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_transfer_send.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_transfer_send.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_transfer_send.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_transfer_send.webp", -1, -1),
  ))
}

/**
 * A new density added for one icon needs both a new folder and an extra ResourceItem line. Without
 * the line, the file is never chosen.
 */
public val Res.drawable.ic_transfer_share: DrawableResource by lazy {
  DrawableResource("drawable:ic_transfer_share", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_transfer_share.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_transfer_share.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_transfer_share.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_transfer_share.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_transfer_share.webp", -1, -1),
  ))
}

/**
 * Reading this property has no side effects beyond the first creation. Later reads return the
 * cached instance.
 */
public val Res.drawable.ic_trash: DrawableResource by lazy {
  DrawableResource("drawable:ic_trash", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_trash.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_trash.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_trash.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_trash.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_trash.webp", -1, -1),
  ))
}

public val Res.drawable.ic_verify_email: DrawableResource by lazy {
  DrawableResource("drawable:ic_verify_email", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_verify_email.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_verify_email.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_verify_email.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_verify_email.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_verify_email.webp", -1, -1),
  ))
}

public val Res.drawable.ic_verify_phone: DrawableResource by lazy {
  DrawableResource("drawable:ic_verify_phone", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_verify_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_verify_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_verify_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_verify_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_verify_phone.webp", -1, -1),
  ))
}

/**
 * The webp extension is part of the path. Swapping in a png under the same base name needs this
 * string changed as well.
 */
public val Res.drawable.ic_voucher_pay: DrawableResource by lazy {
  DrawableResource("drawable:ic_voucher_pay", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_voucher_pay.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_voucher_pay.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_voucher_pay.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_voucher_pay.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_voucher_pay.webp", -1, -1),
  ))
}
