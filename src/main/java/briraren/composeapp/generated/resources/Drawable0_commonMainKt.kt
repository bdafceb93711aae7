/*
 * Declares one lazily built DrawableResource per image as an extension property on Res.drawable,
 * which the import alias Drawable also names, and ends with a function that copies those
 * properties into a map keyed by name. Each resource pairs an id of the form "drawable:<name>"
 * with a set of ResourceItems: five webp files, one per density from MDPI to XXXHDPI, or, for
 * compose_multiplatform, a single XML file with no qualifier. Nothing is built until a property is
 * first read, and the collector reads every property it lists, so one call to it builds them all.
 * The file-level opt-in covers every declaration that touches InternalResourceApi types.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import briraren.composeapp.generated.resources.Res.drawable as Drawable
import kotlin.Lazy
import kotlin.collections.setOf
import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Root directory of the packaged compose resources
private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

/**
 * lazy uses synchronized initialization by default, so the first read of this property builds the
 * DrawableResource once, even with concurrent readers, and every later read returns that same
 * instance. The MD prefix expands each path: for HDPI, MD plus "drawable-hdpi/bg_mail_add.webp"
 * gives composeResources/briraren.composeapp.generated.resources/drawable-hdpi/bg_mail_add.webp.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.bg_mail_add: DrawableResource by lazy { DrawableResource("drawable:bg_mail_add", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/bg_mail_add.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/bg_mail_add.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/bg_mail_add.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/bg_mail_add.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/bg_mail_add.webp", -1, -1),
)) }

/**
 * The stem bg_mail_record is spelled six times, once in the id and once in each path, with nothing
 * tying them together. Renaming the image means editing all six strings and the matching key in
 * the collector at the end of the file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.bg_mail_record: DrawableResource by lazy { DrawableResource("drawable:bg_mail_record", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/bg_mail_record.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/bg_mail_record.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/bg_mail_record.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/bg_mail_record.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/bg_mail_record.webp", -1, -1),
)) }

/**
 * Each of the five items carries exactly one DensityQualifier and no unqualified item is listed,
 * so the resource reader has only these density variants to choose from for circle_back. Adding a
 * file in a plain drawable/ folder would need a sixth item with an empty qualifier set.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.circle_back: DrawableResource by lazy { DrawableResource("drawable:circle_back", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/circle_back.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/circle_back.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/circle_back.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/circle_back.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/circle_back.webp", -1, -1),
)) }

/**
 * The qualifier and the folder name in the path are set independently, so they must be changed as
 * a pair: XHDPI belongs with drawable-xhdpi and XXHDPI with drawable-xxhdpi. A qualifier that
 * disagrees with its folder would hand one density the file made for another.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.circle_share: DrawableResource by lazy { DrawableResource("drawable:circle_share", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/circle_share.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/circle_share.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/circle_share.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/circle_share.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/circle_share.webp", -1, -1),
)) }

/**
 * This is the only resource here whose set holds one item with an empty qualifier set, so the same
 * XML file answers for every screen density. The file is named compose-multiplatform.xml with a
 * hyphen, while the id and property use compose_multiplatform with an underscore, so the id cannot
 * be derived by copying the file name.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.compose_multiplatform: DrawableResource by lazy { DrawableResource("drawable:compose_multiplatform", setOf(
    ResourceItem(setOf(), "${MD}drawable/compose-multiplatform.xml", -1, -1),
)) }

/**
 * Declared internal, so only code in the same module can read it. The ic_bio_face through
 * ic_currency_exchange properties further down are public instead, while building the same kind of
 * DrawableResource.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.deco_bulletin: DrawableResource by lazy { DrawableResource("drawable:deco_bulletin", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/deco_bulletin.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/deco_bulletin.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/deco_bulletin.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/deco_bulletin.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/deco_bulletin.webp", -1, -1),
)) }

/**
 * Until something reads Res.drawable.deco_home_bg, including the collector at the end of the file,
 * this block has not run and none of its five ResourceItems or interpolated path strings have been
 * built.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.deco_home_bg: DrawableResource by lazy { DrawableResource("drawable:deco_home_bg", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/deco_home_bg.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/deco_home_bg.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/deco_home_bg.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/deco_home_bg.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/deco_home_bg.webp", -1, -1),
)) }

/**
 * Worked path for the densest variant: MD followed by "drawable-xxxhdpi/deco_home_divider.webp"
 * yields
 * composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/deco_home_divider.webp.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.deco_home_divider: DrawableResource by lazy { DrawableResource("drawable:deco_home_divider", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/deco_home_divider.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/deco_home_divider.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/deco_home_divider.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/deco_home_divider.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/deco_home_divider.webp", -1, -1),
)) }

/**
 * If the block throws, lazy stores no value, so the next read of default_member_avatar runs the
 * block again rather than rethrowing a cached error.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.default_member_avatar: DrawableResource by lazy { DrawableResource("drawable:default_member_avatar", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/default_member_avatar.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/default_member_avatar.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/default_member_avatar.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/default_member_avatar.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/default_member_avatar.webp", -1, -1),
)) }

/**
 * items is a set of five ResourceItems, each built from its own one-element qualifier set. The id
 * and this set are the only two arguments passed to DrawableResource here.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.default_product: DrawableResource by lazy { DrawableResource("drawable:default_product", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/default_product.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/default_product.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/default_product.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/default_product.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/default_product.webp", -1, -1),
)) }

/**
 * The trailing -1, -1 pair is passed unchanged to every ResourceItem in this file, so items differ
 * only in their qualifier set and path.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.empty_bookmark: DrawableResource by lazy { DrawableResource("drawable:empty_bookmark", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/empty_bookmark.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/empty_bookmark.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/empty_bookmark.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/empty_bookmark.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/empty_bookmark.webp", -1, -1),
)) }

/**
 * Like every webp resource in this file, empty_member_card covers five density buckets: MDPI,
 * HDPI, XHDPI, XXHDPI and XXXHDPI, each in a folder named drawable- followed by the lower-case
 * density.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.empty_member_card: DrawableResource by lazy { DrawableResource("drawable:empty_member_card", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/empty_member_card.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/empty_member_card.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/empty_member_card.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/empty_member_card.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/empty_member_card.webp", -1, -1),
)) }

/**
 * The collector stores this value under the key "empty_record", which is the id
 * "drawable:empty_record" with its "drawable:" prefix removed.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.empty_record: DrawableResource by lazy { DrawableResource("drawable:empty_record", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/empty_record.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/empty_record.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/empty_record.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/empty_record.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/empty_record.webp", -1, -1),
)) }

/**
 * All five paths end in .webp, so converting the image to another format means changing the
 * extension in every path, not just one.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.empty_search: DrawableResource by lazy { DrawableResource("drawable:empty_search", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/empty_search.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/empty_search.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/empty_search.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/empty_search.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/empty_search.webp", -1, -1),
)) }

/**
 * Reads after the first one are cheap, since the lazy delegate returns its stored DrawableResource
 * without rebuilding the set or the interpolated paths.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.empty_voucher: DrawableResource by lazy { DrawableResource("drawable:empty_voucher", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/empty_voucher.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/empty_voucher.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/empty_voucher.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/empty_voucher.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/empty_voucher.webp", -1, -1),
)) }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.event_received_tag: DrawableResource by lazy { DrawableResource("drawable:event_received_tag", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/event_received_tag.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/event_received_tag.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/event_received_tag.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/event_received_tag.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/event_received_tag.webp", -1, -1),
)) }

/**
 * This is the last declaration that builds its paths from MD. The ones below write the root out in
 * full, so a change to MD reaches only bg_mail_add through event_success_kv.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.event_success_kv: DrawableResource by lazy { DrawableResource("drawable:event_success_kv", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/event_success_kv.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/event_success_kv.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/event_success_kv.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/event_success_kv.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/event_success_kv.webp", -1, -1),
)) }

// Lazily created drawable resources, each listing its density-specific webp files.

private val ic_bio_faceDelegate: Lazy<DrawableResource> = lazy {
  // Passes id and items by name, filling the same two constructor parameters that the positional
  // calls above fill in order. Paths here spell out
  // composeResources/briraren.composeapp.generated.resources/ instead of using MD, so moving the
  // resource root means editing these literals as well as MD.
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
 * Delegating to ic_bio_faceDelegate makes each read call getValue on that Lazy, which returns its
 * cached DrawableResource. Drawable.ic_bio_face and Res.drawable.ic_bio_face name the same
 * receiver under its alias, so they yield one shared instance. Unlike the properties above, this
 * one is public.
 */
