/*
 * Runs a one-question-at-a-time carbon questionnaire and then shows its result, all driven by
 * observable state on CarbonQuestViewModel. On first composition it asks the model to load
 * questions. While model.carbonData is null, the screen shows the current question and its
 * options, plus a next button that records the chosen answer and advances; after the last answer
 * it calls model.summitAnswer. Once carbonData is non-null, the same screen switches to the
 * computed carbon figure and the average, with a finish button, and leaving goes through the root
 * nav controller. The file also holds helpers that split a string into characters without breaking
 * UTF-16 surrogate pairs.
 */
package tw.gov.dordador.imc.newtaipay.ui.carbon.quest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.carbon_kilo_per_carbon
import briraren.composeapp.generated.resources.carbon_quest_result_note
import briraren.composeapp.generated.resources.carbon_quest_result_title
import briraren.composeapp.generated.resources.finish
import briraren.composeapp.generated.resources.next_step
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireAns
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.CloseAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.carbonBubbleShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.extraBold36
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold24
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.textFieldShape
import tw.gov.dordador.imc.newtaipay.ui.base.view.RadioSelectItem
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.decimalsFormat

/**
 * Reads and writes the model's currentQuestionIndex, currentQuestionSelectionIndex, questionList,
 * answerList and carbonData directly, so every change to them triggers recomposition of this
 * screen.
 */
