package tw.gov.dordador.imc.newtaipay.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.deco_bulletin
import briraren.composeapp.generated.resources.home_news_title
import briraren.composeapp.generated.resources.ic_minus
import briraren.composeapp.generated.resources.ic_more
import briraren.composeapp.generated.resources.ic_plus
import briraren.composeapp.generated.resources.more
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.toggle

// News column of the home screen: a collapsible header, the list of news cells and the "more" button.
@Composable
private fun HomeNewsColumn(model: HomeViewModel, onClick: (HomeActionType) -> Unit) {
    // The column starts expanded. The state is held with remember, so it lasts across
    // recompositions only while this composable stays in the composition.
    val openNews = remember { mutableStateOf(true) }
    // Clicking anywhere on the header row flips openNews, which both collapses or expands the list
    // and switches the plus/minus icon.
    val onNewsClick = openNews::toggle

    Column(
        Modifier
            .fillMaxWidth()
            .background(color = surface)
    ) {
        // Clipping to a rectangle before lightClick keeps the click indication within the row
        // bounds.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RectangleShape)
                .lightClick(onNewsClick),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(Res.drawable.deco_bulletin),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
            Text(
                text = stringResource(resource = Res.string.home_news_title),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
                color = primary,
                style = semiBold18
            )

            val res = if (openNews.value) {
                Res.drawable.ic_minus
            } else {
                Res.drawable.ic_plus
            }
            Image(
                painter = painterResource(res),
                contentDescription = null,
                modifier = Modifier
                    .padding(16.dp)
                    .size(24.dp),
                contentScale = ContentScale.Fit
            )
        }

        if (openNews.value) {
            // End alignment pushes the "more" button to the right edge; the cell column fills the
            // width, so the cells are not shifted.
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The first argument is false only for the first item and true for every later
                    // one. With an empty news list no cells are drawn, but the "more" button still
                    // shows while expanded.
                    model.news.forEachIndexed { index, newsInfo ->
                        NewsCell(index != 0, newsInfo) {
                            onClick(HomeActionType.News(newsInfo))
                        }
                    }
                }

                // Modifier order matters: the border and clip come before darkClick so the press
                // indication stays inside the stadium outline, and the inner padding comes after
                // it, so the padded area is clickable too.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .border(
                            1.dp,
                            outlineVariant,
                            stadiumShape
                        )
                        .clip(stadiumShape)
                        .darkClick {
                            onClick(HomeActionType.NewsMore)
                        }
                        .padding(horizontal = 12.dp, vertical = 9.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(resource = Res.string.more),
                        modifier = Modifier,
                        color = onSurfaceVariantDarkGray700,
                        style = medium14
                    )

                    Image(
                        painter = painterResource(Res.drawable.ic_more),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(secondary)
                    )
                }
            }
        }

        // The bottom gap is kept whether the list is expanded or collapsed.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
