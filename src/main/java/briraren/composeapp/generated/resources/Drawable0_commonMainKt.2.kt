package briraren.composeapp.generated.resources

import kotlin.Lazy
import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

// Lazily created drawable resources, each listing its density-specific webp files.

public val Drawable.ic_bio_face: DrawableResource by ic_bio_faceDelegate

/**
 * `lazy` with no mode argument is synchronized. If several threads read this at the same time,
 * only one DrawableResource is built, and every later read returns that same instance. Nothing is
 * allocated for an icon that is never read.
 */
private val ic_bio_faceDelegate: Lazy<DrawableResource> = lazy {
  // The id is "drawable:" followed by the property name, and that name is also the file name in
  // every path below. If one is renamed without the others, they no longer match.
  DrawableResource(
    id = "drawable:ic_bio_face",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_bio_face.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_bio_face.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_bio_face.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_bio_face.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_bio_face.webp", -1, -1),
    ),
  )
}

/**
 * The Drawable receiver is never passed into the Lazy, so reads through any receiver share one
 * instance per icon.
 */
public val Drawable.ic_bio_fingerprint: DrawableResource by ic_bio_fingerprintDelegate

private val ic_bio_fingerprintDelegate: Lazy<DrawableResource> = lazy {
  // Each item pairs one density qualifier with the folder of the same suffix. Relative to mdpi at
  // 1x, hdpi is 1.5x, xhdpi 2x, xxhdpi 3x and xxxhdpi 4x, so a 24 dp icon would need files of 24,
  // 36, 48, 72 and 96 px. A qualifier paired with the wrong folder makes that density load a file
  // drawn for another scale.
  DrawableResource(
    id = "drawable:ic_bio_fingerprint",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_bio_fingerprint.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_bio_fingerprint.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_bio_fingerprint.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_bio_fingerprint.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_bio_fingerprint.webp", -1, -1),
    ),
  )
}

/**
 * The paths are fixed text that includes the package name. Renaming the package does not change
 * them, so the files must stay at these exact locations under composeResources.
 */
public val Drawable.ic_camera: DrawableResource by ic_cameraDelegate

private val ic_cameraDelegate: Lazy<DrawableResource> = lazy {
  // Every resource in this file lists all five densities and no item without a qualifier. A new
  // icon added in the same style therefore needs five webp files, one per folder.
  DrawableResource(
    id = "drawable:ic_camera",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_camera.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_camera.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_camera.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_camera.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_camera.webp", -1, -1),
    ),
  )
}

/**
 * Each circle-check colour is its own resource with its own delegate. Reading one of them never
 * builds the others.
 */
public val Drawable.ic_circle_check_blue: DrawableResource by ic_circle_check_blueDelegate

private val ic_circle_check_blueDelegate: Lazy<DrawableResource> = lazy {
  // The items are collected into a Set, so the order they are listed in does not decide which file
  // is chosen. The density qualifier does.
  DrawableResource(
    id = "drawable:ic_circle_check_blue",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_circle_check_blue.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_circle_check_blue.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_circle_check_blue.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_circle_check_blue.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_circle_check_blue.webp", -1, -1),
    ),
  )
}

/**
 * Only the name suffix tells this icon apart from the other circle-check icons. The id and all
 * five paths must carry the same suffix.
 */
public val Drawable.ic_circle_check_gray: DrawableResource by ic_circle_check_grayDelegate

private val ic_circle_check_grayDelegate: Lazy<DrawableResource> = lazy {
  DrawableResource(
    id = "drawable:ic_circle_check_gray",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_circle_check_gray.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_circle_check_gray.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_circle_check_gray.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_circle_check_gray.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_circle_check_gray.webp", -1, -1),
    ),
  )
}

public val Drawable.ic_circle_check_green: DrawableResource by ic_circle_check_greenDelegate

private val ic_circle_check_greenDelegate: Lazy<DrawableResource> = lazy {
  // The two trailing -1 arguments are the same on every item in this file. An item added by hand
  // should keep them the same as its neighbours.
  DrawableResource(
    id = "drawable:ic_circle_check_green",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_circle_check_green.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_circle_check_green.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_circle_check_green.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_circle_check_green.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_circle_check_green.webp", -1, -1),
    ),
  )
}

