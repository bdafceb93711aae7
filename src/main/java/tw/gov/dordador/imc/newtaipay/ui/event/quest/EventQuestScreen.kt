/*
 * Shows a list of event questions one at a time and collects one answer per question in the view
 * model, then submits them all. The view model holds the shared state: the current question index,
 * the selected option index and the answer list. Both the app bar back action and the bottom
 * button go through one action lambda, which moves the index, restores or clears the selection,
 * and adds or removes answers. When the last question is answered, the lambda calls a survey or
 * quiz submit method. Each prize that the view model later emits on `uiEvent` opens the success
 * route.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.quest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.EventAnswer
import tw.gov.dordador.imc.newtaipay.model.QuestionDetail
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.FreeText
import tw.gov.dordador.imc.newtaipay.ui.base.input.defaultColors
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantPrime
import tw.gov.dordador.imc.newtaipay.ui.base.theme.textFieldShape
import tw.gov.dordador.imc.newtaipay.ui.base.view.RadioSelectItem
import tw.gov.dordador.imc.newtaipay.ui.event.EventType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.next_quest
import briraren.composeapp.generated.resources.send

@Composable
fun EventQuestScreen(id: Int, type: EventType, questionList: List<QuestionDetail>, viewModel: EventQuestViewModel = koinViewModel()) {
    val navController = LocalRootNavController.current
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val showDialog = LocalCustomDialog.current
    val textState = rememberTextFieldState("")

    // Builds a lambda that shows a `CustomToast` dialog. It is called when a quiz answer is
    // rejected. If no dialog host is provided, `showDialog` is null and the call does nothing.
    val showNotSelectedDialog = remember(showDialog) {
        {
            showDialog?.showDialog(
                DialogType.CustomToast(600L) {
                },
            )
        }
    }

    // Builds the app bar title from the current index, so index 2 with 5 questions gives "3/5". An
    // index at or past the list size gives an empty title. `derivedStateOf` makes it recompute
    // whenever the view model's index state changes.
    val currentQuestIndex by remember {
        derivedStateOf {
            val index = viewModel.currentQuestionIndex.intValue
            val total = questionList.size
            if (index < total) {
                "${index + 1}/$total"
            } else {
                ""
            }
        }
    }

    // Handles Back and Next in one lambda. It is remembered with every value it captures as a key,
    // so it is rebuilt when any of them changes.
    val questActionTypeManager = remember(id, type, viewModel, questionList, navController, showNotSelectedDialog, textState) {
        { questActionType: EventQuestActionType ->
            when (questActionType) {
                is EventQuestActionType.Back -> {
                    val currentIndex = viewModel.currentQuestionIndex.intValue
                    // On the first question, Back leaves the screen. Otherwise it steps back only
                    // if an answer was stored for the previous index.
                    if (currentIndex > 0) {
                        val previousIndex = currentIndex - 1
                        val previousQuestion = questionList.getOrNull(previousIndex)
                        val previousAnswer = viewModel.answerList.getOrNull(previousIndex)
                        if (previousAnswer != null) {
                            // Restore the option that was chosen for the previous question
                            val indexOfOption = previousQuestion?.options?.indexOfFirst {
                                // `indexOfFirst` returns -1 when no option matches, for example a
                                // text answer whose `optionId` is null. `takeIf` turns that into
                                // null, so no radio item is shown as selected.
                                it.id == previousAnswer.optionId
                            }.takeIf { it != -1 }
                            viewModel.currentQuestionSelectionIndex.value = indexOfOption
                            viewModel.currentQuestionIndex.intValue = previousIndex
                            // Removing the reopened answer keeps the answer list one entry per
                            // question already passed. On index 1, the list shrinks from one
                            // answer back to none.
                            viewModel.answerList.remove(previousAnswer)
                        }
                    } else {
                        navController.popBackStack()
                    }
                }

                is EventQuestActionType.Next -> {
                    val currentIndex = viewModel.currentQuestionIndex.intValue
                    val totalCount = questionList.size
                    val currentQuestion = questionList.getOrNull(currentIndex)
                    currentQuestion?.let { question ->
                        val selectedOption = question.options?.getOrNull(viewModel.currentQuestionSelectionIndex.value ?: 0)
                        // In quiz mode, only an option flagged `isAnswer` lets the user move on. A
                        // wrong or missing option shows the toast and keeps the same question.
                        if (type == EventType.QA && selectedOption?.isAnswer != true) {
                            showNotSelectedDialog()
                        } else {
                            // Any answer already stored at this index is removed before adding, so
                            // answering again does not leave two entries.
                            if (viewModel.answerList.getOrNull(currentIndex) != null) {
                                viewModel.answerList.removeAt(currentIndex)
                            }
                            // Falls back to 0 when there is no selected option.
                            val optionId = selectedOption?.id ?: 0
                            val customAnswer = textState.text.toString()
                            // Type 0 questions store the option id and type 1 questions store the
                            // typed text. Any other type stores neither.
                            viewModel.answerList.add(
                                EventAnswer(
                                    id = question.id,
                                    optionId = if (question.type == 0) optionId else null,
                                    answer = if (question.type == 1) customAnswer else null,
                                ),
                            )
                            val nextIndex = currentIndex + 1
                            // With 5 questions, finishing index 3 moves to index 4. Finishing
                            // index 4 submits instead.
                            if (nextIndex < totalCount) {
                                viewModel.currentQuestionIndex.intValue = nextIndex
                                // Clears the selection and the text field so the next question
                                // starts empty and its button starts disabled.
                                viewModel.currentQuestionSelectionIndex.value = null
                                textState.clearText()
                            } else {
                                // Surveys submit the whole answer list. Every other event type is
                                // sent as a finished quiz.
                                if (type == EventType.SURVEY) {
                                    viewModel.summitAnswer(id)
                                } else {
                                    viewModel.sendFinishQa(id)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        // Runs for as long as the screen is composed. Every value emitted on `uiEvent` is passed
        // as the prize to the success route, along with the event type.
        viewModel.uiEvent.collect { prize ->
            navController.navigate(RootRoute.EventSuccess(type, prize))
        }
    }
    BaseColumnViewWrapper(viewModel = viewModel, backgroundColor = surface) {
        // Reading the index state here makes the content recompose on every question change.
        val currentQuestIndexData = viewModel.currentQuestionIndex.intValue
        val currentQuestIndexString = currentQuestIndex
        val currentQuestion = questionList.getOrNull(currentQuestIndexData)
        val totalCount = questionList.size

        // Scrolls back to the top before the Back action so the new question starts at its
        // beginning.
        DefaultAppBar(title = currentQuestIndexString) {
            coroutineScope.launch {
                scrollState.scrollTo(0)
            }
            questActionTypeManager(EventQuestActionType.Back)
        }
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = 180.dp)
                .clip(textFieldShape)
                .background(surfaceVariantPrime)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            text = currentQuestion?.name ?: "",
            color = onSurfaceVariantDark800,
            style = normal20,
        )

        // Enable flag for text questions only. Option questions take their enable state from the
        // selection instead.
        val isToNextEnableState = remember {
            mutableStateOf(false)
        }

        // Type 0 shows radio options. Every other type shows a free text field.
        if (currentQuestion?.type == 0) {
            Column(
                modifier = Modifier.fillMaxSize()
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .padding(horizontal = 24.dp)
                    .padding(top = 14.dp, bottom = 100.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // An item is checked when its position equals the stored selection index. Tapping
                // it stores that position.
                currentQuestion.options?.forEachIndexed { index, option ->
                    RadioSelectItem(option.name, (index == viewModel.currentQuestionSelectionIndex.value)) {
                        viewModel.currentQuestionSelectionIndex.value = index
                    }
                }
            }
        } else {
            // Mirrors whether the text field is non-empty into the enable flag. It is keyed on
            // `textState`, so it keeps running across text questions.
            LaunchedEffect(textState) {
                snapshotFlow { textState.text.toString() }
                    .collectLatest {
                        isToNextEnableState.value = it.isNotEmpty()
                    }
            }

            // Shares the screen's scroll state, so the reset scroll in the button and the app bar
            // also applies to the text field.
            FreeText(
                textFieldState = textState,
                modifier = Modifier.fillMaxSize()
                    .weight(1f)
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 100.dp),
                placeholder = currentQuestion?.tips ?: "",
                colors = defaultColors(),
                contentPadding = PaddingValues(start = 15.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
                scrollState = scrollState,
            )
        }

        // For option questions, the button is enabled once any option is chosen. For text
        // questions, it is enabled once some text has been typed.
        val isToNextEnable = if (currentQuestion?.type == 0) {
            viewModel.currentQuestionSelectionIndex.value != null
        } else {
            isToNextEnableState.value
        }
        // Only surveys with questions still ahead say "next". A survey on index 4 of 5 checks 5 <
        // 5, which is false, so it shows "send". Quizzes show "send" on every question.
        val nextText = if (type == EventType.SURVEY && (currentQuestIndexData + 1) < totalCount) {
            stringResource(Res.string.next_quest)
        } else {
            stringResource(Res.string.send)
        }
        Text(
            modifier = Modifier
                .navigationBarsPadding()
                .padding(horizontal = 24.dp, vertical = 22.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(stadiumShape)
                .background(
                    if (isToNextEnable) {
                        primary
                    } else {
                        onSurfaceVariantDisable100
                    },
                )
                .ifTrue(isToNextEnable) {
                    lightClick {
                        // Resets the shared scroll to the top before the Next action.
                        coroutineScope.launch {
                            scrollState.scrollTo(0)
                        }
                        questActionTypeManager(EventQuestActionType.Next)
                    }
                }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            text = nextText,
            color = if (isToNextEnable) { onPrimary } else { onSurfacePlaceholder300 },
            textAlign = TextAlign.Center,
            style = bold18,
        )
    }
}

/**
 * Preview with empty content. It does not render the screen.
 */
@Composable
private fun PagePreview() {
    PreviewWrapper {
    }
}
