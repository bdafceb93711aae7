/*
 * Shows one of each dropdown variant in a full-size, vertically centred column, followed by a
 * styled text label at the end. Every list-based variant receives the same three-entry list. Every
 * variant except ClipSortDropDown is bound to one remembered selection state, so they all display
 * the same value. ClipSortDropDown gets only a fixed label string. A LaunchedEffect writes that
 * shared state once, after the first composition.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold20

internal object ComposableSingletonsDropDownKt {
    val dropDownContent: @Composable () -> Unit = {
        val selectedItem = remember { mutableStateOf("") }
        val testList = listOf("English", "繁體中文", "日文")
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            ClipSortDropDown(
                text = "排序",
                options = testList,
                modifier = Modifier.padding(10.dp),
            )
            FilterDropDown(
                text = selectedItem,
                options = testList,
                modifier = Modifier.padding(10.dp),
                placeholder = "請選擇",
            )
            DropDown(
                text = selectedItem,
                options = testList,
                modifier = Modifier.padding(10.dp),
                placeholder = "請選擇",
            )
            // Keyed on Unit, so it runs once when it enters composition and never on later
            // recompositions. It overwrites the shared selection with "test", which is not one of
            // testList's entries, and every component reading selectedItem then recomposes with
            // that value. Its place among the children does not delay it, because effects run only
            // after the composition is applied.
            LaunchedEffect(Unit) { selectedItem.value = "test" }
            InnerTitleDropDown(
                title = "類型",
                text = selectedItem,
                options = testList,
                modifier = Modifier.padding(10.dp),
                placeholder = "請選擇",
            )
            // The NextPage variants take no options list, only the shared state and a placeholder.
            NextPageDropDown(
                text = selectedItem,
                modifier = Modifier.padding(10.dp),
                placeholder = "請選擇",
            )
            NextPageBorderDropDown(
                text = selectedItem,
                modifier = Modifier.padding(10.dp),
                placeholder = "請選擇",
            )
            NextPageArrowDropDown(
                text = selectedItem,
                modifier = Modifier.padding(10.dp),
                placeholder = "請選擇",
            )
            ArrowDropDown(
                text = selectedItem,
                options = testList,
                modifier = Modifier.padding(10.dp),
                placeholder = "請選擇",
            )
            Text(
                text = "testing label",
                modifier = Modifier.padding(10.dp),
                style = semiBold20,
            )
        }
    }
}
