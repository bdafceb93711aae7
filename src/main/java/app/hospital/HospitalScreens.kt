/*
 * Compose UI for choosing a hospital. A two-column grid lists the names held in
 * HospitalViewModel.hospitals, and tapping one hands it to a callback. ObserveHospitalSelection
 * wires that callback to store the choice in selectedHospital, navigate up, and then load
 * departments for it in a coroutine tied to the composition. The search field keeps its own text
 * state and forwards each edit outward without writing to the view model.
 */
package app.hospital

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui5.NavScreens
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.HospitalListItem

// === COMPONENT: HospitalSelectorPanel ===
@Composable
fun HospitalSelectorPanel(viewModel: HospitalViewModel, onSelected: (HospitalListItem) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(11.dp),
        horizontalArrangement = Arrangement.spacedBy(11.dp)
    ) {
        // Delegated read of the hospitals state, so the grid is rebuilt with the new items
        // whenever the list is replaced; an empty list shows no cells.
        val hospitals by viewModel.hospitals
        items(hospitals) { hospital ->
            Text(
                text = hospital.name,
                modifier = Modifier.fillMaxWidth().clickable { onSelected(hospital) }
            )
        }
    }
}

// === COMPONENT: HospitalSearchField ===
@Composable
fun HospitalSearchField(viewModel: HospitalViewModel, onQueryChange: (String) -> Unit) {
    // The text survives recomposition but is not seeded from the view model, so the field starts
    // empty each time it enters composition.
    val query = remember { mutableStateOf("") }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(11.dp)
    ) {
        item {
            TextField(
                value = query.value,
                onValueChange = {
                    query.value = it
                    onQueryChange(it)
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

// === LOGIC: ObserveHospitalSelection ===
@Composable
fun ObserveHospitalSelection(viewModel: HospitalViewModel = koinViewModel()) {
    val scope = rememberCoroutineScope()
    val navController = LocalNavController.current
    // Keyed on viewModel and navController, so the lambda is rebuilt only when one of them
    // changes.
    val onSelected: (HospitalListItem) -> Unit = remember(viewModel, navController) {
        { hospital ->
            viewModel.selectedHospital.value = hospital
            navController.navigateUp()
        }
    }
    NavScreens.showNavigation(viewModel) {
        // onSelected runs first and synchronously, so selectedHospital already holds the tapped
        // hospital when loadDepartments reads its area code.
        HospitalSelectorPanel(viewModel) { hospital ->
            onSelected(hospital)
            scope.launch { viewModel.loadDepartments() }
        }
    }
}
