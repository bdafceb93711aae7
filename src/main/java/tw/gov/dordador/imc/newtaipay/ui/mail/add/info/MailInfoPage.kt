/*
 * Renders the form for composing a new mail and posting its images, as a Compose screen driven by
 * a shared MailAddViewModel. Field text and error flags live on the view model. Navigating to the
 * category, place and content screens, going back and sending are all passed to the caller as
 * MailInfoActionType values through the action callback. Camera captures and gallery picks are
 * appended to viewModel.uploadImageList, and that list drives both the thumbnail grid and whether
 * the two add buttons respond. On first composition the page asks the view model for member data,
 * and the loaded profile then decides whether mobile and email can be edited. Suspending work
 * (permission requests and the delete dialog) runs on a scope tied to this composition, and
 * SectionTitle gives each field its label, optional asterisk and optional subtitle.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.model.GenderType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.input.DropDown
import tw.gov.dordador.imc.newtaipay.ui.base.input.GrayTextField
import tw.gov.dordador.imc.newtaipay.ui.base.input.NextPageDropDown
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.inputAlert
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant200
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocus
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddRoute
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddViewModel
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaType
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionManager
import tw.gov.dordador.imc.newtaipay.utils.photo.PickerType
import tw.gov.dordador.imc.newtaipay.utils.photo.rememberImageCapture
import tw.gov.dordador.imc.newtaipay.utils.photo.rememberMediaPicker
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_camera
import briraren.composeapp.generated.resources.ic_image_library
import briraren.composeapp.generated.resources.ic_thumbnail_close
import briraren.composeapp.generated.resources.empty_no_file
import briraren.composeapp.generated.resources.image_delete
import briraren.composeapp.generated.resources.input_email_title
import briraren.composeapp.generated.resources.input_identity_number_title
import briraren.composeapp.generated.resources.input_mail_category_title
import briraren.composeapp.generated.resources.input_mail_content_subtitle
import briraren.composeapp.generated.resources.input_mail_content_title
import briraren.composeapp.generated.resources.input_mail_id_number_subtitle
import briraren.composeapp.generated.resources.input_mail_place_title
import briraren.composeapp.generated.resources.input_mobile_title
import briraren.composeapp.generated.resources.input_name_placeholder
import briraren.composeapp.generated.resources.input_sender_name_title
import briraren.composeapp.generated.resources.input_sender_gender_placeholder
import briraren.composeapp.generated.resources.input_sender_gender_title
import briraren.composeapp.generated.resources.input_mail_place_placeholder
import briraren.composeapp.generated.resources.input_mail_content_placeholder
import briraren.composeapp.generated.resources.mail_add_info_hidden_hint
import briraren.composeapp.generated.resources.mail_add_title
import briraren.composeapp.generated.resources.mail_add_upload_image_subtitle
import briraren.composeapp.generated.resources.mail_add_upload_image_title
import briraren.composeapp.generated.resources.select_gallery
import briraren.composeapp.generated.resources.send_mail
import briraren.composeapp.generated.resources.take_picture

/**
 * The ExperimentalLayoutApi opt-in is needed for the FlowRow that lays out the uploaded thumbnails
 * further down.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MailInfoPage(viewModel: MailAddViewModel, action: (MailInfoActionType) -> Unit) {
    // remember keeps a single PhotoPermissionManager across recompositions, and the camera and
    // gallery buttons share it.
    val photoPermissionManager = remember { PhotoPermissionManager() }
    // Click handlers cannot call suspend functions, so the permission requests and the delete
    // dialog are launched on this scope. The scope is cancelled when MailInfoPage leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // The dialog host is read from the CompositionLocal here, at composition time, and is only
    // handed to showDeletePhotoDialog when a thumbnail's close icon is tapped.
    val customDialog = LocalCustomDialog.current
    // The capture result is nullable, and a null result leaves uploadImageList unchanged. Only a
    // non-null image is appended.
    val imageCapture = rememberImageCapture(PickerType.BOTH) { image ->
        image?.let { viewModel.uploadImageList.add(it) }
    }
    // 至多 10 張，已滿時仍至少傳入 1
    val picker =
        rememberMediaPicker(
            PickerType.BOTH,
            if (viewModel.uploadImageList.size >= 10) 1 else 10 - viewModel.uploadImageList.size
        ) {
            // The limit above is worked out from the list size at the last composition, and addAll
            // does no check of its own. For example, with 7 images the picker is built with a
            // limit of 3. With 10 images the expression gives 1 instead of 0, but the gallery
            // button no longer responds because enable is false.
            viewModel.uploadImageList.addAll(it)
        }
    // Keying on Unit makes getMemberData run once when the page enters the composition, not on
    // each recomposition. It runs again only if the page leaves and comes back. The readOnly
    // checks for mobile and email read viewModel.profile, so they can change after this call.
    LaunchedEffect(Unit) {
        viewModel.getMemberData()
    }
    // Only the inner Column carries verticalScroll, so the DefaultAppBar stays outside the
    // scrolling form.
    BaseColumnViewWrapper(viewModel, backgroundColor = primaryVariant200) {
        // 頂部導覽列
        DefaultAppBar(
            title = stringResource(Res.string.mail_add_title),
            showArrow = true,
            onBack = {
                action(MailInfoActionType.Back)
            }
        )
        // 主內容
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(all = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // 填寫資訊區塊
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(listCardShape)
                    .background(color = surface)
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp)
            ) {
                // 類別
                SectionTitle(title = Res.string.input_mail_category_title, true) {
                    // The category is picked on the MailAddRoute.Type screen. This entry only
                    // shows viewModel.categoryString and has no error flag, unlike the place
                    // entry.
                    NextPageDropDown(
                        text = viewModel.categoryString,
                        modifier = Modifier,
                        onClick = {
                            action(MailInfoActionType.NavTo(MailAddRoute.Type))
                        }
                    )
                }
                // 寄件人姓名
                SectionTitle(title = Res.string.input_sender_name_title, showImportant = true) {
                    // This page only resets nameError to false through clearError; it never sets
                    // it to true here. When clearError fires is decided inside GrayTextField.
                    GrayTextField(
                        state = viewModel.name,
                        modifier = Modifier,
                        placeholder = stringResource(Res.string.input_name_placeholder),
                        isError = viewModel.nameError.value,
                        clearError = {
                            viewModel.nameError.value = false
                        }
                    )
                }
                // 性別 非必填
                SectionTitle(title = Res.string.input_sender_gender_title) {
                    // Gender has no asterisk because it is optional. The chosen text is held in
                    // viewModel.gender, and the placeholder shows until something is chosen.
                    DropDown(
                        text = viewModel.gender,
                        options = GenderType.entries.map {
                            // Options are the enum constants' Kotlin names in declaration order,
                            // not localized strings. Renaming a GenderType constant changes both
                            // what is shown and the text stored in viewModel.gender.
                            it.name
                        },
                        modifier = Modifier,
                        placeholder = stringResource(Res.string.input_sender_gender_placeholder)
                    )
                }
                // 電話
                SectionTitle(title = Res.string.input_mobile_title, true) {
                    // The field locks once the profile holds a mobile number. For example, a
                    // profile mobile of "0912345678" gives isNullOrEmpty() false, so readOnly is
                    // true. A null profile, a null mobile or an empty mobile keeps it editable.
                    GrayTextField(
                        state = viewModel.mobile,
                        modifier = Modifier,
                        placeholder = "",
                        readOnly = viewModel.profile?.mobile.isNullOrEmpty().not(),
                        isError = viewModel.mobileError.value,
                        clearError = {
                            viewModel.mobileError.value = false
                        }
                    )
                }
                // 電子信箱
                SectionTitle(title = Res.string.input_email_title, true) {
                    // This uses the same lock rule as mobile, applied to profile.email, and asks
                    // for the email keyboard. emailError is only cleared here and never set.
                    GrayTextField(
                        state = viewModel.email,
                        modifier = Modifier,
                        keyboardType = KeyboardType.Email,
                        placeholder = "",
                        readOnly = viewModel.profile?.email.isNullOrEmpty().not(),
                        isError = viewModel.emailError.value,
                        clearError = {
                            viewModel.emailError.value = false
                        }
                    )
                }
                // This hint sits between the contact fields and the divider, so it reads as part
                // of the name, gender, mobile and email group above it.
                Text(
                    text = stringResource(Res.string.mail_add_info_hidden_hint),
                    color = onSurfaceVariantGray400,
                    style = normal14
                )
                // A 1dp divider separates the sender details from the ID, place and content group.
                HorizontalDivider(thickness = 1.dp, color = outlinePrimeFocus)
                // ID
                SectionTitle(
                    title = Res.string.input_identity_number_title,
                    showImportant = true,
                    extra = Res.string.input_mail_id_number_subtitle,
                    extraColor = inputAlert
                ) {
                    // The ID field is always read-only, never shows an error and has an empty
                    // clearError, so its value is only what viewModel.idNumber already holds. Its
                    // subtitle is drawn in inputAlert rather than the default gray.
                    GrayTextField(
                        state = viewModel.idNumber,
                        modifier = Modifier,
                        placeholder = "",
                        isError = false,
                        readOnly = true,
                        clearError = {
                        }
                    )
                }
                // 地點
                SectionTitle(title = Res.string.input_mail_place_title, true) {
                    // Navigation is dispatched first, then placeError is cleared in the same click
                    // handler. The red state therefore goes away as soon as the user heads to the
                    // place screen, whether or not a place is chosen there.
                    NextPageDropDown(
                        text = viewModel.place,
                        modifier = Modifier,
                        placeholder = stringResource(Res.string.input_mail_place_placeholder),
                        hasError = viewModel.placeError.value,
                        onClick = {
                            action(MailInfoActionType.NavTo(MailAddRoute.Place))
                            viewModel.placeError.value = false
                        }
                    )
                }
                // 內容
                SectionTitle(
                    title = Res.string.input_mail_content_title,
                    showImportant = false,
                    extra = Res.string.input_mail_content_subtitle
                ) {
                    // Content is optional (showImportant is false) and has no error flag. Only its
                    // text and placeholder come from this page.
                    NextPageDropDown(
                        text = viewModel.content,
                        modifier = Modifier,
                        placeholder = stringResource(Res.string.input_mail_content_placeholder),
                        onClick = {
                            action(MailInfoActionType.NavTo(MailAddRoute.Content))
                        }
                    )
                }
            }
            // 圖片列
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(listCardShape)
                    .background(color = surface)
                    .padding(horizontal = 20.dp, vertical = 16.dp)
            ) {
                // This is the heading of the image card, styled like the form labels produced by
                // SectionTitle.
                Text(
                    text = stringResource(Res.string.mail_add_upload_image_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = onSurfaceVariantUnedit600,
                    style = medium16
                )
                // The subtitle's 12dp top and 18dp bottom padding set the gap above the two add
                // buttons.
                Text(
                    text = stringResource(Res.string.mail_add_upload_image_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 18.dp),
                    color = onSurfaceVariantGray400,
                    style = normal14
                )
                // Both add buttons read this value. For example, 9 images gives 1 > 0, so enable
                // is true, while 10 or more gives false. It is recomputed whenever the page
                // recomposes with a new list size.
                val enable = (10 - viewModel.uploadImageList.size) > 0
                // The two buttons share the row equally through weight(1f), with 10dp between
                // them. Top alignment keeps them level if one label wraps.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 28.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // 拍照
                    Row(
                        Modifier
                            .weight(1f)
                            .dropShadow(
                                listCardShape,
                                btnShadow,
                                22.dp,
                                4.dp,
                                0.dp
                            )
                            .clip(listCardShape)
                            .background(surface)
                            .ifTrue(enable) {
                                // darkClick is chained through ifTrue(enable), and ifTrue comes
                                // before the inner padding. The click area therefore covers the
                                // whole shadowed card, not just the icon and text.
                                darkClick {
                                    coroutineScope.launch {
                                        // The permission manager, the capture launcher and the
                                        // action callback are passed together. The suspending
                                        // request runs inside the launched coroutine, never on the
                                        // click thread directly.
                                        requestCameraPermission(
                                            photoPermissionManager,
                                            imageCapture,
                                            action
                                        )
                                    }
                                }
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon has a null contentDescription because the Text beside it
                        // already labels the button.
                        Image(
                            painter = painterResource(Res.drawable.ic_camera),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                        Text(
                            text = stringResource(Res.string.take_picture),
                            modifier = Modifier.fillMaxWidth(),
                            color = onSurfaceVariantDarkGray700,
                            style = semiBold16
                        )
                    }
                    // 相簿
                    Row(
                        Modifier
                            .weight(1f)
                            .dropShadow(
                                listCardShape,
                                btnShadow,
                                22.dp,
                                4.dp,
                                0.dp
                            )
                            .clip(listCardShape)
                            .background(surface)
                            .ifTrue(enable) {
                                // The gallery button has the same enable rule as the camera. It
                                // passes the picker whose limit was set from the list size at the
                                // last composition.
                                darkClick {
                                    coroutineScope.launch {
                                        requestGalleryPermission(
                                            photoPermissionManager,
                                            picker,
                                            action
                                        )
                                    }
                                }
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(Res.drawable.ic_image_library),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                        Text(
                            text = stringResource(Res.string.select_gallery),
                            modifier = Modifier.fillMaxWidth(),
                            color = onSurfaceVariantDarkGray700,
                            style = semiBold16
                        )
                    }
                }
                // 圖片顯示
                if (viewModel.uploadImageList.isEmpty()) {
                    // When there are no uploads, this 140dp gray placeholder stands in for the
                    // grid. wrapContentSize comes after size and background, so the gray fills the
                    // whole box and the text is centered inside it.
                    Text(
                        text = stringResource(Res.string.empty_no_file),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp)
                            .clip(listCardShape)
                            .background(surfaceVariantGray)
                            .wrapContentSize(),
                        color = onSurfacePlaceholder300,
                        style = normal16
                    )
                } else {
                    // Thumbnails wrap onto new lines as the card's width allows, with 8dp between
                    // items and 16dp between lines.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Items are emitted without key(), so the remembered bitmap below belongs
                        // to a slot position rather than to a media item. LaunchedEffect(media)
                        // reloads it when a different item lands in that slot.
                        viewModel.uploadImageList.forEach { media ->
                            Column(
                                verticalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                // The close icon spans 62dp to 94dp horizontally, so each item
                                // column is 94dp wide. The 70dp thumbnail below it starts at the
                                // left edge.
                                Image(
                                    painter = painterResource(Res.drawable.ic_thumbnail_close),
                                    contentDescription = stringResource(Res.string.image_delete),
                                    modifier = Modifier
                                        .padding(start = 62.dp)
                                        .size(32.dp)
                                        .lightClick {
                                            // The delete flow is suspending, so it is launched on
                                            // the page scope. The item leaves the grid only
                                            // through whatever showDeletePhotoDialog does with
                                            // viewModel and media.
                                            coroutineScope.launch {
                                                // The dialog host, the view model and the tapped
                                                // media are passed in. This page does not remove
                                                // anything itself.
                                                showDeletePhotoDialog(customDialog, viewModel, media)
                                            }
                                        }
                                )
                                // Images are drawn straight from their path. Any other MediaType
                                // needs a bitmap from thumbnail() first.
                                if (media.type == MediaType.IMAGE) {
                                    // For images, media.path is handed to ImageLoader as its url
                                    // and cropped into a 70dp clipped square.
                                    ImageLoader(
                                        url = media.path,
                                        modifier = Modifier
                                            .size(70.dp)
                                            .clip(listCardShape),
                                        contentScale = ContentScale.Crop
                                    )
                                } else {
                                    // This starts as null on each new slot. Assigning it later
                                    // triggers recomposition of this item only.
                                    var bitmap by remember { mutableStateOf<ImageBitmap?>(null) }
                                    // The effect restarts whenever the media in this slot changes.
                                    // It is cancelled if the item leaves the composition before
                                    // thumbnail() returns.
                                    LaunchedEffect(media) {
                                        bitmap = media.thumbnail()
                                    }
                                    // Until thumbnail() returns, or if it yields null, a gray 70dp
                                    // box keeps the same footprint, so the FlowRow does not
                                    // reflow.
                                    bitmap?.let {
                                        // The thumbnail gets the same 70dp crop and clip as the
                                        // image path, so both media kinds line up in the grid.
                                        Image(
                                            bitmap = it,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(70.dp)
                                                .clip(listCardShape),
                                            contentScale = ContentScale.Crop
                                        )
                                    } ?: Box(
                                        modifier = Modifier
                                            .size(70.dp)
                                            .clip(listCardShape)
                                            .background(surfaceVariantGray)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // 送出按鈕
            ActionButton(
                title = stringResource(Res.string.send_mail),
                modifier = Modifier.padding(horizontal = 8.dp),
                onClick = {
                    action(MailInfoActionType.Send)
                }
            )
            // This adds 86dp of scrollable space below the send button at the end of the form.
            Spacer(Modifier.height(86.dp))
        }
    }
}

/**
 * SectionTitle stacks a label row, an optional subtitle and the field content with 6dp between
 * them. Callers mix passing showImportant by position and by name.
 */
@Composable
private fun SectionTitle(
    title: StringResource,
    showImportant: Boolean = false,
    extra: StringResource? = null,
    extraColor: Color = onSurfaceVariantGray400,
    content: @Composable () -> Unit = {}
) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The asterisk sits 2dp after the title and is top-aligned, so it stays on the first line
        // when the title wraps.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(title),
                color = onSurfaceVariantUnedit600,
                style = medium16
            )
            // The asterisk only marks the field as required. Nothing in SectionTitle enforces
            // that.
            if (showImportant) {
                Text(
                    text = "*",
                    color = inputAlert,
                    style = medium16
                )
            }
        }
        // The subtitle appears only when extra is given, in extraColor, which defaults to
        // onSurfaceVariantGray400. The ID section overrides this with inputAlert.
        extra?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier.fillMaxWidth(),
                color = extraColor,
                style = normal14
            )
        }
        // The field comes last, so it always renders below the label and any subtitle.
        content()
    }
}

/**
 * PagePreview wraps empty content in PreviewWrapper, so it renders nothing from MailInfoPage.
 */
@Composable
private fun PagePreview() {
    PreviewWrapper { }
}
