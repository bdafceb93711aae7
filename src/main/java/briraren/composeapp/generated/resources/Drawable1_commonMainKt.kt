/*
 * Declares drawable resources for the Compose resources library as extension properties on
 * Res.drawable. Each value is a DrawableResource whose id is "drawable:" plus the resource name
 * and whose items list one webp path per screen density, HDPI through XXXHDPI. Every value sits
 * behind a Kotlin lazy delegate, so no DrawableResource exists until its accessor is first read.
 * The closing function reads accessors by name and stores each result in a map the caller
 * supplies, which also forces those lazy values. The file-level opt-in lets every declaration here
 * call the library's internal-marked constructors without carrying its own annotation.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Lazily created drawable resources for the ic_pet_news through ic_see icons, each listing its
// density-specific webp items.
public val Res.drawable.ic_pet_news: DrawableResource by lazy {
      // The constructor gets the id first and the item set second, by position. The blocks down to
      // ic_see use the same order, and the lottery and nav delegates further down pass the same
      // two values by parameter name instead.
      DrawableResource(
  "drawable:ic_pet_news",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_pet_news.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_pet_news.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_pet_news.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_pet_news.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_pet_news.webp", -1, -1),
    )
)
}

/**
 * The accessor name, the id text after "drawable:", the file name before ".webp" and the key used
 * for this resource in the collector function are all the same text, ic_pet_notice. A rename has
 * to change all of them together, or lookups by key and by accessor will disagree.
 */
public val Res.drawable.ic_pet_notice: DrawableResource by lazy {
      // The paths follow one rule, shown with the XHDPI item: the prefix
      // "composeResources/briraren.composeapp.generated.resources/", then "drawable-" plus the
      // density name in lower case, then "ic_pet_notice.webp".
      DrawableResource(
  "drawable:ic_pet_notice",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_pet_notice.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_pet_notice.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_pet_notice.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_pet_notice.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_pet_notice.webp", -1, -1),
    )
)
}

/**
 * The delegate is Kotlin's default lazy, which is synchronized. If two threads read
 * ic_pet_register_info for the first time at once, both still get one and the same
 * DrawableResource, and later reads return that cached object.
 */
public val Res.drawable.ic_pet_register_info: DrawableResource by lazy {
      // The items go through setOf, which keeps insertion order and drops equal elements. No two
      // items here share a qualifier or a path, so the set holds all five, in the order HDPI,
      // MDPI, XHDPI, XXHDPI, XXXHDPI.
      DrawableResource(
  "drawable:ic_pet_register_info",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_pet_register_info.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_pet_register_info.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_pet_register_info.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_pet_register_info.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_pet_register_info.webp", -1, -1),
    )
)
}

/**
 * If building ic_pin ever threw, the synchronized lazy would not keep the failure. The exception
 * reaches the reader, and the next read runs the initializer again from the start.
 */
public val Res.drawable.ic_pin: DrawableResource by lazy {
      // Each item's qualifier set holds exactly one DensityQualifier and no other kind of
      // qualifier. The five ic_pin items therefore differ only in density and path.
      DrawableResource(
  "drawable:ic_pin",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_pin.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_pin.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_pin.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_pin.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_pin.webp", -1, -1),
    )
)
}

/**
 * A top-level extension property declared "by lazy" has one hidden delegate shared by every
 * receiver. However Res.drawable is reached, ic_plus is built at most once per process.
 */
public val Res.drawable.ic_plus: DrawableResource by lazy {
      // The last two ResourceItem arguments are -1 and -1 in every item of every resource in this
      // file. Only the qualifier set and the path change from one item to the next.
      DrawableResource(
  "drawable:ic_plus",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_plus.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_plus.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_plus.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_plus.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_plus.webp", -1, -1),
    )
)
}

/**
 * To add a density for ic_pregnancy_maintain, add one more ResourceItem with its own
 * DensityQualifier and a matching drawable-<density> path. The registration in the collector
 * function needs no change, because it stores the whole DrawableResource and not its items.
 */
