/*
 * Draws a fixed 32 by 40 dp bordered cell for one position of a code entry; the border color
 * switches on focus, and the character appears only once the code string reaches that position.
 * The first and third parameters are ignored.
 */
package app.content

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.BorderColor
import theme.CellBackgroundColor
import theme.CellShape
import theme.DigitColor
import theme.DigitTextStyle
import theme.FocusedBorderColor

// One cell of a code input: shows the digit at [index] once it has been typed.
val DigitCell: @Composable (Any?, Boolean, Any?, Int, String) -> Unit = { _, focused, _, index, code ->
    val typed = index < code.length

    Box(
        modifier = Modifier
            .width(32.dp)
            .height(40.dp)
            .border(1.dp, if (focused) FocusedBorderColor else BorderColor, CellShape)
            .clip(CellShape)
            .background(CellBackgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // typed holds when index is below code.length, so for code 12 cell 1 shows 2 while cell 2
        // stays empty; index must not be negative, since -1 passes this check and code[-1] throws.
        if (typed) {
            Text(
                text = code[index].toString(),
                color = DigitColor,
                textAlign = TextAlign.Center,
                style = DigitTextStyle,
            )
        }
    }
}
