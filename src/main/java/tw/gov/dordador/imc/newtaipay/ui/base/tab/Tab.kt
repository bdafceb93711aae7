/*
 * Four tab bars that hold no selection of their own. Each one draws the given titles, compares
 * every index with the selected index passed in, and on a tap calls the callback with that index
 * through the clearClick modifier. The highlight moves only after the caller stores that index and
 * passes it back in. An index outside the list highlights nothing. TextTab scrolls lazily, while
 * the other three lay out every title at once and share the width equally.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bindingTabShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.carbonTabShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.nTPCarbon
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray

/**
 * Scrollable row of words; the selected one is in the primary colour with an underline.
 */
@Composable
fun TextTab(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    tabs: List<String>,
    selectedColor: Color = primary,
    unselectedColor: Color = onSurfaceVariantGray400,
    onSelected: (Int) -> Unit = {},
) {
    // Each item has 8dp of horizontal padding and the gap between items is 8dp, so neighbouring
    // words end up 8 + 8 + 8 = 24dp apart.
    LazyRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Items are keyed by position, so two tabs with the same title are still told apart by
        // their index.
        itemsIndexed(tabs) { index, title ->
            val selected = index == selectedIndex
            // The click modifier comes before the padding, so the tappable area includes the
            // padding around the word and not just the text itself.
            Column(
                modifier = Modifier.clearClick { onSelected(index) }.padding(horizontal = 8.dp, vertical = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only the colour changes with selection and the style stays the same, so a word
                // keeps its width when it becomes selected.
                Text(text = title, color = if (selected) selectedColor else unselectedColor, style = medium16)
                // The underline is always laid out and is only transparent when not selected, so
                // items keep one height. It is a fixed 24dp wide whatever the title's width.
                Box(
                    modifier = Modifier.padding(top = 6.dp).width(24.dp).height(2.dp)
                        .background(if (selected) selectedColor else Color.Transparent),
                )
            }
        }
    }
}

/**
 * Tabs of equal width in one pill; the selected one is filled with the primary colour.
 */
@Composable
fun FixedTab(modifier: Modifier = Modifier, selectedIndex: Int, tabs: List<String>, onSelected: (Int) -> Unit = {}) {
    // The clip and background come before the 4dp padding, so the gray pill shows as a 4dp rim
    // around the selected segment. For example, a 300dp row leaves 292dp, and three tabs get about
    // 97.3dp each.
    Row(modifier = modifier.fillMaxWidth().clip(stadiumShape).background(surfaceVariantGray).padding(4.dp)) {
        // All titles are composed at once with no scrolling, so a long list squeezes every tab
        // through weight(1f).
        tabs.forEachIndexed { index, title ->
            val selected = index == selectedIndex
            // The clip comes before the background so the selected fill is rounded. The click
            // modifier sits before the vertical padding so the whole segment responds to a tap.
            Text(
                text = title,
                modifier = Modifier.weight(1f).clip(stadiumShape).background(if (selected) primary else Color.Transparent)
                    .clearClick { onSelected(index) }.padding(vertical = 8.dp),
                color = if (selected) onPrimary else onSurfaceVariantUnedit600,
                style = medium14,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Card-like tabs of the binding pages: the selected one sits on the surface, the others on gray.
 */
@Composable
fun BindingFixedTab(modifier: Modifier = Modifier, currentIndex: Int, titles: List<String>, onTabClick: (Int) -> Unit = {}) {
    // There is no gap between the tabs, so the segments touch and only bindingTabShape separates
    // them visually.
    Row(modifier = modifier.fillMaxWidth()) {
        // The selected tab is chosen by comparing each position with currentIndex, the same way as
        // in the other bars, only under different parameter names.
        titles.forEachIndexed { index, title ->
            val selected = index == currentIndex
            // The selected tab takes the surface fill and the primary text colour, while the rest
            // stay on gray.
            Text(
                text = title,
                modifier = Modifier.weight(1f).clip(bindingTabShape).background(if (selected) surface else surfaceVariantGray)
                    .clearClick { onTabClick(index) }.padding(vertical = 12.dp),
                color = if (selected) primary else onSurfaceVariantGray400,
                style = semiBold16,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The carbon pages' tabs: equal width, the selected one filled with the carbon colour.
 */
@Composable
fun CarbonFixedTab(modifier: Modifier = Modifier, selectedIndex: Int, items: List<String>, onSelected: (Int) -> Unit = {}) {
    // The weights share the width left after the 8dp gaps. For example, two tabs in 328dp get (328
    // - 8) / 2 = 160dp each.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The list is iterated in order, so the tab's position and the index sent to onSelected
        // always match.
        items.forEachIndexed { index, title ->
            val selected = index == selectedIndex
            // Unselected tabs sit on the surface colour rather than being transparent, so each one
            // keeps its own shape when nothing is selected.
            Text(
                text = title,
                modifier = Modifier.weight(1f).clip(carbonTabShape).background(if (selected) nTPCarbon else surface)
                    .clearClick { onSelected(index) }.padding(vertical = 8.dp),
                color = if (selected) onPrimary else onSurfaceVariantUnedit600,
                style = medium14,
                textAlign = TextAlign.Center,
            )
        }
    }
}
