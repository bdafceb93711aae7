/*
 * Builds lazily created image descriptors that tie each named drawable to five webp files, one per
 * screen density from MDPI to XXXHDPI, and exposes them as extension properties on Res.drawable.
 * Three declaration styles appear: a private Lazy read by an explicit getter through .value, a by
 * lazy block attached straight to the property, and a private Lazy used as a property delegate. In
 * all three the descriptor is built on the first read and that same instance is returned
 * afterwards. The file-level opt-in lets this code call the DrawableResource and ResourceItem
 * constructors, which the resources library marks with ExperimentalResourceApi and
 * InternalResourceApi.
 */
@file:OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)

package briraren.composeapp.generated.resources

import kotlin.Lazy
import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Lazily built drawable resource handles for the home_* icons,
// each listing its density-specific webp files.
private val home_feeDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_fee",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_fee.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_fee.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_fee.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_fee.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_fee.webp", -1, -1),
  )
) }

/**
 * Holds the descriptor for drawable:home_func_apply. Nothing is built until the internal
 * home_func_apply getter further down first reads .value. Kotlin's default lazy mode is
 * synchronized, so if several threads read at once, one runs the block and all of them get that
 * single instance.
 */
private val home_func_applyDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_apply",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_apply.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_apply.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_apply.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_apply.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_apply.webp", -1, -1),
  )
) }

/**
 * The id after the drawable: prefix, home_func_bind, equals the stem of each of the five file
 * names. Renaming this image therefore means editing the id and all five paths together, because
 * nothing here derives one from the other.
 */
private val home_func_bindDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_bind",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_bind.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_bind.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_bind.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_bind.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_bind.webp", -1, -1),
  )
) }

/**
 * The five ResourceItems for home_func_bus differ only in their DensityQualifier and their
 * drawable-<density> folder. For example, the XHDPI entry names drawable-xhdpi/home_func_bus.webp,
 * the third path in the set.
 */
private val home_func_busDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_bus",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_bus.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_bus.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_bus.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_bus.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_bus.webp", -1, -1),
  )
) }

/**
 * Backs the internal home_func_call accessor. The Lazy is private, so code outside this file can
 * reach the descriptor only through that accessor and never through the delegate itself.
 */
private val home_func_callDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_call",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_call.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_call.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_call.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_call.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_call.webp", -1, -1),
  )
) }

/**
 * None of the items for home_func_carbon is unqualified. Each of the five files is tied to exactly
 * one DensityQualifier, and no item covers all densities.
 */
private val home_func_carbonDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_carbon",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_carbon.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_carbon.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_carbon.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_carbon.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_carbon.webp", -1, -1),
  )
) }

/**
 * To support another density for home_func_garbage, add one more ResourceItem inside this setOf
 * with its own qualifier and the matching drawable-<density> folder in its path.
 */
private val home_func_garbageDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_garbage",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_garbage.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_garbage.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_garbage.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_garbage.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_garbage.webp", -1, -1),
  )
) }

/**
 * Building this descriptor only stores the id string and the item set, and no webp bytes for
 * home_func_helper are read here. That keeps the first access to the getter cheap.
 */
private val home_func_helperDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_helper",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_helper.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_helper.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_helper.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_helper.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_helper.webp", -1, -1),
  )
) }

/**
 * The home_func_hospital entries keep the same file name in every density folder. Only the folder
 * suffix and the qualifier change from line to line, so a copy-paste slip in one suffix would pair
 * a qualifier with the wrong folder.
 */
private val home_func_hospitalDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_hospital",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_hospital.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_hospital.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_hospital.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_hospital.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_hospital.webp", -1, -1),
  )
) }

/**
 * Worked path for home_func_invoice at XXHDPI: the composeResources/ prefix, then the package
 * segment, then drawable-xxhdpi/, then home_func_invoice.webp. Together these give the string in
 * the fourth ResourceItem below.
 */
private val home_func_invoiceDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_invoice",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_invoice.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_invoice.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_invoice.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_invoice.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_invoice.webp", -1, -1),
  )
) }

/**
 * The home_func_library getter reads .value on every access. After the first read this just
 * returns the cached DrawableResource and does not rebuild the set or its items.
 */
private val home_func_libraryDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_library",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_library.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_library.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_library.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_library.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_library.webp", -1, -1),
  )
) }

