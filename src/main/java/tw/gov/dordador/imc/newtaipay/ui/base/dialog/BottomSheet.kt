package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.multiplatform.webview.web.WebView
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16

// Bottom sheet that renders the given HTML in a web view.
@Composable
fun HtmlBottomSheet(
    showBottomSheet: MutableState<Boolean>,
    title: String,
    data: String
) {
    // showBottomSheet is passed on as is; this composable never reads or writes it.
    CloseBottomSheet(
        title,
        false,
        showBottomSheet,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // No scroll modifier is added here; the web view scrolls its own page.
            WebView(
                state = rememberCustomWebViewStateWithHTMLData(data = data),
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

// Bottom sheet that shows the given plain text in a scrollable area.
@Composable
fun InfoBottomSheet(
    showBottomSheet: MutableState<Boolean>,
    title: String,
    data: String
) {
    CloseBottomSheet(
        title,
        false,
        showBottomSheet,
    ) {
        // navigationBarsPadding keeps the text above the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The padding sits after verticalScroll, so it is part of the scrolled content: it
            // moves with the text, and when fully scrolled the last line stops 86dp above the
            // bottom.
            Text(
                text = data,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
                    .padding(top = 6.dp, bottom = 86.dp),
                color = onSurfaceVariantDark800,
                style = normal16
            )
        }
    }
}