/**
 * This delegate is private to the file, so other code can only reach the resource through the
 * Drawable extension and cannot replace the Lazy.
 */
public val Drawable.ic_circle_check_line: DrawableResource by ic_circle_check_lineDelegate

private val ic_circle_check_lineDelegate: Lazy<DrawableResource> = lazy {
  DrawableResource(
    id = "drawable:ic_circle_check_line",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_circle_check_line.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_circle_check_line.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_circle_check_line.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_circle_check_line.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_circle_check_line.webp", -1, -1),
    ),
  )
}

public val Drawable.ic_circle_check_white: DrawableResource by ic_circle_check_whiteDelegate

private val ic_circle_check_whiteDelegate: Lazy<DrawableResource> = lazy {
  DrawableResource(
    id = "drawable:ic_circle_check_white",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_circle_check_white.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_circle_check_white.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_circle_check_white.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_circle_check_white.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_circle_check_white.webp", -1, -1),
    ),
  )
}

/**
 * The same pattern applies here: one public extension, backed by one private Lazy that creates its
 * value on first read.
 */
public val Drawable.ic_clear_input: DrawableResource by ic_clear_inputDelegate

private val ic_clear_inputDelegate: Lazy<DrawableResource> = lazy {
  DrawableResource(
    id = "drawable:ic_clear_input",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_clear_input.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_clear_input.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_clear_input.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_clear_input.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_clear_input.webp", -1, -1),
    ),
  )
}

public val Drawable.ic_close: DrawableResource by ic_closeDelegate

private val ic_closeDelegate: Lazy<DrawableResource> = lazy {
  // If one of the five files is deleted, the item listing it still remains, so that density would
  // point at a path that no longer exists.
  DrawableResource(
    id = "drawable:ic_close",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_close.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_close.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_close.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_close.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_close.webp", -1, -1),
    ),
  )
}

/**
 * The id and file stem are both "ic_coin". Any rename has to change the property, the delegate,
 * the id and all five paths together.
 */
public val Drawable.ic_coin: DrawableResource by ic_coinDelegate

private val ic_coinDelegate: Lazy<DrawableResource> = lazy {
  DrawableResource(
    id = "drawable:ic_coin",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_coin.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_coin.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_coin.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_coin.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_coin.webp", -1, -1),
    ),
  )
}

public val Drawable.ic_copy: DrawableResource by ic_copyDelegate

private val ic_copyDelegate: Lazy<DrawableResource> = lazy {
  DrawableResource(
    id = "drawable:ic_copy",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_copy.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_copy.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_copy.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_copy.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_copy.webp", -1, -1),
    ),
  )
}

/**
 * The delegate name is the property name plus "Delegate". Keeping that pairing lets the `by`
 * clause above point at the right Lazy.
 */
public val Drawable.ic_coupon: DrawableResource by ic_couponDelegate

private val ic_couponDelegate: Lazy<DrawableResource> = lazy {
  DrawableResource(
    id = "drawable:ic_coupon",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_coupon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_coupon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_coupon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_coupon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_coupon.webp", -1, -1),
    ),
  )
}

public val Drawable.ic_crying: DrawableResource by ic_cryingDelegate

private val ic_cryingDelegate: Lazy<DrawableResource> = lazy {
  DrawableResource(
    id = "drawable:ic_crying",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_crying.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_crying.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_crying.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_crying.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_crying.webp", -1, -1),
    ),
  )
}

/**
 * This is the last entry here. A new drawable follows the same three parts: an extension property,
 * a private Lazy, and a DrawableResource with five density items.
 */
public val Drawable.ic_currency_exchange: DrawableResource by ic_currency_exchangeDelegate

private val ic_currency_exchangeDelegate: Lazy<DrawableResource> = lazy {
  DrawableResource(
    id = "drawable:ic_currency_exchange",
    items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_currency_exchange.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_currency_exchange.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_currency_exchange.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_currency_exchange.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_currency_exchange.webp", -1, -1),
    ),
  )
}