/**
 * Descriptor for home_func_more. If the initializer ever threw on first read, Kotlin's
 * synchronized lazy would not cache the failure, and the block would run again on the next read.
 */
private val home_func_moreDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_more",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_more.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_more.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_more.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_more.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_more.webp", -1, -1),
  )
) }

/**
 * Keeps the drawable: prefix that every id in this file uses. When editing the id for
 * home_func_parking, change only the part after the colon so it stays consistent with the file
 * stem.
 */
private val home_func_parkingDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_parking",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_parking.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_parking.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_parking.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_parking.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_parking.webp", -1, -1),
  )
) }

/**
 * The delegate and its getter are linked by name only. The internal home_func_pet getter below
 * must refer to home_func_petDelegate, so rename the two together or the getter will stop
 * compiling.
 */
private val home_func_petDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_pet",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_pet.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_pet.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_pet.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_pet.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_pet.webp", -1, -1),
  )
) }

/**
 * The home_func_pregnancy items list HDPI before MDPI, not in ascending density. Each item carries
 * its own qualifier, so the listing order is not what ties a file to a density.
 */
private val home_func_pregnancyDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_pregnancy",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_pregnancy.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_pregnancy.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_pregnancy.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_pregnancy.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_pregnancy.webp", -1, -1),
  )
) }

/**
 * Last of the private-Lazy-plus-getter group. home_func_purchase is read through the internal
 * getter further down, which makes it visible across this module but not to other modules.
 */
private val home_func_purchaseDelegate: Lazy<DrawableResource> = lazy { DrawableResource(
  "drawable:home_func_purchase",
  setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_purchase.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_purchase.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_purchase.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_purchase.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_purchase.webp", -1, -1),
  )
) }

// Lazily created drawable resources for the home and icon images,
// each listing its density-specific files.

public val Res.drawable.home_func_serial: DrawableResource by lazy {
      // Unlike the home_* delegates above, this property is public and delegates straight to lazy.
      // The hidden Lazy lives in one file-level field, so the same descriptor comes back whichever
      // Res.drawable receiver is used.
      DrawableResource("drawable:home_func_serial", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_serial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_serial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_serial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_serial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_serial.webp", -1, -1),
    ))
  }

/**
 * Has no visibility modifier other than public, so other modules can read home_func_transfer. The
 * lazy block runs on the first read from any caller, and all later readers share its result.
 */
public val Res.drawable.home_func_transfer: DrawableResource by lazy {
      // For an HDPI screen, the item tagged DensityQualifier.HDPI gives
      // drawable-hdpi/home_func_transfer.webp. Nothing in this block checks that any of the five
      // files exists.
      DrawableResource("drawable:home_func_transfer", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_transfer.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_transfer.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_transfer.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_transfer.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_transfer.webp", -1, -1),
    ))
  }

/**
 * Making this property internal would hide home_func_web from other modules but would leave the
 * lazy, build-once behaviour unchanged.
 */
public val Res.drawable.home_func_web: DrawableResource by lazy {
      // The id drawable:home_func_web and the file stem home_func_web.webp both repeat the
      // property name. Nothing checks that the three agree, so a typo in one leaves the property
      // pointing at a different or missing image.
      DrawableResource("drawable:home_func_web", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_web.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_web.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_web.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_web.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_web.webp", -1, -1),
    ))
  }

/**
 * The only home_ entry outside the home_fee and home_func_ names. It is declared like the other
 * public ones here and, like them, is built only when first read.
 */
public val Res.drawable.home_ntp_bg: DrawableResource by lazy {
      // The middle path segment repeats this file's package name,
      // "briraren.composeapp.generated.resources". Every path here starts with
      // composeResources/ followed by that segment.
      DrawableResource("drawable:home_ntp_bg", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_ntp_bg.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_ntp_bg.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_ntp_bg.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_ntp_bg.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_ntp_bg.webp", -1, -1),
    ))
  }

/**
 * The ic_ icons start here. To use ic_add_btn from another file, callers import this extension
 * property by name and read Res.drawable.ic_add_btn.
 */
public val Res.drawable.ic_add_btn: DrawableResource by lazy {
      // Five items cover MDPI through XXXHDPI with no entry lacking a qualifier. Every file that
      // can serve ic_add_btn therefore comes from one of these five density folders.
      DrawableResource("drawable:ic_add_btn", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_add_btn.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_add_btn.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_add_btn.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_add_btn.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_add_btn.webp", -1, -1),
    ))
  }