public val Drawable.ic_bio_face: DrawableResource by ic_bio_faceDelegate

/**
 * Holding the Lazy in a private top-level val keeps the delegate itself out of reach of other
 * files. Only the built DrawableResource is exposed, through the public property below it.
 */
private val ic_bio_fingerprintDelegate: Lazy<DrawableResource> = lazy {
  // Builds the resource whose id is "drawable:ic_bio_fingerprint"; the collector later stores it
  // under the key "ic_bio_fingerprint".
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
 * Public extension declared through the alias Drawable. The collector reads it as
 * Res.drawable.ic_bio_fingerprint, which resolves to this same property.
 */
public val Drawable.ic_bio_fingerprint: DrawableResource by ic_bio_fingerprintDelegate

/**
 * The block runs on the first read of Drawable.ic_camera and, once it returns normally, never
 * again.
 */
private val ic_cameraDelegate: Lazy<DrawableResource> = lazy {
  // Example path for the lowest density listed:
  // composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_camera.webp, tagged
  // with DensityQualifier.MDPI.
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

public val Drawable.ic_camera: DrawableResource by ic_cameraDelegate

/**
 * First of five ic_circle_check_ variants: blue, gray, green, line and white. Each is a separate
 * Lazy with its own five webp files, so reading one colour never builds the others.
 */
private val ic_circle_check_blueDelegate: Lazy<DrawableResource> = lazy {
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
 * Public accessor for the blue variant; reading it builds only the value of
 * ic_circle_check_blueDelegate.
 */
public val Drawable.ic_circle_check_blue: DrawableResource by ic_circle_check_blueDelegate

private val ic_circle_check_grayDelegate: Lazy<DrawableResource> = lazy {
  // Builds the gray variant. Its five paths differ from the blue variant's only in the final file
  // name; the folders and qualifiers are the same.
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

public val Drawable.ic_circle_check_gray: DrawableResource by ic_circle_check_grayDelegate

/**
 * Same layout as the blue and gray variants, differing only in the stem ic_circle_check_green
 * within the id and all five paths.
 */
private val ic_circle_check_greenDelegate: Lazy<DrawableResource> = lazy {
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
 * Public accessor for the green variant, returning the instance that ic_circle_check_greenDelegate
 * cached on first read.
 */
public val Drawable.ic_circle_check_green: DrawableResource by ic_circle_check_greenDelegate

/**
 * The by clause below names this val, so renaming the delegate also requires updating that clause,
 * or the property no longer compiles.
 */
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

public val Drawable.ic_circle_check_line: DrawableResource by ic_circle_check_lineDelegate

/**
 * Last of the check-mark variants; its id "drawable:ic_circle_check_white" becomes the collector
 * key "ic_circle_check_white".
 */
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
 * The collector reads Res.drawable.ic_circle_check_white by this exact name, so renaming the
 * property alone would break that read.
 */
public val Drawable.ic_circle_check_white: DrawableResource by ic_circle_check_whiteDelegate

/**
 * ic_clear_input follows the same pattern: a private Lazy that builds five density items, read
 * through a public property.
 */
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

/**
 * Accessor read by the collector and stored under the key "ic_clear_input".
 */
public val Drawable.ic_clear_input: DrawableResource by ic_clear_inputDelegate

/**
 * Density example: the item tagged XXHDPI points at drawable-xxhdpi/ic_close.webp under the shared
 * root.
 */
private val ic_closeDelegate: Lazy<DrawableResource> = lazy {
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
 * Public read path for ic_close; every read returns the instance that ic_closeDelegate built on
 * the first one.
 */
public val Drawable.ic_close: DrawableResource by ic_closeDelegate

/**
 * The five items are held in a set, so each must differ from the others; here they differ in both
 * qualifier and path.
 */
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

public val Drawable.ic_coin: DrawableResource by ic_coinDelegate

private val ic_copyDelegate: Lazy<DrawableResource> = lazy {
  // Builds the ic_copy resource. Like its neighbours, it lists no unqualified item, so only the
  // five density folders are referenced.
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

public val Drawable.ic_copy: DrawableResource by ic_copyDelegate

/**
 * If building this set throws, ic_couponDelegate stays uninitialized and the next read of
 * Drawable.ic_coupon tries again.
 */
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

public val Drawable.ic_coupon: DrawableResource by ic_couponDelegate

private val ic_cryingDelegate: Lazy<DrawableResource> = lazy {
  // Five items for ic_crying, one per density bucket from MDPI to XXXHDPI, all webp files under
  // the shared root.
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

public val Drawable.ic_crying: DrawableResource by ic_cryingDelegate

/**
 * Last of the named-delegate group. The declarations after it return to internal properties with
 * lazy written inline.
 */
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

/**
 * Public accessor that closes this group. The collector still reaches it through Res.drawable,
 * which the alias Drawable names.
 */
public val Drawable.ic_currency_exchange: DrawableResource by ic_currency_exchangeDelegate

// Lazily created icon drawables from ic_image_library through ic_library_cancel,
// each listing its file for every screen density.

internal val Res.drawable.ic_image_library: DrawableResource by
    lazy { DrawableResource("drawable:ic_image_library", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_image_library.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_image_library.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_image_library.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_image_library.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_image_library.webp", -1, -1),
    ))
  }

internal val Res.drawable.ic_info: DrawableResource by
    lazy { DrawableResource("drawable:ic_info", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_info.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_info.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_info.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_info.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_info.webp", -1, -1),
    ))
  }

/**
 * Path example: the HDPI item maps to
 * composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_input_scan.webp.
 */
internal val Res.drawable.ic_input_scan: DrawableResource by
    lazy { DrawableResource("drawable:ic_input_scan", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_input_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_input_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_input_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_input_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_input_scan.webp", -1, -1),
    ))
  }

/**
 * First of six ic_invoice_ resources: donate, enter, list, scan, search and unit. Each keeps its
 * own lazy, so reading one leaves the others unbuilt.
 */
internal val Res.drawable.ic_invoice_donate: DrawableResource by
    lazy { DrawableResource("drawable:ic_invoice_donate", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_invoice_donate.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_invoice_donate.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_invoice_donate.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_invoice_donate.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_invoice_donate.webp", -1, -1),
    ))
  }

/**
 * The collector key for this value is "ic_invoice_enter", the id without its "drawable:" prefix.
 */
internal val Res.drawable.ic_invoice_enter: DrawableResource by
    lazy { DrawableResource("drawable:ic_invoice_enter", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_invoice_enter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_invoice_enter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_invoice_enter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_invoice_enter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_invoice_enter.webp", -1, -1),
    ))
  }

/**
 * Every path runs through a folder named briraren.composeapp.generated.resources, which repeats
 * the package name. Moving the package without moving that folder leaves these strings pointing at
 * the old location.
 */
internal val Res.drawable.ic_invoice_list: DrawableResource by
    lazy { DrawableResource("drawable:ic_invoice_list", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_invoice_list.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_invoice_list.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_invoice_list.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_invoice_list.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_invoice_list.webp", -1, -1),
    ))
  }

/**
 * Internal visibility limits reads of ic_invoice_scan to this module, unlike the public ic_ group
 * declared with named delegates.
 */
internal val Res.drawable.ic_invoice_scan: DrawableResource by
    lazy { DrawableResource("drawable:ic_invoice_scan", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_invoice_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_invoice_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_invoice_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_invoice_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_invoice_scan.webp", -1, -1),
    ))
  }

/**
 * Built on first read and then cached by the synchronized lazy, so concurrent first reads still
 * produce a single DrawableResource.
 */
internal val Res.drawable.ic_invoice_search: DrawableResource by
    lazy { DrawableResource("drawable:ic_invoice_search", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_invoice_search.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_invoice_search.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_invoice_search.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_invoice_search.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_invoice_search.webp", -1, -1),
    ))
  }

