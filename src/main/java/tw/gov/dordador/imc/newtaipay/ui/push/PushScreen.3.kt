package tw.gov.dordador.imc.newtaipay.ui.push

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.layout.ContentScale
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.TitleAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.singleDarkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.tab.TextTab
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.BtnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.CustomCheckbox
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.back
import briraren.composeapp.generated.resources.clear_select
import briraren.composeapp.generated.resources.delete
import briraren.composeapp.generated.resources.ic_close
import briraren.composeapp.generated.resources.ic_pin
import briraren.composeapp.generated.resources.ic_read_check
import briraren.composeapp.generated.resources.ic_trash
import briraren.composeapp.generated.resources.pin_top
import briraren.composeapp.generated.resources.push_del_fail
import briraren.composeapp.generated.resources.push_tab_personal
import briraren.composeapp.generated.resources.push_tab_system
import briraren.composeapp.generated.resources.push_title
import briraren.composeapp.generated.resources.seen
import briraren.composeapp.generated.resources.select_all
import briraren.composeapp.generated.resources.unpin_top

@Composable
fun PushEditView(
  model: PushViewModel,
  onClosed: () -> Unit = {},
) {
  val scope = rememberCoroutineScope()
  val dialog = LocalCustomDialog.current
  // The order must match model.currentTabIndex: index 0 is the system tab and index 1 is the
  // personal tab.
  val tabs = listOf(
    stringResource(Res.string.push_tab_system),
    stringResource(Res.string.push_tab_personal),
  )

  // System back leaves edit mode through the same onClosed path as the close row.
  BackHandler {
    onClosed()
  }
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(Background),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Box(
      modifier = Modifier
        .fillMaxWidth(),
      contentAlignment = Alignment.TopStart
    ) {
      // Header
      TitleAppBar(
        title = stringResource(Res.string.push_title)
      )
      // The zIndex draws this close row above TitleAppBar in the same Box. statusBarsPadding keeps
      // it level with the app bar content instead of under the status bar.
      Row(
        modifier = Modifier
          .zIndex(0.01f)
          .statusBarsPadding()
          .align(Alignment.CenterEnd)
          .singleDarkClick {
            onClosed()
          }
          .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Image(
          painter = painterResource(Res.drawable.ic_close),
          contentDescription = null,
          modifier = Modifier.size(20.dp),
          contentScale = ContentScale.Fit
        )

        Text(
          text = stringResource(Res.string.back),
          color = Primary,
          style = SemiBold16,
          textAlign = TextAlign.Center,
        )
      }
    }
    // Divider
    HorizontalDivider(
      modifier = Modifier.zIndex(0.01f),
      thickness = 1.dp,
      color = Outline
    )

    Box(
      modifier = Modifier
        .fillMaxWidth()
        .background(Surface)
    ) {
      // Drawn before the tabs and aligned to the bottom, so the tab row paints over it.
      HorizontalDivider(
        modifier = Modifier.align(Alignment.BottomCenter),
        thickness = 1.dp,
        color = OnSurfaceVariantDisable100
      )

      // Tab
      TextTab(
        modifier = Modifier.padding(horizontal = 8.dp),
        selectedIndex = model.currentTabIndex,
        tabs = tabs,
        selectedColor = OnSurfaceVariantDisable100,
        unselectedColor = OnSurfaceVariantDisable100,
        onSelect = {}
      )
    }

    // Checkbox
    Row(
      modifier = Modifier
        .zIndex(0.01f)
        .fillMaxWidth()
        .dropShadow(RectangleShape, BtnShadow, 6.dp, 4.dp, 0.dp)
        .background(Surface)
        .padding(horizontal = 16.dp)
        .padding(top = 6.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      // Local copy of the select-all state, because CustomCheckbox takes a MutableState. The
      // LaunchedEffect keyed on the model value writes any change from the model back here.
      val isAllChecked = remember { mutableStateOf(false) }
      LaunchedEffect(model.isAllChecked.value) {
        isAllChecked.value = model.isAllChecked.value
      }

      // The toggle ignores the value the checkbox reports and reads model.isAllChecked instead.
      // The model decides whether this clears or selects everything.
      CustomCheckbox(
        checked = isAllChecked,
        onCheckedChange = {
          if (model.isAllChecked.value) model.clearSelection()
          else model.selectAll()
        }
      )

      Text(
        modifier = Modifier.weight(1f),
        text = stringResource(Res.string.select_all),
        color = OnSurfaceVariantUnedit600,
        style = SemiBold16
      )

      // Clear selection is clickable and shown in the primary color only while something is
      // checked. Otherwise it is inert and greyed.
      Text(
        modifier = Modifier
          .ifTrue(model.isAnyChecked.value) {
            darkClick { model.clearSelection() }
          }
          .padding(10.dp),
        text = stringResource(Res.string.clear_select),
        color = when(model.isAnyChecked.value) {
          true -> Primary
          false -> OnSurfaceVariantDisable100
        },
        style = SemiBold16
      )
    }

    // Push List
    LazyColumn(
      modifier = Modifier
        .weight(1f),
      contentPadding = PaddingValues(0.dp),
      verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
      val pushList = model.pushList
      itemsIndexed(pushList) { _, _ ->
      }
      item {
      }
    }

    // Bottom
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .dropShadow(RectangleShape, BtnShadow, 6.dp, (-4).dp, 0.dp)
        .clip(RectangleShape)
        .background(Surface)
        .navigationBarsPadding()
        .height(56.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The pin button switches to unpin only when every relevant item is already pinned and at
      // least one is checked. With nothing checked it shows pin and stays inactive.
      val isActiveUnpin = (model.isAllPinned.value && model.isAnyChecked.value)
      EditBtn(
        title = when (isActiveUnpin) {
          true -> Res.string.unpin_top
          false -> Res.string.pin_top
        },
        icon = Res.drawable.ic_pin,
        tintColor = Secondary,
        isActive = model.isAnyChecked.value,
        isSelected = isActiveUnpin,
        onClick = {
          if (!model.isAnyChecked.value) return@EditBtn
          if (isActiveUnpin) model.unpinSelected()
          else model.pinSelected()
        }
      )
      // In unpin mode the divider takes the surface color so it blends into the selected pin
      // button. Otherwise it uses the outline color.
      BtnDivider(
        color = when(isActiveUnpin) {
          true -> Surface
          false -> Outline
        }
      )
      EditBtn(
        title = Res.string.delete,
        icon = Res.drawable.ic_trash,
        tintColor = Error,
        isActive = model.isAnyChecked.value,
        onClick = {
          alert(dialog, scope) {
            if (!model.selection.value.allSelected) return@alert
            if (model.delete().not()) return@alert
            dialog.standByMessage(Res.string.push_del_fail)
          }
        }
      )
      BtnDivider()
      EditBtn(
        title = Res.string.seen,
        icon = Res.drawable.ic_read_check,
        tintColor = Primary,
        isActive = model.isAnyChecked.value,
        onClick = {
          if (!model.isAnyChecked.value) return@EditBtn
          model.readSelected()
        }
      )
    }
  }
}