public val Res.drawable.ic_pregnancy_maintain: DrawableResource by lazy {
      // No two ids in this file are the same. Keeping each id equal to its accessor name keeps it
      // that way, so no two accessors build resources that claim the same id.
      DrawableResource(
  "drawable:ic_pregnancy_maintain",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_pregnancy_maintain.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_pregnancy_maintain.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_pregnancy_maintain.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_pregnancy_maintain.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_pregnancy_maintain.webp", -1, -1),
    )
)
}

/**
 * The first read of Res.drawable.ic_progress_check runs the block below. If nothing has read it
 * earlier, the map.put for this name in the collector function is that first read.
 */
public val Res.drawable.ic_progress_check: DrawableResource by lazy {
      // As a worked path, the MDPI item is ".../drawable-mdpi/ic_progress_check.webp". HDPI is
      // listed before MDPI, so set order is not ascending density order. Nothing in this file
      // depends on that order.
      DrawableResource(
  "drawable:ic_progress_check",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_progress_check.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_progress_check.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_progress_check.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_progress_check.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_progress_check.webp", -1, -1),
    )
)
}

/**
 * Every path names the full file, extension included. Switching ic_push to another image format
 * means editing all five paths, not just one.
 */
public val Res.drawable.ic_push: DrawableResource by lazy {
      // The object built here holds only the id and the item list, and no image bytes are read at
      // this point. The files at these paths are opened later by whatever code is handed this
      // DrawableResource.
      DrawableResource(
  "drawable:ic_push",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_push.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_push.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_push.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_push.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_push.webp", -1, -1),
    )
)
}

/**
 * Each accessor owns its own lazy cell and shares no state with its neighbours. Reading ic_qr
 * never forces ic_search or any other resource to be built.
 */
public val Res.drawable.ic_qr: DrawableResource by lazy {
      // As a worked path for the highest density but one, the XXHDPI item resolves to
      // "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_qr.webp".
      DrawableResource(
  "drawable:ic_qr",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_qr.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_qr.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_qr.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_qr.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_qr.webp", -1, -1),
    )
)
}

/**
 * Nothing in this file checks that a listed webp exists. A wrong or missing path for ic_read_check
 * compiles and is created without error here, and shows up only when its bytes are requested.
 */
public val Res.drawable.ic_read_check: DrawableResource by lazy {
      // Each qualifier must match the folder in its own path: HDPI with drawable-hdpi, XXXHDPI
      // with drawable-xxxhdpi. A mismatch between the two would not be detected by anything in
      // this block.
      DrawableResource(
  "drawable:ic_read_check",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_read_check.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_read_check.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_read_check.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_read_check.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_read_check.webp", -1, -1),
    )
)
}

/**
 * The id carries the "drawable:" prefix, "drawable:ic_refresh", while the collector function
 * stores this resource under the bare key "ic_refresh". Code that looks up the map must use the
 * bare name.
 */
public val Res.drawable.ic_refresh: DrawableResource by lazy {
      // Every read of the accessor returns the instance the delegate cached. Two reads of
      // ic_refresh are therefore the same object, and a reference comparison between them holds.
      DrawableResource(
  "drawable:ic_refresh",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_refresh.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_refresh.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_refresh.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_refresh.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_refresh.webp", -1, -1),
    )
)
}

/**
 * These top-level declarations do not depend on each other, so their order in the file has no
 * effect. Insertion order into the map comes only from the order of the put calls at the end.
 */
public val Res.drawable.ic_scan: DrawableResource by lazy {
      // The trailing comma after the last ResourceItem is legal Kotlin. It lets another density
      // line be added without touching the line above it.
      DrawableResource(
  "drawable:ic_scan",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_scan.webp", -1, -1),
    )
)
}

/**
 * The qualifier argument is a Set, so one item could carry several qualifiers. Every item in this
 * file passes exactly one, its density.
 */
