/*
 * Holds one composable lambda that stacks three date picker variants in a column on the surface
 * colour. All three share a single remembered text state, so a value written by any one of them is
 * the value the other two receive.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

internal object ComposableSingletonsDatePickerKt {
    val datePickerContent: @Composable () -> Unit = {
        val text = remember {
            mutableStateOf("")
        }
        Column(
            modifier = Modifier
                .background(surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleDatePicker(
                title = "生日",
                text = text,
                modifier = Modifier.padding(60.dp),
                placeholder = "YYYY/MM/DD",
            )
            // ArrowDatePicker is given no placeholder, unlike the title and gray variants around
            // it.
            ArrowDatePicker(
                text = text,
                modifier = Modifier.padding(60.dp),
            )
            GrayDatePicker(
                text = text,
                modifier = Modifier.padding(60.dp),
                placeholder = "YYYY/MM/DD",
            )
        }
    }
}
