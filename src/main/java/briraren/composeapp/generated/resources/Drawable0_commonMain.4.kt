@file:OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)

package briraren.composeapp.generated.resources

import kotlin.Lazy
import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Lazily built drawable resources for the compose logo and several library icons,
// plus extension properties on Res.drawable that return the lazily built drawables.

private val compose_multiplatform_delegate: Lazy<DrawableResource> = lazy {
      // The logo is a single XML vector with an empty qualifier set, so this one item serves every
      // screen density and there is no variant to choose between.
      DrawableResource(
            id = "drawable:compose_multiplatform",
      items = setOf(
      ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/drawable/compose-multiplatform.xml", -1, -1),
      )
    )
  }

/**
 * Nothing is built until Res.drawable.ic_library_change_library is first read. After that the same
 * DrawableResource stays in this top-level val for the rest of the process. Kotlin's default lazy
 * mode runs the block at most once, even when several threads make the first read together.
 */
private val ic_library_change_library_delegate: Lazy<DrawableResource> = lazy {
      // Each item is tagged with one density qualifier, so the resource lookup can pick the webp
      // that suits the screen density. The folder in each path (drawable-hdpi, drawable-mdpi and
      // so on) has to agree with the qualifier beside it, or a screen of that density would be
      // given an image drawn for another scale.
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
 * This uses the same five-density layout as ic_library_change_library. Adding or removing a
 * density here means adding or removing the matching drawable-* folder entry too.
 */
private val ic_library_online_card_delegate: Lazy<DrawableResource> = lazy {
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
 * The same five-density rule applies here: one webp per qualifier, with each path under the folder
 * named for its density.
 */
private val ic_library_remove_bookmark_delegate: Lazy<DrawableResource> = lazy {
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
 * This is another five-density icon. Each qualifier appears once, so the set holds five distinct
 * items.
 */
private val ic_library_renew_book_delegate: Lazy<DrawableResource> = lazy {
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
 * This follows the same five-density pattern as the other library icons. The lookup has only these
 * five variants to choose from for this drawable.
 */
private val ic_library_reserve_list_delegate: Lazy<DrawableResource> = lazy {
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
 * Each getter only forwards to its delegate's value, so no DrawableResource exists before the
 * property is first read, and every later read returns that same instance. Being internal, these
 * accessors can be used only inside this module.
 */
internal val Res.drawable.bg_mail_add: DrawableResource
  get() = bg_mail_add_delegate.value

internal val Res.drawable.bg_mail_record: DrawableResource
  get() = bg_mail_record_delegate.value

internal val Res.drawable.circle_back: DrawableResource
  get() = circle_back_delegate.value

internal val Res.drawable.circle_share: DrawableResource
  get() = circle_share_delegate.value

/**
 * The text after "drawable:" in each id repeats the property name, and the file name in each path
 * does the same. When renaming a drawable, change the property, the delegate, the id and the file
 * together so they stay matched.
 */
internal val Res.drawable.compose_multiplatform: DrawableResource
  get() = compose_multiplatform_delegate.value

internal val Res.drawable.deco_bulletin: DrawableResource
  get() = deco_bulletin_delegate.value

internal val Res.drawable.deco_home_bg: DrawableResource
  get() = deco_home_bg_delegate.value

internal val Res.drawable.deco_home_divider: DrawableResource
  get() = deco_home_divider_delegate.value

internal val Res.drawable.default_member_avatar: DrawableResource
  get() = default_member_avatar_delegate.value

internal val Res.drawable.default_product: DrawableResource
  get() = default_product_delegate.value

internal val Res.drawable.empty_bookmark: DrawableResource
  get() = empty_bookmark_delegate.value

internal val Res.drawable.empty_member_card: DrawableResource
  get() = empty_member_card_delegate.value

internal val Res.drawable.empty_record: DrawableResource
  get() = empty_record_delegate.value

internal val Res.drawable.empty_search: DrawableResource
  get() = empty_search_delegate.value

internal val Res.drawable.empty_voucher: DrawableResource
  get() = empty_voucher_delegate.value

internal val Res.drawable.event_received_tag: DrawableResource
  get() = event_received_tag_delegate.value

internal val Res.drawable.event_success_kv: DrawableResource
  get() = event_success_kv_delegate.value

internal val Res.drawable.home_fee: DrawableResource
  get() = home_fee_delegate.value

internal val Res.drawable.home_func_apply: DrawableResource
  get() = home_func_apply_delegate.value

internal val Res.drawable.home_func_bind: DrawableResource
  get() = home_func_bind_delegate.value

internal val Res.drawable.home_func_bus: DrawableResource
  get() = home_func_bus_delegate.value

internal val Res.drawable.home_func_call: DrawableResource
  get() = home_func_call_delegate.value

internal val Res.drawable.home_func_carbon: DrawableResource
  get() = home_func_carbon_delegate.value

internal val Res.drawable.home_func_garbage: DrawableResource
  get() = home_func_garbage_delegate.value

internal val Res.drawable.home_func_helper: DrawableResource
  get() = home_func_helper_delegate.value

internal val Res.drawable.home_func_hospital: DrawableResource
  get() = home_func_hospital_delegate.value

internal val Res.drawable.home_func_invoice: DrawableResource
  get() = home_func_invoice_delegate.value

internal val Res.drawable.home_func_library: DrawableResource
  get() = home_func_library_delegate.value

internal val Res.drawable.home_func_more: DrawableResource
  get() = home_func_more_delegate.value

internal val Res.drawable.home_func_parking: DrawableResource
  get() = home_func_parking_delegate.value

internal val Res.drawable.home_func_pet: DrawableResource
  get() = home_func_pet_delegate.value

internal val Res.drawable.home_func_pregnancy: DrawableResource
  get() = home_func_pregnancy_delegate.value

internal val Res.drawable.home_func_purchase: DrawableResource
  get() = home_func_purchase_delegate.value

internal val Res.drawable.home_func_serial: DrawableResource
  get() = home_func_serial_delegate.value

internal val Res.drawable.home_func_transfer: DrawableResource
  get() = home_func_transfer_delegate.value

internal val Res.drawable.home_func_web: DrawableResource
  get() = home_func_web_delegate.value

internal val Res.drawable.home_ntp_bg: DrawableResource
  get() = home_ntp_bg_delegate.value

internal val Res.drawable.ic_add_btn: DrawableResource
  get() = ic_add_btn_delegate.value

internal val Res.drawable.ic_advanced_member: DrawableResource
  get() = ic_advanced_member_delegate.value

internal val Res.drawable.ic_angle_down: DrawableResource
  get() = ic_angle_down_delegate.value

internal val Res.drawable.ic_angle_right: DrawableResource
  get() = ic_angle_right_delegate.value

internal val Res.drawable.ic_apple_health: DrawableResource
  get() = ic_apple_health_delegate.value

internal val Res.drawable.ic_arrow_down: DrawableResource
  get() = ic_arrow_down_delegate.value

internal val Res.drawable.ic_arrow_right: DrawableResource
  get() = ic_arrow_right_delegate.value

internal val Res.drawable.ic_attachment_file: DrawableResource
  get() = ic_attachment_file_delegate.value

internal val Res.drawable.ic_back: DrawableResource
  get() = ic_back_delegate.value

internal val Res.drawable.ic_bind_refresh: DrawableResource
  get() = ic_bind_refresh_delegate.value

internal val Res.drawable.ic_bind_setting: DrawableResource
  get() = ic_bind_setting_delegate.value

internal val Res.drawable.ic_bind_swap: DrawableResource
  get() = ic_bind_swap_delegate.value

internal val Res.drawable.ic_bio_face: DrawableResource
  get() = ic_bio_face_delegate.value

internal val Res.drawable.ic_bio_fingerprint: DrawableResource
  get() = ic_bio_fingerprint_delegate.value

internal val Res.drawable.ic_camera: DrawableResource
  get() = ic_camera_delegate.value

internal val Res.drawable.ic_circle_check_blue: DrawableResource
  get() = ic_circle_check_blue_delegate.value

internal val Res.drawable.ic_circle_check_gray: DrawableResource
  get() = ic_circle_check_gray_delegate.value

internal val Res.drawable.ic_circle_check_green: DrawableResource
  get() = ic_circle_check_green_delegate.value