public val Res.drawable.ic_school: DrawableResource by lazy {
      DrawableResource(
  "drawable:ic_school",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_school.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_school.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_school.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_school.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_school.webp", -1, -1),
    )
)
}

/**
 * ic_search and ic_search_filter share a prefix but are separate accessors with separate ids,
 * paths and lazy cells. Changing one does not affect the other.
 */
public val Res.drawable.ic_search: DrawableResource by lazy {
      DrawableResource(
  "drawable:ic_search",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_search.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_search.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_search.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_search.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_search.webp", -1, -1),
    )
)
}

/**
 * This id and the map key "ic_search_filter" must stay in step with the folder file names. The key
 * sorts after "ic_search" and before "ic_see" in the collector's list.
 */
public val Res.drawable.ic_search_filter: DrawableResource by lazy {
      DrawableResource(
  "drawable:ic_search_filter",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_search_filter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_search_filter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_search_filter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_search_filter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_search_filter.webp", -1, -1),
    )
)
}

/**
 * ic_see closes the block of resources written with positional constructor arguments and nested
 * indentation. Its values follow the same id and path rules as the blocks above.
 */
public val Res.drawable.ic_see: DrawableResource by lazy {
      DrawableResource(
  "drawable:ic_see",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_see.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_see.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_see.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_see.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_see.webp", -1, -1),
    )
)
}

// Lazily built drawable resources from ic_set_pay_pwd through ic_store_map.
public val Res.drawable.ic_set_pay_pwd: DrawableResource by lazy {
      // From here through ic_store_map, the id and the opening of setOf share one line. The
      // arguments, their order and their values follow exactly the same rules as the blocks above.
      DrawableResource("drawable:ic_set_pay_pwd", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_set_pay_pwd.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_set_pay_pwd.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_set_pay_pwd.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_set_pay_pwd.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_set_pay_pwd.webp", -1, -1),
    ))
}

/**
 * The settings-prefixed resources below are four independent accessors. Sharing a prefix gives
 * them no shared state or grouping in code, only neighbouring places in the file and in the map.
 */
public val Res.drawable.ic_setting_personal: DrawableResource by lazy {
      DrawableResource("drawable:ic_setting_personal", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_setting_personal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_setting_personal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_setting_personal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_setting_personal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_setting_personal.webp", -1, -1),
    ))
}

/**
 * The id "drawable:ic_setting_problem" and the five ic_setting_problem.webp paths must name the
 * same resource. The constructor does not compare them.
 */
public val Res.drawable.ic_setting_problem: DrawableResource by lazy {
      DrawableResource("drawable:ic_setting_problem", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_setting_problem.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_setting_problem.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_setting_problem.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_setting_problem.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_setting_problem.webp", -1, -1),
    ))
}

/**
 * The lazy cell here is created when the file's top-level state is set up. The DrawableResource
 * inside it is built only on the first read of ic_setting_qa.
 */
public val Res.drawable.ic_setting_qa: DrawableResource by lazy {
      DrawableResource("drawable:ic_setting_qa", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_setting_qa.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_setting_qa.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_setting_qa.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_setting_qa.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_setting_qa.webp", -1, -1),
    ))
}

/**
 * As a worked path for the highest density, the XXXHDPI item points at
 * ".../drawable-xxxhdpi/ic_setting_tutorial.webp".
 */
public val Res.drawable.ic_setting_tutorial: DrawableResource by lazy {
      DrawableResource("drawable:ic_setting_tutorial", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_setting_tutorial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_setting_tutorial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_setting_tutorial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_setting_tutorial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_setting_tutorial.webp", -1, -1),
    ))
}

/**
 * ic_share is an ordinary resource with the same five densities. No accessor in this file reads
 * another, so ic_share can be removed without touching other declarations, as long as its map.put
 * line is removed too.
 */
public val Res.drawable.ic_share: DrawableResource by lazy {
      DrawableResource("drawable:ic_share", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_share.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_share.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_share.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_share.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_share.webp", -1, -1),
    ))
}

/**
 * The step-prefixed resources from ic_step_cell to ic_step_today are seven independent accessors.
 * Each is registered under its own key in the collector function.
 */
