/*
 * Runs the quiz screen: the view model's state holds the current question index, and the shown
 * question is derived from that index. Every user action goes through one QuizActionHandler built
 * from the screen's view model, questions, navigator, text field and wrong-answer callback. A
 * launched effect starts prize-event handling, and showContent draws QuizContent with the view
 * model's screen state. The preview builds a ScreenLambda from resolved strings and hands it to
 * ScreenHost.
 */
package app.event3

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.dialogs.LocalDialogQueue
import app.resources.EventAndEmptyStateStrings
import app.ui.content.resolve
import app.ui.content.showContent
import app.ui.host.ScreenHost
import app.flow4.MapUiLambda
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.ui.route.ScreenLambda
import app.ui.theme.LocalBackgroundColor
import org.koin.androidx.compose.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.QuestionDetail
import tw.gov.dordador.imc.newtaipay.ui.event.EventType

@Composable
fun QuizScreen(eventId: Int, eventType: EventType, questions: List<QuestionDetail>, viewModel: EventState = koinViewModel()) {
    val navigator = LocalNavController.current
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val dialogQueue = LocalDialogQueue.current
    val answerText = rememberTextFieldState("")
    // The lambda is keyed on dialogQueue, so it is rebuilt only when the queue instance changes.
    val onWrongAnswer = remember(dialogQueue) {
        { dialogQueue.showWrongAnswer() }
    }
    // derivedStateOf reads viewModel.state, so the question updates whenever the index changes;
    // getOrNull yields null once the index passes the end, e.g. index 3 with 3 questions.
    val currentQuestion = remember {
        derivedStateOf { questions.getOrNull(viewModel.state.intValue) }
    }
    // The keys list every captured value, so a new handler is built when any of them changes.
    val onAction = remember(viewModel, questions, navigator, eventType, onWrongAnswer, answerText, eventId) {
        QuizActionHandler(viewModel, questions, navigator, eventType, onWrongAnswer, answerText, eventId)
    }
    // The Unit key starts the effect once on entering composition, and recomposition does not
    // restart it.
    LaunchedEffect(Unit) { handlePrizeEvents(viewModel, navigator, eventType) }
    showContent(viewModel, LocalBackgroundColor) {
        QuizContent(currentQuestion, coroutineScope, scrollState, onAction, viewModel, questions, answerText, eventType)
    }
}
@Composable
fun QuizPreview() {
    val navigator = LocalNavController.current
    val dialogQueue = LocalDialogQueue.current
    val title = EventAndEmptyStateStrings.title.value.resolve()
    val message = EventAndEmptyStateStrings.message.resolve()
    val screenLambda = remember(navigator, dialogQueue, title, message) {
        ScreenLambda(navigator, dialogQueue, title, message)
    }
    ScreenHost(screenLambda)
}

val contentLambda = composableLambdaInstance(-1126538913, false, MapUiLambda(14))