/**
 * Each property in this file initializes independently. Reading ic_advanced_member does not build
 * any other descriptor, and it is not built when the others are read.
 */
public val Res.drawable.ic_advanced_member: DrawableResource by lazy {
      // Worked path for XXXHDPI: composeResources/, then the package segment, then
      // drawable-xxxhdpi/, then ic_advanced_member.webp. This is the last item in the set below.
      DrawableResource("drawable:ic_advanced_member", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_advanced_member.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_advanced_member.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_advanced_member.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_advanced_member.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_advanced_member.webp", -1, -1),
    ))
  }

/**
 * When several threads read ic_angle_down at once, lazy's default synchronized mode lets one
 * thread run the block while the others wait for its result.
 */
public val Res.drawable.ic_angle_down: DrawableResource by lazy {
      // Every ResourceItem in this file ends with the same -1, -1 arguments. Keep them identical
      // when adding an entry so it matches the rest.
      DrawableResource("drawable:ic_angle_down", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_angle_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_angle_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_angle_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_angle_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_angle_down.webp", -1, -1),
    ))
  }

/**
 * Built the same way as ic_angle_down, but the two are separate descriptors over separate files.
 * They share nothing but the path layout.
 */
public val Res.drawable.ic_angle_right: DrawableResource by lazy {
      // Only the drawable- folder suffix and the qualifier vary between these lines. For MDPI that
      // gives drawable-mdpi/ic_angle_right.webp, the second item.
      DrawableResource("drawable:ic_angle_right", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_angle_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_angle_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_angle_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_angle_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_angle_right.webp", -1, -1),
    ))
  }

/**
 * Only declares the descriptor for ic_apple_health. No check for platform or availability happens
 * in this file.
 */
public val Res.drawable.ic_apple_health: DrawableResource by lazy {
      // Each path is a relative resource path ending in .webp. Switching this image to another
      // format means editing the extension in all five strings.
      DrawableResource("drawable:ic_apple_health", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_apple_health.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_apple_health.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_apple_health.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_apple_health.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_apple_health.webp", -1, -1),
    ))
  }

/**
 * ic_arrow_down and ic_angle_down are different ids with different files. Swapping one name for
 * the other at a call site changes which image set is drawn.
 */
public val Res.drawable.ic_arrow_down: DrawableResource by lazy {
      // The XHDPI entry resolves to drawable-xhdpi/ic_arrow_down.webp, the third item, and the
      // XXHDPI entry to drawable-xxhdpi/ic_arrow_down.webp, the fourth.
      DrawableResource("drawable:ic_arrow_down", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_arrow_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_arrow_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_arrow_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_arrow_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_arrow_down.webp", -1, -1),
    ))
  }

/**
 * Public by lazy property for ic_arrow_right. Its first read builds the descriptor once, and every
 * later read returns that same object.
 */
public val Res.drawable.ic_arrow_right: DrawableResource by lazy {
      // The id and the five file stems all read ic_arrow_right. Renaming the asset files requires
      // updating these strings by hand.
      DrawableResource("drawable:ic_arrow_right", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_arrow_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_arrow_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_arrow_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_arrow_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_arrow_right.webp", -1, -1),
    ))
  }

/**
 * Descriptor for ic_attachment_file, exposed publicly. Its first read creates the DrawableResource
 * and its five items together in one step.
 */
public val Res.drawable.ic_attachment_file: DrawableResource by lazy {
      // At HDPI, the first item yields drawable-hdpi/ic_attachment_file.webp. The other four
      // follow the same pattern with their own density folder.
      DrawableResource("drawable:ic_attachment_file", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_attachment_file.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_attachment_file.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_attachment_file.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_attachment_file.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_attachment_file.webp", -1, -1),
    ))
  }

/**
 * ic_back follows the same public lazy form. Because the value is cached, repeated reads during
 * recomposition do not allocate new descriptors.
 */
public val Res.drawable.ic_back: DrawableResource by lazy {
      // The id drawable:ic_back must stay unique among the drawable ids in this file. Two
      // properties sharing an id string would both describe the same name with possibly different
      // files.
      DrawableResource("drawable:ic_back", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_back.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_back.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_back.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_back.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_back.webp", -1, -1),
    ))
  }