/**
 * Last of the ic_invoice_ group; like the others, it lists five webp items and no unqualified
 * fallback.
 */
internal val Res.drawable.ic_invoice_unit: DrawableResource by
    lazy { DrawableResource("drawable:ic_invoice_unit", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_invoice_unit.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_invoice_unit.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_invoice_unit.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_invoice_unit.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_invoice_unit.webp", -1, -1),
    ))
  }

/**
 * First of six ic_library_ declarations, running from add_bookmark through cancel in ascending
 * name order.
 */
internal val Res.drawable.ic_library_add_bookmark: DrawableResource by
    lazy { DrawableResource("drawable:ic_library_add_bookmark", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_add_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_add_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_add_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_add_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_add_bookmark.webp", -1, -1),
    ))
  }

/**
 * The stem ic_library_book_borrow differs from ic_library_bookmark and ic_library_borrowing by
 * only a few characters. A typo in any of its six strings could point at a neighbouring image's
 * files, or at none.
 */
internal val Res.drawable.ic_library_book_borrow: DrawableResource by
    lazy { DrawableResource("drawable:ic_library_book_borrow", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_book_borrow.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_book_borrow.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_book_borrow.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_book_borrow.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_book_borrow.webp", -1, -1),
    ))
  }

/**
 * Holds the same five density items as its neighbours; its collector key is "ic_library_bookmark".
 */
