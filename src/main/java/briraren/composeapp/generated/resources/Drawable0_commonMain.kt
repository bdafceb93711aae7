package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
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
 * Kotlin's default lazy mode locks the first run of this block. Concurrent first reads therefore
 * still share one DrawableResource, and later reads reuse it without rebuilding the set.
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
 * Each ResourceItem ties one density qualifier to the file in the drawable-<density> folder of the
 * same name. If a qualifier and its folder disagree, that density would be handed the other
 * density's image.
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
 * The items are listed hdpi, mdpi, xhdpi and so on, which is name order rather than density order.
 * They sit in a set, so the density is matched by qualifier, not by position, and reordering them
 * changes nothing.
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
 * Every path starts with composeResources/ followed by this package name. Changing the package
 * without moving the packaged files would leave all of these paths pointing at nothing.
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
 * The two trailing -1 arguments fill the offset and size slots of ResourceItem. Passing -1 in both
 * means the whole file is read rather than a slice of it.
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
 * setOf drops equal elements. Here every item carries a different path, so each of the five
 * densities keeps its own entry.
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
 * Adding a density takes two matching changes: an item here with the new qualifier, and a webp in
 * that drawable-<density> folder under the same file name home_func_helper.webp.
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
 * The file name repeats the part of the id after "drawable:". Renaming the image therefore means
 * changing the id and all five paths together, or the id and the files stop lining up.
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
 * Being a private top-level property, this delegate can only be reached from inside this file.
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
 * Building this resource reads nothing from disk. It holds only the id and the five path strings,
 * and the image bytes are fetched through these paths later.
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
 * The property is typed Lazy<DrawableResource>, so it stores the delegate rather than the
 * resource. Reading .value is what triggers construction on first use.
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
 * The id string must stay distinct from every other drawable id here, since it is the only field
 * that names this resource apart from its paths.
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