/**
 * First of three public ic_bind_ descriptors. Each has its own lazy block and its own cached
 * instance.
 */
public val Res.drawable.ic_bind_refresh: DrawableResource by lazy {
      // The five ic_bind_refresh items are collected with setOf, so the set handed to
      // DrawableResource holds one entry per listed density.
      DrawableResource("drawable:ic_bind_refresh", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_bind_refresh.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_bind_refresh.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_bind_refresh.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_bind_refresh.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_bind_refresh.webp", -1, -1),
    ))
  }

/**
 * Public descriptor for ic_bind_setting. It is built on the first read, and later reads return the
 * same instance.
 */
public val Res.drawable.ic_bind_setting: DrawableResource by lazy {
      // Worked path for XXHDPI: drawable-xxhdpi/ plus ic_bind_setting.webp under the shared
      // composeResources/ and package prefix.
      DrawableResource("drawable:ic_bind_setting", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_bind_setting.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_bind_setting.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_bind_setting.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_bind_setting.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_bind_setting.webp", -1, -1),
    ))
  }

/**
 * Last of the public by lazy properties. The next group switches to internal visibility while
 * keeping the same lazy construction.
 */
public val Res.drawable.ic_bind_swap: DrawableResource by lazy {
      // The file names for ic_bind_swap appear once per density. Adding or removing a density
      // folder on disk needs a matching item added or removed in this set.
      DrawableResource("drawable:ic_bind_swap", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_bind_swap.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_bind_swap.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_bind_swap.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_bind_swap.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_bind_swap.webp", -1, -1),
    ))
  }

// Lazily created drawable resource descriptors, one per icon, each listing its density-specific files.
internal val Res.drawable.ic_current_location: DrawableResource by lazy {
  // From this property on, the declarations are internal: readable anywhere in this module but not
  // from other modules, unlike the public ic_bind_ entries above. The lazy, build-once behaviour
  // is the same.
  DrawableResource(
    "drawable:ic_current_location",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_current_location.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_current_location.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_current_location.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_current_location.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_current_location.webp", -1, -1),
    ),
  )
}

/**
 * Internal descriptor for ic_distance. The lazy block is attached directly to the extension
 * property rather than to a separate private Lazy.
 */
internal val Res.drawable.ic_distance: DrawableResource by lazy {
  // Takes positional arguments, id first and then the item set, which is the same constructor
  // order the named-argument calls further down spell out.
  DrawableResource(
    "drawable:ic_distance",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_distance.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_distance.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_distance.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_distance.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_distance.webp", -1, -1),
    ),
  )
}

/**
 * Internal ic_edit descriptor. It is created once on the first read and then shared by every later
 * read.
 */
internal val Res.drawable.ic_edit: DrawableResource by lazy {
  // At MDPI the second item yields drawable-mdpi/ic_edit.webp. The other four items differ only in
  // the density folder and qualifier.
  DrawableResource(
    "drawable:ic_edit",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_edit.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_edit.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_edit.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_edit.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_edit.webp", -1, -1),
    ),
  )
}

/**
 * Internal ic_event_serial descriptor. Its name differs from home_func_serial above, and the two
 * use different ids and files.
 */
internal val Res.drawable.ic_event_serial: DrawableResource by lazy {
  // The id drawable:ic_event_serial matches the file stem in each of the five paths, which this
  // file keeps in step by hand.
  DrawableResource(
    "drawable:ic_event_serial",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_event_serial.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_event_serial.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_event_serial.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_event_serial.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_event_serial.webp", -1, -1),
    ),
  )
}

/**
 * Internal descriptor for ic_exchange_down, built lazily on first read.
 */
internal val Res.drawable.ic_exchange_down: DrawableResource by lazy {
  // Worked path for XHDPI: drawable-xhdpi/ic_exchange_down.webp, the third entry in the set.
  DrawableResource(
    "drawable:ic_exchange_down",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_exchange_down.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_exchange_down.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_exchange_down.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_exchange_down.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_exchange_down.webp", -1, -1),
    ),
  )
}

/**
 * Internal ic_failed descriptor. Its first read creates the DrawableResource, and later reads
 * return the cached one.
 */
