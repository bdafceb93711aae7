package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

// Lazily created drawable resource descriptors, one per icon, each listing its density-specific files.
internal val Res.drawable.ic_current_location: DrawableResource by lazy {
  // The id joins the resource type and the icon name, so "drawable:ic_current_location" names this
  // entry; each property carries a different id, and a new icon needs one of its own.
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
 * Every icon lists exactly five items, one for each density bucket from MDPI to XXXHDPI, and none
 * without a qualifier. The library chooses among them by screen density, so a missing bucket
 * changes which file some screens get.
 */
internal val Res.drawable.ic_distance: DrawableResource by lazy {
  // In each ResourceItem the last two arguments are an offset and a size. A value of -1 for both
  // means the whole file at the path is read, not a slice of a larger packed file.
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
 * Paths are relative to the packaged composeResources root and include this package name as a
 * folder. A file that is moved or renamed still compiles here and fails only when the icon is
 * loaded.
 */
internal val Res.drawable.ic_edit: DrawableResource by lazy {
  // These are sets, so the order of the items has no meaning. An item repeated with the same
  // qualifier, path, offset and size collapses into one entry.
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
 * A lazy delegate with no mode given is synchronized. The first access from any thread builds the
 * descriptor once, and later reads return that same instance.
 */
internal val Res.drawable.ic_event_serial: DrawableResource by lazy {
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
 * Building the descriptor opens no file. The webp bytes for the chosen density are read only when
 * the drawable is loaded for display.
 */
internal val Res.drawable.ic_exchange_down: DrawableResource by lazy {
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
 * Internal visibility limits these properties to this module. Other modules cannot reach an icon
 * through Res.drawable unless it is exposed some other way.
 */
internal val Res.drawable.ic_failed: DrawableResource by lazy {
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
 * Every variant of every icon here is a webp file. Each target platform that draws these icons has
 * to decode webp, or the icon fails to load.
 */
internal val Res.drawable.ic_feature_deco: DrawableResource by lazy {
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
 * The property name, the id suffix and the file name all read ic_fee_fine. Only the path decides
 * which file is loaded, so a rename has to change all three to keep them in step.
 */
internal val Res.drawable.ic_fee_fine: DrawableResource by lazy {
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
 * The folder name and the DensityQualifier on the same item must agree. An item tagged HDPI that
 * points into drawable-mdpi would be picked for HDPI screens and show the wrong-scale image.
 */
internal val Res.drawable.ic_fee_parking: DrawableResource by lazy {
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
 * Each icon uses one file name across all five density folders. Only the folder part of the path
 * changes between items.
 */
internal val Res.drawable.ic_fee_rent: DrawableResource by lazy {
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
 * Adding a sixth density, such as LDPI, means adding another ResourceItem with its own qualifier
 * and folder. The existing items stay unchanged.
 */
internal val Res.drawable.ic_fee_scan: DrawableResource by lazy {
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
 * The getter runs the lazy initializer on first read only. Reading the property inside a
 * composable does not rebuild the set on each recomposition.
 */
internal val Res.drawable.ic_filter: DrawableResource by lazy {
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
 * The receiver is Res.drawable, so the icon is reached as Res.drawable.ic_gov. Moving the property
 * to another receiver changes every call site.
 */
internal val Res.drawable.ic_gov: DrawableResource by lazy {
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
 * Each descriptor holds only strings and qualifier values. Keeping it alive after first use costs
 * no image memory.
 */
internal val Res.drawable.ic_guest: DrawableResource by lazy {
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
 * Like the others, this entry has no item without a qualifier. No density is singled out as the
 * fallback, so the library's own matching decides what an unlisted density receives.
 */
internal val Res.drawable.ic_health_connect: DrawableResource by lazy {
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
 * The declarations follow alphabetical order by icon name. A new icon fits in by name, and a gap
 * or duplicate is easy to spot.
 */
internal val Res.drawable.ic_hospital_register: DrawableResource by lazy {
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