@Composable
fun CarbonQuestScreen(model: CarbonQuestViewModel = koinViewModel()) {
    val controller = localRootNavController.current
    val scope = rememberCoroutineScope()
    val state = rememberScrollState()
    // Recomputed only when the states it reads change. For example, index 2 with 5 questions gives
    // "3/5". The title stays empty on the result page, while the list is empty, and whenever the
    // index is not below the list size.
    val title by remember {
        derivedStateOf {
            var result = ""
            if (model.carbonData.value == null) {
                val index = model.currentQuestionIndex.intValue
                val total = model.questionList.value.size
                if (index < total) result = "${index + 1}/$total"
            }

            result
        }
    }

    // Remembered per controller and model so the lambdas below that are keyed on onAction keep the
    // same identity across recompositions.
    val onAction: (CarbonQuestActionType) -> Unit = remember(controller, model) {
        { action: CarbonQuestActionType ->
            when (action) {
                is CarbonQuestActionType.Cancel -> controller.popBackStack()
                is CarbonQuestActionType.Next -> {
                    var index = model.currentQuestionIndex.intValue
                    val total = model.questionList.value.size
                    model.questionList.value.getOrNull(index)?.let { q ->
                        if (model.answerList.getOrNull(index) != null) model.answerList.removeAt(index)
                        // With no selection this falls back to position 0, and if the question has
                        // no option at that position, option id 0 is stored instead.
                        val selectIndex = model.currentQuestionSelectionIndex.value ?: 0
                        model.answerList.add(CarbonQuestionnaireAns(q.id, q.options.getOrNull(selectIndex)?.id ?: 0))
                        // Example with 5 questions: answering index 3 moves the index to 4 and
                        // clears the selection, which disables the next button again. Answering
                        // index 4 gives 5, which is not below 5, so summitAnswer is called and the
                        // shown index stays 4.
                        index++
                        if (index < total) {
                            model.currentQuestionIndex.intValue = index
                            model.currentQuestionSelectionIndex.value = null
                        } else model.summitAnswer()
                    }
                }
                is CarbonQuestActionType.Finish -> controller.popBackStack()
            }
        }
    }

    // Keyed on Unit, so questions load once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.getQuest() }

    // The content uses weight, so it runs in a column scope; the result branch is chosen by
    // whether carbonData has arrived.
    BaseColumnViewWrapper(model, surface) {
        val data = model.carbonData.value
        CloseAppBar(title, remember(onAction) { { onAction(CarbonQuestActionType.Cancel) } })
        if (data == null) {
            val index = model.currentQuestionIndex.intValue
            // getOrNull covers questions that have not loaded yet; the box then shows an empty
            // string and no options.
            val question = model.questionList.value.getOrNull(index)
            Text(
                question?.name ?: "",
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .defaultMinSize(minHeight = 180.dp)
                    .clip(textFieldShape)
                    .background(surfaceVariantGray)
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                color = onSurfaceVariantDark800,
                style = normal20,
            )
            // weight(1f) gives the scrollable option list whatever height is left between the
            // question box and the next button.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(state)
                    .padding(horizontal = 24.dp)
                    .padding(top = 14.dp, bottom = 100.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The stored selection is the option's position in this list, not its id; the id
                // is looked up from that position when Next runs.
                question?.options?.forEachIndexed { index, option ->
                    val selected = model.currentQuestionSelectionIndex.value == index
                    // Keyed on index so each row keeps its own callback and selecting a row stores
                    // that row's position.
                    val onSelect = remember(model, index) { { _: Boolean -> model.currentQuestionSelectionIndex.value = index } }
                    RadioSelectItem(option.name, selected, onCheckedChange = onSelect)
                }
            }
            // Next becomes active only after a choice is made; ifTrue attaches the click handler
            // only in that case, and the grey colours mark the inactive state.
            val isNext = model.currentQuestionSelectionIndex.value != null
            // The click first launches a scroll back to the top and then runs Next, so the
            // following question's options start at the top; the scroll state is shared with the
            // result column.
            Text(
                stringResource(Res.string.next_step),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 22.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(stadiumShape)
                    .background(if (isNext) primary else onSurfaceVariantDisable100)
                    .ifTrue(isNext) { lightClick(remember(scope, state, onAction) { { scope.launch { state.scrollTo(0) }; onAction(CarbonQuestActionType.Next) } }) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = if (isNext) onPrimary else onSurfacePlaceholder300,
                textAlign = TextAlign.Center,
                style = bold18,
            )
        } else {
            // Reuses the same scroll state as the question list, which was reset to the top by the
            // last Next click.
            Column(
                Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(state)
                    .padding(horizontal = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(Res.string.carbon_quest_result_title),
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .fillMaxWidth(),
                    color = onSurfaceVariantDark800,
                    textAlign = TextAlign.Center,
                    style = semiBold24,
                )
                // Each item is shown with a delay of one second per position
                listOf<@Composable () -> Unit>(
                    {},
                    {
                        // Second of four slots handed to FadeInItem, so it receives 1000 as
                        // delayMillis; the first and third slots are empty lambdas, and the fourth
                        // receives 3000.
                        Column(
                            Modifier
                                .padding(vertical = 16.dp)
                                .width(240.dp)
                                .clip(carbonBubbleShape)
                                .background(secondaryVariant100)
                                .padding(vertical = 26.dp),
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The carbon value comes from the loaded result and is passed through
                            // decimalsFormat(1) before display.
                            Text(
                                data.carbon.decimalsFormat(1),
                                color = onSurfaceVariantDark800,
                                fontSize = 30.sp,
                                style = extraBold36,
                            )
                            Text(
                                stringResource(Res.string.carbon_kilo_per_carbon),
                                style = semiBold16,
                            )
                        }
                    },
                    {},
                    {
                        // The average carbon, passed through decimalsFormat(1), is inserted as the
                        // argument of the note string resource.
                        Text(
                            stringResource(Res.string.carbon_quest_result_note, data.averageCarbon.decimalsFormat(1)),
                            modifier = Modifier.padding(top = 12.dp),
                            color = onSurfaceVariantUnedit600,
                            style = normal16,
                        )
                    },
                ).forEachIndexed { index, item ->
                    FadeInItem(index * 1000, item)
                }
            }
            // Finish pops the back stack exactly as Cancel does; the answers were already
            // submitted before this page appeared.
            Text(
                stringResource(Res.string.finish),
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 22.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(stadiumShape)
                    .background(primary)
                    .lightClick(remember(onAction) { { onAction(CarbonQuestActionType.Finish) } })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = onPrimary,
                textAlign = TextAlign.Center,
                style = bold18,
            )
        }
        // Padded by the navigation bar insets so the bottom button is not drawn under the system
        // navigation bar.
        Spacer(Modifier.navigationBarsPadding())
    }
}

/**
 * Composes content directly in the caller's composition, with no wrapper or state of its own.
 */
@Composable
fun FadeInItem(delayMillis: Int, content: @Composable () -> Unit) { // delayMillis is currently not applied
    content()
}


/**
 * True for UTF-16 code units in the high-surrogate range, the first unit of a surrogate pair.
 */
fun Char.isHighSurrogateKmp(): Boolean {
    return this.code in 0xD800..0xDBFF
}

/**
 * True for UTF-16 code units in the low-surrogate range, the second unit of a surrogate pair.
 */
fun Char.isLowSurrogateKmp(): Boolean {
    return this.code in 0xDC00..0xDFFF
}

// Splits text into characters, keeping surrogate pairs together
fun splitTextToCharacters(text: String): List<String> {
    val result = mutableListOf<String>()
    var i = 0
    // A pair is joined only when a high surrogate is directly followed by a low one; a lone
    // surrogate is emitted on its own. For example, a letter followed by an emoji has length 3 and
    // yields two strings. An empty input yields an empty list.
    while (i < text.length) {
        if (text[i].isHighSurrogateKmp() && i + 1 < text.length && text[i + 1].isLowSurrogateKmp()) {
            result.add(text[i].toString() + text[i + 1].toString())
            i += 2
        } else {
            result.add(text[i].toString())
            i++
        }
    }

    return result
}

/**
 * Builds the screen with its default koinViewModel argument inside PreviewWrapper.
 */
@Preview
@Composable
private fun PagePreview() = PreviewWrapper {
    CarbonQuestScreen(
    )
}