internal val Res.drawable.ic_failed: DrawableResource by lazy {
  // Five density variants of ic_failed.webp. Each carries its own DensityQualifier rather than
  // relying on its position in the set.
  DrawableResource(
    "drawable:ic_failed",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_failed.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_failed.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_failed.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_failed.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_failed.webp", -1, -1),
    ),
  )
}

/**
 * Internal descriptor for ic_feature_deco, using the same by lazy pattern as its neighbours.
 */
internal val Res.drawable.ic_feature_deco: DrawableResource by lazy {
  // At XXXHDPI the last item yields drawable-xxxhdpi/ic_feature_deco.webp under the common prefix.
  DrawableResource(
    "drawable:ic_feature_deco",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_feature_deco.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_feature_deco.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_feature_deco.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_feature_deco.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_feature_deco.webp", -1, -1),
    ),
  )
}

/**
 * First of four internal ic_fee_ descriptors. Each is an independent lazy value with no shared
 * state between them.
 */
internal val Res.drawable.ic_fee_fine: DrawableResource by lazy {
  // The id and the file stems both read ic_fee_fine. Keep them equal when renaming the asset.
  DrawableResource(
    "drawable:ic_fee_fine",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_fee_fine.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_fee_fine.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_fee_fine.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_fee_fine.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_fee_fine.webp", -1, -1),
    ),
  )
}

/**
 * Internal descriptor for ic_fee_parking. It is separate from home_func_parking above, which has
 * its own id, files and delegate.
 */
internal val Res.drawable.ic_fee_parking: DrawableResource by lazy {
  // At HDPI this resolves to drawable-hdpi/ic_fee_parking.webp, the first item.
  DrawableResource(
    "drawable:ic_fee_parking",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_fee_parking.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_fee_parking.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_fee_parking.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_fee_parking.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_fee_parking.webp", -1, -1),
    ),
  )
}

/**
 * Internal ic_fee_rent descriptor, created on the first read and reused after that.
 */
internal val Res.drawable.ic_fee_rent: DrawableResource by lazy {
  // The five ic_fee_rent.webp paths differ only in their drawable-<density> folder, matching the
  // qualifier on the same line.
  DrawableResource(
    "drawable:ic_fee_rent",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_fee_rent.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_fee_rent.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_fee_rent.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_fee_rent.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_fee_rent.webp", -1, -1),
    ),
  )
}

/**
 * Internal ic_fee_scan descriptor. The lazy block runs at most once when it completes normally.
 */
internal val Res.drawable.ic_fee_scan: DrawableResource by lazy {
  // The XXHDPI entry resolves to drawable-xxhdpi/ic_fee_scan.webp, the fourth item in the set.
  DrawableResource(
    "drawable:ic_fee_scan",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_fee_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_fee_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_fee_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_fee_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_fee_scan.webp", -1, -1),
    ),
  )
}

/**
 * Internal descriptor for ic_filter, declared the same way as the other internal ic_ properties.
 */
internal val Res.drawable.ic_filter: DrawableResource by lazy {
  // Worked path for MDPI: composeResources/, then the package segment, then drawable-mdpi/, then
  // ic_filter.webp.
  DrawableResource(
    "drawable:ic_filter",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_filter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_filter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_filter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_filter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_filter.webp", -1, -1),
    ),
  )
}

/**
 * Internal ic_gov descriptor, built lazily and cached in its own hidden file-level field.
 */
internal val Res.drawable.ic_gov: DrawableResource by lazy {
  // The id drawable:ic_gov and the five ic_gov.webp stems are kept equal by hand. Nothing enforces
  // it.
  DrawableResource(
    "drawable:ic_gov",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_gov.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_gov.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_gov.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_gov.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_gov.webp", -1, -1),
    ),
  )
}

/**
 * Internal ic_guest descriptor. Its first read builds the DrawableResource together with its five
 * items.
 */
internal val Res.drawable.ic_guest: DrawableResource by lazy {
  // At XHDPI this resolves to drawable-xhdpi/ic_guest.webp. The other items follow the same
  // pattern.
  DrawableResource(
    "drawable:ic_guest",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_guest.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_guest.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_guest.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_guest.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_guest.webp", -1, -1),
    ),
  )
}

/**
 * Internal descriptor for ic_health_connect. This file only names the image files and does not
 * check whether any feature is available.
 */