internal val Res.drawable.ic_library_bookmark: DrawableResource by
    lazy { DrawableResource("drawable:ic_library_bookmark", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_bookmark.webp", -1, -1),
    ))
  }

/**
 * Each ic_library_ value is independent: reading ic_library_borrowing builds only its own five
 * items.
 */
internal val Res.drawable.ic_library_borrowing: DrawableResource by
    lazy { DrawableResource("drawable:ic_library_borrowing", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_borrowing.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_borrowing.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_borrowing.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_borrowing.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_borrowing.webp", -1, -1),
    ))
  }

/**
 * ic_library_can_pick_up sorts before ic_library_cancel because the underscore precedes the letter
 * c. It is declared first here, and the collector puts it into the map in the same order.
 */
internal val Res.drawable.ic_library_can_pick_up: DrawableResource by
    lazy { DrawableResource("drawable:ic_library_can_pick_up", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_can_pick_up.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_can_pick_up.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_can_pick_up.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_can_pick_up.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_can_pick_up.webp", -1, -1),
    ))
  }

/**
 * This is the last property in the file. Every DrawableResource declared above appears among the
 * keys the collector writes.
 */
internal val Res.drawable.ic_library_cancel: DrawableResource by
    lazy { DrawableResource("drawable:ic_library_cancel", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_cancel.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_cancel.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_cancel.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_cancel.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_cancel.webp", -1, -1),
    ))
  }

