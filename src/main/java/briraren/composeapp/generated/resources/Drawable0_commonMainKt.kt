package briraren.composeapp.generated.resources

import kotlin.collections.setOf
import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Root directory of the packaged compose resources
private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

/**
 * Built on first access and then reused, so the item set is created once. Each of the five items
 * pairs one density qualifier with the file in the matching drawable-<density> folder under MD;
 * the qualifier and the folder name must change together. The -1, -1 pair leaves offset and size
 * unset, so the whole file is read rather than a slice of it.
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
 * Five density variants, MDPI through XXXHDPI with HDPI listed first. Order inside the set does
 * not affect which variant is chosen, since selection matches the qualifier against the screen
 * density.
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
 * The file stem in each path equals the accessor name, so renaming the webp files means renaming
 * the accessor and the key too.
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
 * Same five-density layout; a new density needs both a new folder under MD and a new item here.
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
 * The accessor and key use an underscore, but the packaged file is compose-multiplatform.xml, so
 * the key follows the accessor name rather than the file name. Its single item has an empty
 * qualifier set, so this one XML file serves every screen density.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.compose_multiplatform: DrawableResource by lazy { DrawableResource("drawable:compose_multiplatform", setOf(
    ResourceItem(setOf(), "${MD}drawable/compose-multiplatform.xml", -1, -1),
)) }

/**
 * The key is "drawable:" followed by the accessor name, the same scheme used by every entry in
 * this file.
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
 * Five webp variants resolved lazily; nothing is loaded until the property is first read.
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
 * Same layout as deco_home_bg, with its own files in each density folder.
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
 * Five density variants; the paths are relative to MD, not absolute.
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
 * The stem default_product matches the accessor, as with default_member_avatar.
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
 * Five density variants under the shared MD root.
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
 * Same layout as empty_bookmark, with one file per density folder.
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
 * The paths use the webp extension in every density folder; a different format would need each
 * path changed.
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
 * Five density variants resolved lazily on first read.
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
 * Same five-density layout as the other empty_ entries.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.empty_voucher: DrawableResource by lazy { DrawableResource("drawable:empty_voucher", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/empty_voucher.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/empty_voucher.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/empty_voucher.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/empty_voucher.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/empty_voucher.webp", -1, -1),
)) }

/**
 * The key and the file stem both use event_received_tag.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.event_received_tag: DrawableResource by lazy { DrawableResource("drawable:event_received_tag", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/event_received_tag.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/event_received_tag.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/event_received_tag.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/event_received_tag.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/event_received_tag.webp", -1, -1),
)) }

/**
 * Five density variants; every path starts with MD, so moving the resource root means changing
 * only that constant.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.event_success_kv: DrawableResource by lazy { DrawableResource("drawable:event_success_kv", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/event_success_kv.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/event_success_kv.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/event_success_kv.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/event_success_kv.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/event_success_kv.webp", -1, -1),
)) }