internal val Res.drawable.ic_health_connect: DrawableResource by lazy {
  // The five ic_health_connect.webp paths each map to one DensityQualifier, from HDPI listed first
  // to XXXHDPI listed last.
  DrawableResource(
    "drawable:ic_health_connect",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_health_connect.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_health_connect.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_health_connect.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_health_connect.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_health_connect.webp", -1, -1),
    ),
  )
}

/**
 * Last of the internal by lazy properties. The ic_library_ entries that follow switch to private
 * Lazy delegates with separate public accessors.
 */
internal val Res.drawable.ic_hospital_register: DrawableResource by lazy {
  // At XXHDPI this resolves to drawable-xxhdpi/ic_hospital_register.webp, the fourth item.
  DrawableResource(
    "drawable:ic_hospital_register",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_hospital_register.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_hospital_register.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_hospital_register.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_hospital_register.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_hospital_register.webp", -1, -1),
    ),
  )
}

/**
 * Private Lazy holding the ic_library_change_library descriptor. It runs only when the public
 * property near the end of the file, which delegates to it with by, is first read.
 */
private val ic_library_change_library_delegate: Lazy<DrawableResource> = lazy {
      // Uses named arguments id and items. The call is equivalent to the positional calls above,
      // since the names only label the same two constructor parameters.
      DrawableResource(
            id = "drawable:ic_library_change_library",
      items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_change_library.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_change_library.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_change_library.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_change_library.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_change_library.webp", -1, -1),
      )
    )
  }

/**
 * Private delegate for ic_library_online_card. The public property at the bottom reaches it
 * through Lazy's getValue operator, so that property also builds the descriptor once.
 */
private val ic_library_online_card_delegate: Lazy<DrawableResource> = lazy {
      // The id drawable:ic_library_online_card matches each file stem. At HDPI the path is
      // drawable-hdpi/ic_library_online_card.webp.
      DrawableResource(
            id = "drawable:ic_library_online_card",
      items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_online_card.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_online_card.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_online_card.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_online_card.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_online_card.webp", -1, -1),
      )
    )
  }

/**
 * Private delegate for ic_library_remove_bookmark. It is linked to its public property only by the
 * name written after by, so rename the two together.
 */
private val ic_library_remove_bookmark_delegate: Lazy<DrawableResource> = lazy {
      // At MDPI the second item yields drawable-mdpi/ic_library_remove_bookmark.webp. The others
      // differ only in density folder and qualifier.
      DrawableResource(
            id = "drawable:ic_library_remove_bookmark",
      items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_remove_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_remove_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_remove_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_remove_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_remove_bookmark.webp", -1, -1),
      )
    )
  }

/**
 * Private delegate for ic_library_renew_book. Because it is private, the descriptor is visible
 * outside this file only through the public property below.
 */
private val ic_library_renew_book_delegate: Lazy<DrawableResource> = lazy {
      // Worked path for XHDPI: drawable-xhdpi/ plus ic_library_renew_book.webp under the shared
      // prefix, the third item.
      DrawableResource(
            id = "drawable:ic_library_renew_book",
      items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_renew_book.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_renew_book.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_renew_book.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_renew_book.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_renew_book.webp", -1, -1),
      )
    )
  }

/**
 * Private delegate for ic_library_reserve_list, the last Lazy declared in this file and read by
 * the last property at the bottom.
 */
private val ic_library_reserve_list_delegate: Lazy<DrawableResource> = lazy {
      // At XXXHDPI the final item yields drawable-xxxhdpi/ic_library_reserve_list.webp.
      DrawableResource(
            id = "drawable:ic_library_reserve_list",
      items = setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_reserve_list.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_reserve_list.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_reserve_list.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_reserve_list.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_reserve_list.webp", -1, -1),
      )
    )
  }

/**
 * Explicit getter form: each read calls home_feeDelegate.value. The first call builds the
 * descriptor, and later calls return the cached instance.
 */
internal val Res.drawable.home_fee: DrawableResource
  get() = home_feeDelegate.value

/**
 * Internal accessor for home_func_apply. It has no backing field of its own, and all state lives
 * in the private delegate declared earlier.
 */
internal val Res.drawable.home_func_apply: DrawableResource
  get() = home_func_applyDelegate.value

