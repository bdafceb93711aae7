/*
 * Draws the scanner screen overlay inside a caller's ConstraintLayout: a column centred on the
 * parent holds the scan-frame image and, under it, either a camera-permission prompt with a
 * settings button or a scan hint. A close icon pinned to the top-start corner pops the navigation
 * back stack. The permission status chosen by the caller decides which branch renders, and the
 * function must run within a ConstraintLayoutScope because it creates and constrains its own refs.
 */
package tw.gov.dordador.imc.newtaipay.ui.scan

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_camera_permission_denied
import briraren.composeapp.generated.resources.go_setting
import briraren.composeapp.generated.resources.ic_arrow_right
import briraren.composeapp.generated.resources.ic_close
import briraren.composeapp.generated.resources.scan_hint
import briraren.composeapp.generated.resources.scan_region

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus
import tw.gov.dordador.imc.newtaipay.utils.openAppSetting

/**
 * Declared as an extension on ConstraintLayoutScope so createRefs and constrainAs act on the
 * caller's layout instead of a new one.
 */
@Composable
internal fun ConstraintLayoutScope.BaseScannerPageContent(
  permissionState: PermissionStatus,
  navController: NavHostController,
) {
  // One ref places the content column and the other places the close icon, both against the same
  // parent.
  val (ref, closeRef) = createRefs()
  Column(
    Modifier.constrainAs(ref) {
      // Linking all four edges to the parent centres the column both horizontally and vertically.
      start.linkTo(parent.start)
      top.linkTo(parent.top)
      end.linkTo(parent.end)
      bottom.linkTo(parent.bottom)
    },
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The wrapping Box sizes to its largest child, the 305dp frame image, and the 300dp box is
    // centred underneath it; the image is declared later, so it draws on top.
    Box(Modifier.wrapContentSize()) {
      Box(
        Modifier
          .align(Alignment.Center)
          .size(300.dp)
          .drawWithContent {
            drawContent()
          }
      )
      Image(
        painter = painterResource(Res.drawable.scan_region),
        contentDescription = null,
        modifier = Modifier.size(305.dp),
        contentScale = ContentScale.Fit,
      )
    }
    // Any status other than Granted shows the prompt, so the scan hint appears only once
    // permission is granted.
    if(permissionState != PermissionStatus.Granted) {
      Text(
        modifier = Modifier
          .padding(horizontal = 20.dp)
          .padding(top = 48.dp, bottom = 20.dp),
        text = stringResource(Res.string.alert_camera_permission_denied),
        textAlign = TextAlign.Center,
        style = medium16,
        color = surface,
      )
      // The border is applied before clip so the outline follows the stadium shape. Padding comes
      // after lightClick, so the tappable area includes the 8dp by 12dp inner padding.
      Row(
        Modifier
          .wrapContentSize()
          .border(1.dp, outlineVariant, stadiumShape)
          .clip(stadiumShape)
          .lightClick {
            openAppSetting()
          }
          .padding(
            vertical = 8.dp,
            horizontal = 12.dp
          ),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          modifier = Modifier
            .padding(bottom = 1.dp)
            .padding(horizontal = 1.dp),
          text = stringResource(Res.string.go_setting),
          textAlign = TextAlign.Center,
          lineHeight = 14.sp,
          letterSpacing = 0.6.sp,
          style = medium14,
          color = surface,
        )
        // The arrow is tinted with secondary while the label uses surface, so the two read as
        // separate colours.
        Image(
          painter = painterResource(Res.drawable.ic_arrow_right),
          contentDescription = null,
          modifier = Modifier.size(15.dp),
          colorFilter = ColorFilter.tint(secondary),
        )
      }
    } else {
      // Unlike the prompt text, this hint has no bottom padding because nothing follows it in the
      // column.
      Text(
        modifier = Modifier
          .padding(horizontal = 20.dp)
          .padding(top = 48.dp),
        text = stringResource(Res.string.scan_hint),
        textAlign = TextAlign.Center,
        style = medium16,
        color = surface,
      )
    }
  }
  // Declared after the column so the icon draws above it where the two overlap.
  Image(
    painter = painterResource(Res.drawable.ic_close),
    contentScale = ContentScale.Fit,
    contentDescription = null,
    colorFilter = ColorFilter.tint(surface),
    modifier = Modifier
      .constrainAs(closeRef) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
      }
      .statusBarsPadding()
      .clearClick {
        // popBackStack returns false without navigating when the back stack has nothing to pop,
        // and that result is ignored here.
        navController.popBackStack()
      }
      .padding(
        horizontal = 20.dp,
        vertical = 10.dp,
      )
      .size(20.dp),
  )
}
