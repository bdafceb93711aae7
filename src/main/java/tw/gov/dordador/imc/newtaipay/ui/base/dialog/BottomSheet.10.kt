package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.*

/**
 * @param isSelected is selected, default false
 * @param padding padding for text
 * @param onClick click event, default empty
 */
@Composable
fun Tag(
    title: String,
    isSelected: Boolean = false,
    padding: PaddingValues,
    onClick: () -> Unit = {}
) {
    // Selected tags show OnPrimary text on a Primary fill; unselected ones use OutlineVariant for
    // text and border on Surface.
    val textColor = if (isSelected) OnPrimary else OutlineVariant
    val fontWeight = if (isSelected) FontWeight.W600 else FontWeight.W400
    // Border comes before clip so its stroke is not cut, while the clip keeps the background and
    // the click feedback inside the stadium shape.
    val modifier = Modifier
        .wrapContentSize()
        .defaultMinSize(minWidth = 72.dp)
        .border(width = 1.4.dp, color = if (isSelected) Primary else OutlineVariant, shape = StadiumShape)
        .clip(StadiumShape)
        .background(if (isSelected) Primary else Surface)

    // darkClick wraps the padding, so the whole padded tag takes the tap, and the padding sits
    // inside the border as the gap around the title.
    Text(
        text = title,
        modifier = modifier
            .darkClick {
                onClick()
            }
            .padding(padding),
        color = textColor,
        fontSize = 18.sp,
        fontWeight = fontWeight,
        textAlign = TextAlign.Center
    )
}

@Composable
@Preview(showBackground = true, widthDp = 423, heightDp = 763)
private fun BottomSheetPreview() {
    val state = remember {
        mutableStateOf(true)
    }
    Column(
        modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "TESTSTSETSETSE", modifier = Modifier
                .fillMaxSize()
                .background(Background)
                .darkClick {
                    state.value = true
                }
        )
        // The sheet shows only while state is true, and tapping the text behind it sets it back to
        // true.
        if (state.value)
            DragBottomSheet(state = state) {

            }

    }
}
