/*
 * Lets the user pick a mail type and then act on it. MailActionPanel loads the types and shows
 * them as a tappable list. Once one is picked, the list is swapped for a single-card view of that
 * item. Tapping the card launches a dialog showing the item name and submits through the view
 * model with the caller's action.
 */
package app.mailtype

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialogs.LocalDialogQueue
import theme.AppColors
import app.ui5.NavScreens
import contact.MailApplyViewModel
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.MailTypeItem

// === COMPONENT: MailActionPanel ===
@Composable
fun MailActionPanel(viewModel: MailApplyViewModel, action: (MailTypeItem) -> Unit) {
    val searchQuery = remember { mutableStateOf<MailTypeItem?>(null) }
    // Yields an empty list until an item is picked and a one-element list afterwards; the check
    // below uses this to decide between the list and the card.
    val filteredGroups = remember { derivedStateOf { listOfNotNull(searchQuery.value) } }
    val mailTypeResolver = LocalDialogQueue.current
    val scope = rememberCoroutineScope()
    val header: () -> Unit = remember(viewModel, action) { { viewModel.submit(action) } }
    // Keyed on Unit, so the mail types load once each time the panel enters composition rather
    // than on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadMailTypes()
    }
    NavScreens.showNavigation(viewModel) {
        val groups = filteredGroups.value
        if (groups.isEmpty()) {
            MailSearchBar(viewModel) { item -> searchQuery.value = item }
        } else {
            MailTypeRow(viewModel, groups.first()) { item ->
                scope.launch { mailTypeResolver.show(item.name) }
                // header runs right after the dialog coroutine is launched, without waiting for
                // show to finish.
                header()
            }
        }
    }
}

// === COMPONENT: MailSearchBar ===
@Composable
private fun MailSearchBar(viewModel: MailApplyViewModel, action: (MailTypeItem) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(AppColors.listBackground),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Reads the current list of mail types; an empty list renders no rows, leaving nothing to
        // pick.
        items(viewModel.mailTypes.value) { item ->
            Text(
                text = item.name,
                modifier = Modifier.fillMaxWidth().clickable { action(item) }
            )
        }
    }
}

// === COMPONENT: MailTypeRow ===
@Composable
private fun MailTypeRow(viewModel: MailApplyViewModel, item: MailTypeItem, action: (MailTypeItem) -> Unit) {
    // Also keyed on Unit, so it loads once when the row appears and does not run again if item
    // changes while the row stays composed.
    LaunchedEffect(Unit) {
        viewModel.loadMailType(item)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(AppColors.detailBackground),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            Card(modifier = Modifier.fillMaxWidth().clickable { action(item) }) {
                Text(item.name)
            }
        }
    }
}
