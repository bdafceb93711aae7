/*
 * Shows every app bar variant stacked in one column on the surface background, for design-time
 * preview only. Each bar gets a sample title. The two bars that take a click handler get an empty
 * lambda, so nothing here reacts to taps.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

@Composable
@Preview
internal fun AppBarPreview() {
    // The 16 dp gaps keep each bar's edges visible against the shared background.
    Column(
        modifier = Modifier
            .background(surface),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        TitleAppBar(
            title = "旅程紀錄",
        )
        DefaultAppBar(
            title = "這是 APP BAR",
            showArrow = true,
        )
        FilterAppBar(
            title = "這是 APP BAR",
        )
        EditAppBar(
            title = "這是 APP BAR",
        )
        DeleteAppBar(
            title = "這是 APP BAR",
        )
        TextBtnAppBar(
            title = "這是 APP BAR",
            btnText = "編輯",
            onBtnClick = {},
        )
        CloseAppBar(
            title = "1/4",
            onCloseClick = {},
        )
    }
}
