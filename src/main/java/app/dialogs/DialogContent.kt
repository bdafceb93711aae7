/*
 * Builds a rounded dialog card: an icon, a title and a body text, with a close icon in the
 * top-right corner and one black action button below. The close icon invokes onConfirm. The button
 * invokes onDismiss and then onAction, so callers decide what each callback means. All text and
 * images come from generated string and drawable resources. Colors, shapes and type styles come
 * from the shared theme objects.
 */
package app.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import app.composeapp.generated.resources.angle
import app.composeapp.generated.resources.auth
import app.composeapp.generated.resources.home22
import app.composeapp.generated.resources.home23
import app.composeapp.generated.resources.home24
import app.composeapp.generated.resources.rte8
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import ui.clickableItem

@Composable
fun DialogContent(
    onConfirm:()->Unit,
    onDismiss:()->Unit,
    onAction:()->Unit
)
{
    // Modifier order matters here. Horizontal padding comes before clip and background, so the
    // 24dp margins stay outside the card. Clip comes before background, so the Surface color
    // follows the AppShapes.Dialog outline.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .wrapContentHeight()
            .clip(AppShapes.Dialog)
            .background(AppColors.Surface),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Box stacks its children, so the close icon aligned to TopEnd sits over the corner of the
        // text column instead of taking a row of its own. In the icon's chain, padding comes after
        // clickableItem and before size. The 20dp icon therefore sits inside a 52dp square that
        // the click modifier wraps.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 圖示
                Image(
                    painter = painterResource(Res.drawable.auth),
                    contentDescription = null,
                    modifier = Modifier.size(92.dp)
                )

                // 主標題
                Text(
                    text = stringResource(Res.string.home24),
                    modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                    color = AppColors.TextPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.Title,
                )

                // 副標題（說明文字）
                Text(
                    text = stringResource(Res.string.home23),
                    modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                    color = AppColors.TextSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.Body,
                    )
            }

            //右上取消按鈕
            Image(
                painter = painterResource(Res.drawable.angle),
                contentDescription = stringResource(Res.string.rte8),
                modifier = Modifier.align(Alignment.TopEnd).clickableItem(onConfirm).padding(16.dp).size(20.dp)
            )
        }
        // 按鈕區
        showActionRow(4) {
            // onDismiss runs before onAction, so the dismissal happens first. Swapping the two
            // calls changes the order callers observe.
            Button(
                onClick = {
                    onDismiss()
                    onAction()
                },
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Black)
            ) {
                // The text color is fixed to white to contrast with the black container color set
                // on the button, rather than taken from AppColors.
                Text(text = stringResource(Res.string.home22), color = Color.White, textAlign = TextAlign.Center)
            }
        }
    }
}
