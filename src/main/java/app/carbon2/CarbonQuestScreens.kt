/*
 * Hosts the carbon questionnaire screen inside the base screen frame. It takes its view model from
 * Koin, starts the question load once on entering composition, and passes navigation, scroll
 * state, a scope and a derived has-questions flag to the questionnaire content. ScreenContainer
 * ignores its id and draws its content unchanged.
 */
package app.carbon2

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dm.ScreenBackground
import app.ui5.BaseScreen
import org.koin.androidx.compose.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
/**
 * 碳排放換算 Questionnaire view
 */
@Composable
fun CarbonQuestionnaireScreen(
    viewModel: CarbonQuestViewModel = koinViewModel()
) {
    val navController = LocalNavController.current
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val hasQuestions = remember {
        // Inside remember, this derived state recomputes only when the questions list changes, not
        // on every recomposition.
        derivedStateOf { viewModel.questions.value.isNotEmpty() }
    }
    val onNavigate: (String) -> Unit = { route ->
        navController.navigate(route)
    }

    LaunchedEffect(Unit) {
        viewModel.loadQuestions()
    }

    BaseScreen(viewModel, ScreenBackground) {
        CarbonQuestionnaire(hasQuestions, onNavigate, viewModel, scrollState, scope)
    }
}

@Composable
fun ScreenContainer(
    id: Int,
    content: @Composable () -> Unit
) {
    content()
}
