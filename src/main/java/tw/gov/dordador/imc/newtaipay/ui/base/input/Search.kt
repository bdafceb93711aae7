/*
 * Lays out a one-line search bar: a keyword field that fills the spare width, an optional filter
 * icon and a search button. The caller owns the keyword in a MutableState and reads it when
 * onSearch fires, because neither callback receives the text. The same onSearch goes to both the
 * field and the button.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_search_filter
import briraren.composeapp.generated.resources.image_filter
import briraren.composeapp.generated.resources.input_keyword_placeholder
import briraren.composeapp.generated.resources.search

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.squareInputShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

/**
 * showFilter only decides whether the filter icon is drawn. When it is false, onFilterClick is
 * never attached, and both callbacks default to no-ops.
 */
@Composable
fun SearchRow(
    state: MutableState<String>,
    showFilter: Boolean,
    modifier: Modifier = Modifier,
    onFilterClick: () -> Unit = {},
    onSearch: () -> Unit = {},
) {
    // The 6dp spacing applies between children, so the field gives up 12dp to gaps when the filter
    // is shown and 6dp when it is not.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the field whatever width the icon and button leave, so it shrinks
        // rather than pushing them off the row.
        SearchTextField(
            state,
            Modifier.weight(1f),
            stringResource(Res.string.input_keyword_placeholder),
            readOnly = false,
            onSearch = onSearch,
        )
        if (showFilter) {
            // The order of the modifiers matters. Clip comes before background so the fill follows
            // squareInputShape. Padding comes after the click, so the 10dp margin around the 20dp
            // icon is tappable, which gives a 40dp square target.
            Image(
                painter = painterResource(Res.drawable.ic_search_filter),
                contentDescription = stringResource(Res.string.image_filter),
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        shape = squareInputShape,
                        color = outlineVariant
                    )
                    .clip(squareInputShape)
                    .background(surface)
                    .darkClick(onFilterClick)
                    .padding(10.dp)
                    .size(20.dp),
            )
        }
        // This button uses the same onSearch passed to the field, so both lead to one caller
        // action.
        Text(
            text = stringResource(Res.string.search),
            modifier = Modifier
                .clip(squareInputShape)
                .background(primary)
                .lightClick(onSearch)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            color = onPrimary,
            style = semiBold16
        )
    }
}
