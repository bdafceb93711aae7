@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

// Lazily created drawable resources, one per image, each listing its per-density files.

internal val Res.drawable.ic_voucher_qrcode: DrawableResource by
    lazy {
  // The id "drawable:ic_voucher_qrcode" is the resource kind, a colon and the property name. Every
  // declaration in this file follows that rule, so renaming a property without editing its id
  // string breaks the match between the two.
  DrawableResource(
    "drawable:ic_voucher_qrcode",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_voucher_qrcode.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_voucher_qrcode.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_voucher_qrcode.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_voucher_qrcode.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_voucher_qrcode.webp", -1, -1),
    )
  )
}

/**
 * Kotlin's lazy defaults to synchronized initialization. The DrawableResource is built once, on
 * the first read, even if two threads read it at the same moment. Every later read returns that
 * same instance, and nothing is allocated until some code reads the property.
 */
internal val Res.drawable.ic_wallet_qr: DrawableResource by
    lazy {
  // Each path follows composeResources/<package>/drawable-<density>/<name>.webp. The density
  // folder in the path must agree with the DensityQualifier on the same item, or the file found
  // for that density is the wrong one. Nothing here checks that the file exists in each folder.
  DrawableResource(
    "drawable:ic_wallet_qr",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_qr.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_qr.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_qr.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_qr.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_qr.webp", -1, -1),
    )
  )
}

/**
 * An extension property cannot hold a backing field. The lazy delegate therefore lives at file
 * level, and Res.drawable gains no state from this declaration.
 */
internal val Res.drawable.ic_wallet_record: DrawableResource by
    lazy {
  // All five items pass the same two -1 arguments. Entries differ only in qualifier and path, so
  // adding a density means one more item of the same shape with its own folder.
  DrawableResource(
    "drawable:ic_wallet_record",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_record.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_record.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_record.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_record.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_record.webp", -1, -1),
    )
  )
}

/**
 * The items go into a set and each has a distinct qualifier, so every density maps to exactly one
 * file.
 */
internal val Res.drawable.ic_wallet_scan: DrawableResource by
    lazy {
  DrawableResource(
    "drawable:ic_wallet_scan",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_scan.webp", -1, -1),
    )
  )
}

internal val Res.drawable.ic_wallet_transfer: DrawableResource by
    lazy {
  DrawableResource(
    "drawable:ic_wallet_transfer",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_transfer.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_transfer.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_transfer.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_transfer.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_transfer.webp", -1, -1),
    )
  )
}

internal val Res.drawable.ic_wallet_wait: DrawableResource by
    lazy {
  DrawableResource(
    "drawable:ic_wallet_wait",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_wait.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_wait.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_wait.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_wait.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_wait.webp", -1, -1),
    )
  )
}

internal val Res.drawable.ic_warning: DrawableResource by
    lazy {
  DrawableResource(
    "drawable:ic_warning",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_warning.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_warning.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_warning.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_warning.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_warning.webp", -1, -1),
    )
  )
}

/**
 * Declared internal, like every property here, so only code in the same module can reach this
 * resource.
 */
internal val Res.drawable.ic_webphone: DrawableResource by
    lazy {
  DrawableResource(
    "drawable:ic_webphone",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_webphone.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_webphone.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_webphone.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_webphone.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_webphone.webp", -1, -1),
    )
  )
}

/**
 * The kv_ prefix is only part of the name. The id and folder layout follow the same rule as the
 * ic_ entries above.
 */
internal val Res.drawable.kv_mailbox: DrawableResource by
    lazy {
  DrawableResource(
    "drawable:kv_mailbox",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/kv_mailbox.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/kv_mailbox.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/kv_mailbox.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/kv_mailbox.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/kv_mailbox.webp", -1, -1),
    )
  )
}

internal val Res.drawable.kv_prize: DrawableResource by
    lazy {
  DrawableResource(
    "drawable:kv_prize",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/kv_prize.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/kv_prize.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/kv_prize.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/kv_prize.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/kv_prize.webp", -1, -1),
    )
  )
}

/**
 * Five densities are listed, MDPI through XXXHDPI, with the same set for every image in this file.
 * Adding a density folder for one image alone leaves that image with a set unlike the rest.
 */
internal val Res.drawable.launch_bg: DrawableResource by
    lazy {
  DrawableResource(
    "drawable:launch_bg",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/launch_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/launch_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/launch_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/launch_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/launch_bg.webp", -1, -1),
    )
  )
}

internal val Res.drawable.launch_icon: DrawableResource by
    lazy {
  DrawableResource(
    "drawable:launch_icon",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/launch_icon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/launch_icon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/launch_icon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/launch_icon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/launch_icon.webp", -1, -1),
    )
  )
}

internal val Res.drawable.library_card_bg: DrawableResource by
    lazy {
  DrawableResource(
    "drawable:library_card_bg",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/library_card_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/library_card_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/library_card_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/library_card_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/library_card_bg.webp", -1, -1),
    )
  )
}

internal val Res.drawable.library_card_kv: DrawableResource by
    lazy {
  DrawableResource(
    "drawable:library_card_kv",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/library_card_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/library_card_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/library_card_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/library_card_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/library_card_kv.webp", -1, -1),
    )
  )
}

internal val Res.drawable.library_kv: DrawableResource by
    lazy {
  DrawableResource(
    "drawable:library_kv",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/library_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/library_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/library_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/library_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/library_kv.webp", -1, -1),
    )
  )
}

/**
 * The property name, the id suffix and the file base name are the same string, logo_ntp_gov, in
 * all six places it appears. A rename has to touch all of them together.
 */
internal val Res.drawable.logo_ntp_gov: DrawableResource by
    lazy {
  DrawableResource(
    "drawable:logo_ntp_gov",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/logo_ntp_gov.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/logo_ntp_gov.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/logo_ntp_gov.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/logo_ntp_gov.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/logo_ntp_gov.webp", -1, -1),
    )
  )
}
