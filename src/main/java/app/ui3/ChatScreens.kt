/*
 * Builds the selection screen and two reusable pieces for it: a titled section with a marker, two
 * labels and a divider above its content, and a tappable tile that shows a label or a picked
 * image. On entry the screen starts two effects, one collecting the view model's event flow into
 * alerts and one telling the view model the screen opened, then lays out SelectionScaffold around
 * SelectionContent. closeOnConfirm travels to all three, and the alert path uses it to decide
 * whether confirming pops the screen.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialogs.LocalDialogQueue
import app.media.SelectedFile
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

object ChatScreens {

    /**
     * The view model defaults to one resolved by Koin, so callers normally pass only
     * closeOnConfirm.
     */
    @Composable
    fun selectionScreen(
        closeOnConfirm: Boolean,
        viewModel: SelectionResult = koinViewModel()
    ) {
        val navController = LocalNavController.current
        val dialogQueue = LocalDialogQueue.current

        // Shows an alert whenever the view model's event flow emits true.
        LaunchedEffect(Unit) {
            // Keyed on Unit, the effect starts once when the screen enters composition and is
            // cancelled when it leaves, so recomposition does not restart collection.
            CollectFlowJob(viewModel, dialogQueue, closeOnConfirm, navController).invoke()
        }

        // Kept in a separate effect because the collector above stays suspended while collecting,
        // and sharing one coroutine would hold this call back behind it.
        LaunchedEffect(Unit) {
            viewModel.onScreenOpened(closeOnConfirm)
        }

        SelectionScaffold(viewModel) {
            SelectionContent(navController, viewModel, closeOnConfirm)
        }
    }

    @Composable
    fun twoLabelsRow(
        title: StringResource,
        subtitle: StringResource,
        content: @Composable () -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Small square marker in front of the title.
                Box(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(9.dp)
                        .background(AppColors.accent)
                )
                Text(
                    text = stringResource(title),
                    modifier = Modifier,
                    color = AppColors.textPrimary,
                    style = AppTypography.sectionTitle
                )
                Text(
                    text = stringResource(subtitle),
                    modifier = Modifier,
                    color = AppColors.textSecondary,
                    style = AppTypography.sectionSubtitle
                )
                // Added last and without weight, the divider gets the width left over after the
                // marker and both labels.
                HorizontalDivider(
                    modifier = Modifier.padding(start = 4.dp),
                    thickness = 1.dp,
                    color = AppColors.divider
                )
            }
            // Caller content sits below the header row in the same column, inside its 12 dp
            // vertical padding.
            content()
        }
    }

    /**
     * Declared on RowScope so weight(1f) is available, and several of these tiles in one row split
     * the remaining width equally and fill its height.
     */
    @Composable
    fun RowScope.statusRow(
        text: String,
        imageState: MutableState<SelectedFile?>
    ) {
        val dialogQueue = LocalDialogQueue.current

        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clip(AppShapes.tile)
                .background(AppColors.tileBackground)
                .appClickable { pickImage(dialogQueue, imageState) }
        ) {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center).padding(8.dp),
                color = AppColors.tileText,
                textAlign = TextAlign.Center,
                style = AppTypography.tileLabel
            )

            // The selected image covers the label once one is picked.
            val image = imageState.value
            // Crop scales the image to fill the whole tile and trims whichever side overflows,
            // while a null value leaves only the label showing.
            if (image != null) {
                ImagePreview(
                    model = image.uri,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