public val Res.drawable.ic_step_cell: DrawableResource by lazy {
      DrawableResource("drawable:ic_step_cell", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_cell.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_cell.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_cell.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_cell.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_cell.webp", -1, -1),
    ))
}

/**
 * Building ic_step_distance creates six objects in total: one DrawableResource and five
 * ResourceItems, plus the sets that hold them. This happens once, on the first read.
 */
public val Res.drawable.ic_step_distance: DrawableResource by lazy {
      DrawableResource("drawable:ic_step_distance", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_distance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_distance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_distance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_distance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_distance.webp", -1, -1),
    ))
}

/**
 * The id string here is "drawable:ic_step_goal". Its suffix is the exact map key "ic_step_goal"
 * used below.
 */
public val Res.drawable.ic_step_goal: DrawableResource by lazy {
      DrawableResource("drawable:ic_step_goal", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_goal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_goal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_goal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_goal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_goal.webp", -1, -1),
    ))
}

/**
 * Paths are case-sensitive text. "ic_step_kcal.webp" has to match the file name exactly as it is
 * spelled in each drawable-<density> folder.
 */
public val Res.drawable.ic_step_kcal: DrawableResource by lazy {
      DrawableResource("drawable:ic_step_kcal", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_kcal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_kcal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_kcal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_kcal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_kcal.webp", -1, -1),
    ))
}

/**
 * ic_step_lottery and the lottery_lose and lottery_win resources further down are unrelated
 * accessors. They share only part of their names.
 */
public val Res.drawable.ic_step_lottery: DrawableResource by lazy {
      DrawableResource("drawable:ic_step_lottery", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_lottery.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_lottery.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_lottery.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_lottery.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_lottery.webp", -1, -1),
    ))
}

/**
 * Like its neighbours, ic_step_record lists HDPI first and XXXHDPI last. Keeping that order keeps
 * the item lists easy to compare line by line.
 */
public val Res.drawable.ic_step_record: DrawableResource by lazy {
      DrawableResource("drawable:ic_step_record", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_record.webp", -1, -1),
    ))
}

/**
 * Removing a density line from ic_step_today would leave four items. The declaration would still
 * compile, and only the remaining folders would be referenced.
 */
public val Res.drawable.ic_step_today: DrawableResource by lazy {
      DrawableResource("drawable:ic_step_today", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_today.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_today.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_today.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_today.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_today.webp", -1, -1),
    ))
}

/**
 * ic_store_list, ic_store_location and ic_store_map are the store-prefixed resources built in this
 * compact form. Each is registered separately.
 */
public val Res.drawable.ic_store_list: DrawableResource by lazy {
      DrawableResource("drawable:ic_store_list", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_list.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_list.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_list.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_list.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_list.webp", -1, -1),
    ))
}

/**
 * The five ResourceItems are passed to setOf as separate arguments. Their equality decides whether
 * setOf keeps all five, and here the differing paths keep them distinct.
 */
public val Res.drawable.ic_store_location: DrawableResource by lazy {
      DrawableResource("drawable:ic_store_location", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_location.webp", -1, -1),
    ))
}

/**
 * ic_store_map is the last accessor in the compact form. The declarations after it move the lazy
 * into a named private value.
 */
public val Res.drawable.ic_store_map: DrawableResource by lazy {
      DrawableResource("drawable:ic_store_map", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_map.webp", -1, -1),
    ))
}

// Lazily created drawable resources and the Res.drawable accessors that return them.
private val lottery_lose_delegate: Lazy<DrawableResource> = lazy {
      // Unlike the accessors above, this lazy lives in a private top-level value and takes named
      // arguments, id and items. The DrawableResource it produces is built exactly as the others
      // are.
      DrawableResource(
        id = "drawable:lottery_lose",
        items = setOf(
          ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/lottery_lose.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/lottery_lose.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/lottery_lose.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/lottery_lose.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/lottery_lose.webp", -1, -1),
        ),
      )
    }