/**
 * Reads home_func_bindDelegate on each access. Since that Lazy caches its value, every read
 * returns the same DrawableResource.
 */
internal val Res.drawable.home_func_bind: DrawableResource
  get() = home_func_bindDelegate.value

/**
 * Internal, so home_func_bus is visible across this module. The delegate it reads stays private to
 * this file.
 */
internal val Res.drawable.home_func_bus: DrawableResource
  get() = home_func_busDelegate.value

/**
 * Accessor for home_func_call. Changing internal to public here would expose the descriptor to
 * other modules without touching the delegate.
 */
internal val Res.drawable.home_func_call: DrawableResource
  get() = home_func_callDelegate.value

/**
 * Reads home_func_carbonDelegate.value. The first read runs the lazy block, and later reads return
 * its cached result.
 */
internal val Res.drawable.home_func_carbon: DrawableResource
  get() = home_func_carbonDelegate.value

/**
 * Accessor for home_func_garbage. It must name the matching delegate, so a mismatched name here
 * would hand back a different image's descriptor.
 */
internal val Res.drawable.home_func_garbage: DrawableResource
  get() = home_func_garbageDelegate.value

/**
 * Internal getter for home_func_helper, delegating to the private Lazy with no extra logic.
 */
internal val Res.drawable.home_func_helper: DrawableResource
  get() = home_func_helperDelegate.value

/**
 * Reads the home_func_hospital delegate. The same instance comes back on every call after the
 * first.
 */
internal val Res.drawable.home_func_hospital: DrawableResource
  get() = home_func_hospitalDelegate.value

/**
 * Internal getter for home_func_invoice. It needs no receiver state, because the Lazy is a single
 * file-level value.
 */
internal val Res.drawable.home_func_invoice: DrawableResource
  get() = home_func_invoiceDelegate.value

/**
 * Accessor for home_func_library, resolved through home_func_libraryDelegate.value.
 */
internal val Res.drawable.home_func_library: DrawableResource
  get() = home_func_libraryDelegate.value

/**
 * Internal getter for home_func_more. Its first read triggers the delegate's construction of the
 * five-item descriptor.
 */
internal val Res.drawable.home_func_more: DrawableResource
  get() = home_func_moreDelegate.value

/**
 * Accessor for home_func_parking. This is the home_func_ image, not the separate ic_fee_parking
 * descriptor.
 */
internal val Res.drawable.home_func_parking: DrawableResource
  get() = home_func_parkingDelegate.value

/**
 * Reads home_func_petDelegate.value, returning the cached descriptor after the first call.
 */
internal val Res.drawable.home_func_pet: DrawableResource
  get() = home_func_petDelegate.value

/**
 * Internal getter for home_func_pregnancy, with all state held by its private delegate.
 */
internal val Res.drawable.home_func_pregnancy: DrawableResource
  get() = home_func_pregnancyDelegate.value

/**
 * Last explicit getter, for home_func_purchase. Like the others, it only reads .value from its
 * private Lazy.
 */
internal val Res.drawable.home_func_purchase: DrawableResource
  get() = home_func_purchaseDelegate.value

/**
 * No visibility modifier, so this property is public. The by clause hands reads to the private
 * Lazy above through Lazy's getValue, giving the same build-once result as the explicit getters.
 */
val Res.drawable.ic_library_change_library: DrawableResource by ic_library_change_library_delegate

/**
 * Public accessor for ic_library_online_card, delegating to ic_library_online_card_delegate. The
 * first read builds the descriptor.
 */
val Res.drawable.ic_library_online_card: DrawableResource by ic_library_online_card_delegate

/**
 * Public accessor for ic_library_remove_bookmark. It must name the matching private delegate, or
 * it will return another image's descriptor.
 */
val Res.drawable.ic_library_remove_bookmark: DrawableResource by ic_library_remove_bookmark_delegate

/**
 * Public accessor for ic_library_renew_book, reading the shared cached descriptor from its private
 * Lazy.
 */
val Res.drawable.ic_library_renew_book: DrawableResource by ic_library_renew_book_delegate

/**
 * Public accessor for ic_library_reserve_list. Its first read builds the five-density descriptor,
 * and later reads reuse it.
 */
val Res.drawable.ic_library_reserve_list: DrawableResource by ic_library_reserve_list_delegate
