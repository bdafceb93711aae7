/*
 * Turns quiz actions into view-model changes. viewModel.state is the current question index,
 * viewModel.flow is the selected option index, and viewModel.items holds one answer per answered
 * question, in order. Back drops the last answer and restores its choice. Next checks and records
 * the answer, then advances, or after the last question launches submitPrize.
 */
package app.event3

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import tw.gov.dordador.imc.newtaipay.model.EventAnswer
import tw.gov.dordador.imc.newtaipay.model.QuestionDetail
import tw.gov.dordador.imc.newtaipay.ui.event.EventType
import kotlinx.coroutines.launch

class QuizActionHandler(val viewModel: EventState, val questions: List<QuestionDetail?>, val navController: NavHostController, val eventType: EventType, val onWrongAnswer: () -> Unit, val answerText: TextFieldState, val eventId: Int): Function1<QuizAction, Unit> {
    override fun invoke(action: QuizAction) {
        if(action is BackAction) {
            val current = viewModel.state.intValue
            // At the first question, Back leaves the screen.
            if(current > 0) {
                val previous = current - 1
                val qd = questions.getOrNull(previous)
                val ea = viewModel.items.getOrNull(previous)
                // With no stored answer at the previous index, Back does nothing.
                if(ea != null) {
                    // Restore the option that was chosen for the previous question
                    val selected = qd?.options?.indexOfFirst { it.id == (ea as EventAnswer).optionId }?.let { if(it == -1) null else it }
                    viewModel.flow.value = selected
                    viewModel.state.intValue = previous
                    // Removing the answer keeps the size of items equal to the current index.
                    viewModel.items.remove(ea)
                }
            } else navController.popBackStack()
        } else if(action is NextAction) {
            val current = viewModel.state.intValue
            val size = questions.size
            val qd = questions.getOrNull(current)
            if(qd != null) {
                // Without a selection the first option is taken
                val opt = qd.options?.getOrNull((viewModel.flow.value as? Int) ?: 0)
                // For QA events, a missing option or one not marked isAnswer shows the
                // wrong-answer dialog and keeps the index; other event types accept any choice.
                if(eventType == EventType.QA && if(opt == null) true else !opt.isAnswer) onWrongAnswer()
                else {
                    // Replacing any answer already at this index keeps a repeated Next from adding
                    // a duplicate.
                    if(viewModel.items.getOrNull(current) != null) viewModel.items.removeAt(current)
                    val optionId = opt?.id ?: 0
                    val text = answerText.text
                    // Type 0 stores the option id and type 1 stores the typed text; the other
                    // field is null.
                    viewModel.items.plusAssign(EventAnswer(qd.id, if(qd.type == 0) optionId else null, if(qd.type == 1) text.toString() else null))
                    val next = current + 1
                    // With 3 questions, Next at index 2 gives 3, which is not below 3, so the
                    // answers are submitted.
                    if(next < size) {
                        viewModel.state.intValue = next
                        viewModel.flow.value = null
                    } else {
                        val isSurvey = eventType == EventType.SURVEY
                        // Surveys upload the collected answers (prizeOnly is false); other event
                        // types only request the prize.
                        viewModel.viewModelScope.launch { submitPrize(viewModel, eventId, !isSurvey) }
                    }
                }
            }
        } else throw NoWhenBranchMatchedException()
    }
}
