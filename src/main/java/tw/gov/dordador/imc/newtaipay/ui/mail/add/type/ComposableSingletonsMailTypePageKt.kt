/*
 * Holds reusable composable lambdas for the mail type page: a title text, an 86 dp spacer and a
 * preview. The title and spacer lambdas have LazyItemScope as their receiver, so they can only run
 * inside a lazy list item. The preview instead builds its own MailAddViewModel and renders
 * MailTypePage outside any list.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.type

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.mail_type_menu_title
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddViewModel

internal object ComposableSingletonsMailTypePageKt {
  /**
   * The title text comes from the mail_type_menu_title resource. Arguments that are null or
   * Unspecified fall back to normal16, while color overrides it. The four-value padding runs
   * start, top, end, bottom, so only the bottom gets 12 dp. The text wraps without a line limit.
   */
  internal val menuTitleItem: @Composable LazyItemScope.() -> Unit = @Composable {
    Text(
      (stringResource(Res.string.mail_type_menu_title)),
      fontStyle = null,
      color = onSurfaceVariantUnedit600,
      fontSize = TextUnit.Unspecified,
      fontWeight = null,
      fontFamily = null,
      letterSpacing = TextUnit.Unspecified,
      textDecoration = null,
      textAlign = null,
      lineHeight = TextUnit.Unspecified,
      overflow = TextOverflow.Clip,
      softWrap = true,
      maxLines = Int.MAX_VALUE,
      minLines = 1,
      style = normal16,
      modifier = Modifier
          .fillMaxWidth()
          .padding(0.dp, 0.dp, 0.dp, 12.dp))
  }

  /**
   * Renders MailTypePage with a new view model and an empty lambda.
   */
  internal val mailTypePagePreview: @Composable () -> Unit = @Composable {
    MailTypePage(
      MailAddViewModel(), {
      })
  }

  /**
   * Adds a fixed 86 dp vertical gap. Because no width is set, the spacer adds only height.
   */
  internal val spacerItem: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(Modifier.height(86.dp))
  }
}