/**
 * The explicit type Lazy<DrawableResource> fixes what the public accessor below receives. Its
 * getValue returns a DrawableResource, which matches the property type declared there.
 */
private val lottery_win_delegate: Lazy<DrawableResource> = lazy {
      DrawableResource(
        id = "drawable:lottery_win",
        items = setOf(
          ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/lottery_win.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/lottery_win.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/lottery_win.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/lottery_win.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/lottery_win.webp", -1, -1),
        ),
      )
    }

/**
 * Being private, this Lazy can only be reached from code in this file. Outside it, the only way to
 * the value is the nav_gift accessor, which builds it on first read.
 */
private val nav_gift_delegate: Lazy<DrawableResource> = lazy {
      DrawableResource(
        id = "drawable:nav_gift",
        items = setOf(
          ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/nav_gift.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/nav_gift.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/nav_gift.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/nav_gift.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/nav_gift.webp", -1, -1),
        ),
      )
    }

/**
 * The id "drawable:nav_gift_s" is distinct from "drawable:nav_gift". Both resources can therefore
 * sit in the map together under their own keys.
 */
private val nav_gift_s_delegate: Lazy<DrawableResource> = lazy {
      DrawableResource(
        id = "drawable:nav_gift_s",
        items = setOf(
          ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/nav_gift_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/nav_gift_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/nav_gift_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/nav_gift_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/nav_gift_s.webp", -1, -1),
        ),
      )
    }

/**
 * Because the Lazy is a named value, code in this file could call isInitialized() on it to see
 * whether nav_home has been built, without forcing it.
 */
private val nav_home_delegate: Lazy<DrawableResource> = lazy {
      DrawableResource(
        id = "drawable:nav_home",
        items = setOf(
          ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/nav_home.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/nav_home.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/nav_home.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/nav_home.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/nav_home.webp", -1, -1),
        ),
      )
    }

/**
 * nav_home_s follows the same named-delegate form. Its files are the nav_home_s.webp entries in
 * each density folder.
 */
private val nav_home_s_delegate: Lazy<DrawableResource> = lazy {
      DrawableResource(
        id = "drawable:nav_home_s",
        items = setOf(
          ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/nav_home_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/nav_home_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/nav_home_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/nav_home_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/nav_home_s.webp", -1, -1),
        ),
      )
    }

/**
 * "by" works with a Lazy here because Kotlin provides getValue for Lazy. The first read of
 * lottery_lose runs lottery_lose_delegate's initializer, and later reads return the same instance.
 */
public val Res.drawable.lottery_lose: DrawableResource by lottery_lose_delegate

/**
 * lottery_win reads through its own delegate, so reading lottery_lose does not build it.
 */
public val Res.drawable.lottery_win: DrawableResource by lottery_win_delegate

/**
 * The accessor adds no logic of its own. Changing how nav_gift is built means editing
 * nav_gift_delegate above.
 */
public val Res.drawable.nav_gift: DrawableResource by nav_gift_delegate

/**
 * Each accessor must point at the delegate of the same name. Pointing nav_gift_s at
 * nav_gift_delegate would compile and quietly return the wrong image set.
 */
public val Res.drawable.nav_gift_s: DrawableResource by nav_gift_s_delegate

/**
 * nav_home is exposed on Res.drawable like every other resource, so callers cannot tell it apart
 * from the lazily declared accessors above.
 */
public val Res.drawable.nav_home: DrawableResource by nav_home_delegate

/**
 * This is the last accessor declared here. The function below reads it through this property.
 */
public val Res.drawable.nav_home_s: DrawableResource by nav_home_s_delegate