/**
 * Annotated with InternalResourceApi itself, so any caller must opt in or carry the annotation
 * too. It writes into the map it is given and returns nothing. It neither clears the map nor
 * checks for existing keys, so entries under other keys survive and an existing entry under a
 * listed key is replaced.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Each key is the id with "drawable:" dropped: "bg_mail_add" maps to the resource with id
  // "drawable:bg_mail_add". Reading each property runs its lazy block if it has not run yet, so
  // after the call every listed resource exists and further reads reuse those instances.
  map.put("bg_mail_add", Res.drawable.bg_mail_add)
  map.put("bg_mail_record", Res.drawable.bg_mail_record)
  map.put("circle_back", Res.drawable.circle_back)
  map.put("circle_share", Res.drawable.circle_share)
  // Stores the one-item XML resource. Looking up "compose_multiplatform" in the map yields a
  // resource with an empty qualifier set rather than five density variants.
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
  map.put("deco_bulletin", Res.drawable.deco_bulletin)
  map.put("deco_home_bg", Res.drawable.deco_home_bg)
  map.put("deco_home_divider", Res.drawable.deco_home_divider)
  map.put("default_member_avatar", Res.drawable.default_member_avatar)
  map.put("default_product", Res.drawable.default_product)
  map.put("empty_bookmark", Res.drawable.empty_bookmark)
  map.put("empty_member_card", Res.drawable.empty_member_card)
  map.put("empty_record", Res.drawable.empty_record)
  map.put("empty_search", Res.drawable.empty_search)
  map.put("empty_voucher", Res.drawable.empty_voucher)
  map.put("event_received_tag", Res.drawable.event_received_tag)
  map.put("event_success_kv", Res.drawable.event_success_kv)
  // Keys run in ascending order throughout, so the home_ entries sit between event_success_kv and
  // ic_add_btn. Put order affects the result only if a key repeats, in which case the later put
  // wins.
  map.put("home_fee", Res.drawable.home_fee)
  map.put("home_func_apply", Res.drawable.home_func_apply)
  map.put("home_func_bind", Res.drawable.home_func_bind)
  map.put("home_func_bus", Res.drawable.home_func_bus)
  map.put("home_func_call", Res.drawable.home_func_call)
  map.put("home_func_carbon", Res.drawable.home_func_carbon)
  map.put("home_func_garbage", Res.drawable.home_func_garbage)
  map.put("home_func_helper", Res.drawable.home_func_helper)
  map.put("home_func_hospital", Res.drawable.home_func_hospital)
  map.put("home_func_invoice", Res.drawable.home_func_invoice)
  map.put("home_func_library", Res.drawable.home_func_library)
  map.put("home_func_more", Res.drawable.home_func_more)
  map.put("home_func_parking", Res.drawable.home_func_parking)
  map.put("home_func_pet", Res.drawable.home_func_pet)
  map.put("home_func_pregnancy", Res.drawable.home_func_pregnancy)
  map.put("home_func_purchase", Res.drawable.home_func_purchase)
  map.put("home_func_serial", Res.drawable.home_func_serial)
  map.put("home_func_transfer", Res.drawable.home_func_transfer)
  map.put("home_func_web", Res.drawable.home_func_web)
  map.put("home_ntp_bg", Res.drawable.home_ntp_bg)
  map.put("ic_add_btn", Res.drawable.ic_add_btn)
  map.put("ic_advanced_member", Res.drawable.ic_advanced_member)
  map.put("ic_angle_down", Res.drawable.ic_angle_down)
  map.put("ic_angle_right", Res.drawable.ic_angle_right)
  map.put("ic_apple_health", Res.drawable.ic_apple_health)
  map.put("ic_arrow_down", Res.drawable.ic_arrow_down)
  map.put("ic_arrow_right", Res.drawable.ic_arrow_right)
  map.put("ic_attachment_file", Res.drawable.ic_attachment_file)
  map.put("ic_back", Res.drawable.ic_back)
  map.put("ic_bind_refresh", Res.drawable.ic_bind_refresh)
  map.put("ic_bind_setting", Res.drawable.ic_bind_setting)
  map.put("ic_bind_swap", Res.drawable.ic_bind_swap)
  // The key "ic_bio_face" reads the public property through Res.drawable, the same receiver that
  // the declaration above names as Drawable.
  map.put("ic_bio_face", Res.drawable.ic_bio_face)
  map.put("ic_bio_fingerprint", Res.drawable.ic_bio_fingerprint)
  map.put("ic_camera", Res.drawable.ic_camera)
  map.put("ic_circle_check_blue", Res.drawable.ic_circle_check_blue)
  map.put("ic_circle_check_gray", Res.drawable.ic_circle_check_gray)
  map.put("ic_circle_check_green", Res.drawable.ic_circle_check_green)
  map.put("ic_circle_check_line", Res.drawable.ic_circle_check_line)
  map.put("ic_circle_check_white", Res.drawable.ic_circle_check_white)
  map.put("ic_clear_input", Res.drawable.ic_clear_input)
  map.put("ic_close", Res.drawable.ic_close)
  map.put("ic_coin", Res.drawable.ic_coin)
  map.put("ic_copy", Res.drawable.ic_copy)
  map.put("ic_coupon", Res.drawable.ic_coupon)
  map.put("ic_crying", Res.drawable.ic_crying)
  map.put("ic_currency_exchange", Res.drawable.ic_currency_exchange)
  map.put("ic_current_location", Res.drawable.ic_current_location)
  map.put("ic_distance", Res.drawable.ic_distance)
  map.put("ic_edit", Res.drawable.ic_edit)
  map.put("ic_event_serial", Res.drawable.ic_event_serial)
  map.put("ic_exchange_down", Res.drawable.ic_exchange_down)
  map.put("ic_failed", Res.drawable.ic_failed)
  map.put("ic_feature_deco", Res.drawable.ic_feature_deco)
  map.put("ic_fee_fine", Res.drawable.ic_fee_fine)
  map.put("ic_fee_parking", Res.drawable.ic_fee_parking)
  map.put("ic_fee_rent", Res.drawable.ic_fee_rent)
  map.put("ic_fee_scan", Res.drawable.ic_fee_scan)
  map.put("ic_filter", Res.drawable.ic_filter)
  map.put("ic_gov", Res.drawable.ic_gov)
  map.put("ic_guest", Res.drawable.ic_guest)
  map.put("ic_health_connect", Res.drawable.ic_health_connect)
  map.put("ic_hospital_register", Res.drawable.ic_hospital_register)
  // From here through ic_library_cancel, the values come from the internal inline-lazy properties.
  // The map holds them alongside the public ones, with no distinction by visibility.
  map.put("ic_image_library", Res.drawable.ic_image_library)
  map.put("ic_info", Res.drawable.ic_info)
  map.put("ic_input_scan", Res.drawable.ic_input_scan)
  map.put("ic_invoice_donate", Res.drawable.ic_invoice_donate)
  map.put("ic_invoice_enter", Res.drawable.ic_invoice_enter)
  map.put("ic_invoice_list", Res.drawable.ic_invoice_list)
  map.put("ic_invoice_scan", Res.drawable.ic_invoice_scan)
  map.put("ic_invoice_search", Res.drawable.ic_invoice_search)
  map.put("ic_invoice_unit", Res.drawable.ic_invoice_unit)
  map.put("ic_library_add_bookmark", Res.drawable.ic_library_add_bookmark)
  map.put("ic_library_book_borrow", Res.drawable.ic_library_book_borrow)
  map.put("ic_library_bookmark", Res.drawable.ic_library_bookmark)
  map.put("ic_library_borrowing", Res.drawable.ic_library_borrowing)
  map.put("ic_library_can_pick_up", Res.drawable.ic_library_can_pick_up)
  map.put("ic_library_cancel", Res.drawable.ic_library_cancel)
  map.put("ic_library_change_library", Res.drawable.ic_library_change_library)
  map.put("ic_library_online_card", Res.drawable.ic_library_online_card)
  map.put("ic_library_remove_bookmark", Res.drawable.ic_library_remove_bookmark)
  map.put("ic_library_renew_book", Res.drawable.ic_library_renew_book)
  // Final put. When the function returns, the map holds one entry for each key written above, plus
  // whatever the caller had stored under other keys.
  map.put("ic_library_reserve_list", Res.drawable.ic_library_reserve_list)
}