// Registers every drawable of this group in the map under its resource name.
@InternalResourceApi
public fun _collectCommonMainDrawable1Resources(map: MutableMap<String, DrawableResource>) {
  // Each put first reads the accessor, which forces that resource's lazy value. The put then
  // replaces any value already stored under the same key. The function never reads, removes or
  // clears entries, so keys added earlier under other names stay in the map.
  map.put("ic_library_search_book", Res.drawable.ic_library_search_book)
  map.put("ic_library_show_card", Res.drawable.ic_library_show_card)
  map.put("ic_logo_h", Res.drawable.ic_logo_h)
  map.put("ic_magnifier", Res.drawable.ic_magnifier)
  map.put("ic_mail_add", Res.drawable.ic_mail_add)
  map.put("ic_mail_record", Res.drawable.ic_mail_record)
  map.put("ic_mail_reply", Res.drawable.ic_mail_reply)
  map.put("ic_map", Res.drawable.ic_map)
  map.put("ic_marker", Res.drawable.ic_marker)
  map.put("ic_marker_s", Res.drawable.ic_marker_s)
  map.put("ic_member_advance", Res.drawable.ic_member_advance)
  map.put("ic_member_car_plate", Res.drawable.ic_member_car_plate)
  map.put("ic_member_card", Res.drawable.ic_member_card)
  map.put("ic_member_carrier", Res.drawable.ic_member_carrier)
  map.put("ic_member_coupon", Res.drawable.ic_member_coupon)
  map.put("ic_member_logout", Res.drawable.ic_member_logout)
  map.put("ic_minus", Res.drawable.ic_minus)
  map.put("ic_more", Res.drawable.ic_more)
  map.put("ic_my_location", Res.drawable.ic_my_location)
  map.put("ic_navigation", Res.drawable.ic_navigation)
  map.put("ic_next", Res.drawable.ic_next)
  map.put("ic_no_see", Res.drawable.ic_no_see)
  map.put("ic_notice", Res.drawable.ic_notice)
  map.put("ic_parking_available", Res.drawable.ic_parking_available)
  map.put("ic_parking_disable", Res.drawable.ic_parking_disable)
  map.put("ic_parking_marker", Res.drawable.ic_parking_marker)
  map.put("ic_parking_used", Res.drawable.ic_parking_used)
  map.put("ic_pay_fail", Res.drawable.ic_pay_fail)
  map.put("ic_pay_success", Res.drawable.ic_pay_success)
  map.put("ic_pet_card", Res.drawable.ic_pet_card)
  map.put("ic_pet_card_info", Res.drawable.ic_pet_card_info)
  // ic_pet_news is the first key here whose accessor is declared at the top of this file. From
  // here to ic_store_map, each put corresponds to one of the blocks above.
  map.put("ic_pet_news", Res.drawable.ic_pet_news)
  map.put("ic_pet_notice", Res.drawable.ic_pet_notice)
  map.put("ic_pet_register_info", Res.drawable.ic_pet_register_info)
  map.put("ic_pin", Res.drawable.ic_pin)
  map.put("ic_plus", Res.drawable.ic_plus)
  map.put("ic_pregnancy_maintain", Res.drawable.ic_pregnancy_maintain)
  map.put("ic_progress_check", Res.drawable.ic_progress_check)
  map.put("ic_push", Res.drawable.ic_push)
  map.put("ic_qr", Res.drawable.ic_qr)
  map.put("ic_read_check", Res.drawable.ic_read_check)
  map.put("ic_refresh", Res.drawable.ic_refresh)
  map.put("ic_scan", Res.drawable.ic_scan)
  map.put("ic_school", Res.drawable.ic_school)
  map.put("ic_search", Res.drawable.ic_search)
  map.put("ic_search_filter", Res.drawable.ic_search_filter)
  map.put("ic_see", Res.drawable.ic_see)
  // The compact-form resources start at ic_set_pay_pwd. Their keys must match their accessor names
  // just as the positional-form ones do.
  map.put("ic_set_pay_pwd", Res.drawable.ic_set_pay_pwd)
  map.put("ic_setting_personal", Res.drawable.ic_setting_personal)
  map.put("ic_setting_problem", Res.drawable.ic_setting_problem)
  map.put("ic_setting_qa", Res.drawable.ic_setting_qa)
  map.put("ic_setting_tutorial", Res.drawable.ic_setting_tutorial)
  map.put("ic_share", Res.drawable.ic_share)
  map.put("ic_step_cell", Res.drawable.ic_step_cell)
  map.put("ic_step_distance", Res.drawable.ic_step_distance)
  map.put("ic_step_goal", Res.drawable.ic_step_goal)
  map.put("ic_step_kcal", Res.drawable.ic_step_kcal)
  map.put("ic_step_lottery", Res.drawable.ic_step_lottery)
  map.put("ic_step_record", Res.drawable.ic_step_record)
  map.put("ic_step_today", Res.drawable.ic_step_today)
  // The ic_store keys follow the same rule. For example, "ic_store_list" maps to the object whose
  // id is "drawable:ic_store_list".
  map.put("ic_store_list", Res.drawable.ic_store_list)
  map.put("ic_store_location", Res.drawable.ic_store_location)
  map.put("ic_store_map", Res.drawable.ic_store_map)
  map.put("ic_store_phone", Res.drawable.ic_store_phone)
  map.put("ic_store_platform", Res.drawable.ic_store_platform)
  map.put("ic_store_recycle", Res.drawable.ic_store_recycle)
  map.put("ic_store_web", Res.drawable.ic_store_web)
  map.put("ic_success", Res.drawable.ic_success)
  map.put("ic_tab_arrow", Res.drawable.ic_tab_arrow)
  map.put("ic_thumbnail_close", Res.drawable.ic_thumbnail_close)
  map.put("ic_torch", Res.drawable.ic_torch)
  map.put("ic_transfer_receive", Res.drawable.ic_transfer_receive)
  map.put("ic_transfer_send", Res.drawable.ic_transfer_send)
  map.put("ic_transfer_share", Res.drawable.ic_transfer_share)
  map.put("ic_trash", Res.drawable.ic_trash)
  map.put("ic_verify_email", Res.drawable.ic_verify_email)
  map.put("ic_verify_phone", Res.drawable.ic_verify_phone)
  map.put("ic_voucher_pay", Res.drawable.ic_voucher_pay)
  map.put("ic_voucher_qrcode", Res.drawable.ic_voucher_qrcode)
  map.put("ic_wallet_qr", Res.drawable.ic_wallet_qr)
  map.put("ic_wallet_record", Res.drawable.ic_wallet_record)
  map.put("ic_wallet_scan", Res.drawable.ic_wallet_scan)
  map.put("ic_wallet_transfer", Res.drawable.ic_wallet_transfer)
  map.put("ic_wallet_wait", Res.drawable.ic_wallet_wait)
  map.put("ic_warning", Res.drawable.ic_warning)
  map.put("ic_webphone", Res.drawable.ic_webphone)
  // The keys run in ascending character order. A call that already holds all 100 names in this
  // list ends up with 100 distinct keys after this function, because no key here appears twice.
  map.put("kv_mailbox", Res.drawable.kv_mailbox)
  map.put("kv_prize", Res.drawable.kv_prize)
  map.put("launch_bg", Res.drawable.launch_bg)
  map.put("launch_icon", Res.drawable.launch_icon)
  map.put("library_card_bg", Res.drawable.library_card_bg)
  map.put("library_card_kv", Res.drawable.library_card_kv)
  map.put("library_kv", Res.drawable.library_kv)
  map.put("logo_ntp_gov", Res.drawable.logo_ntp_gov)
  // This put is the first read that forces lottery_lose_delegate, unless lottery_lose was read
  // before the call.
  map.put("lottery_lose", Res.drawable.lottery_lose)
  map.put("lottery_win", Res.drawable.lottery_win)
  map.put("nav_gift", Res.drawable.nav_gift)
  map.put("nav_gift_s", Res.drawable.nav_gift_s)
  map.put("nav_home", Res.drawable.nav_home)
  // The final put, for nav_home_s, forces the last named delegate. The call then returns with no
  // value; its only effect is on the map it was given.
  map.put("nav_home_s", Res.drawable.nav_home_s)
}
