/*
 * Zero-argument action bound to a PushListViewModel, with kind choosing what it does. Kinds 0 to 3
 * change the selection or launch a coroutine in the view model's scope, then return Unit. Kinds 4
 * and above compute a value from the current tab or from the checked state of pushItems. Each call
 * reads the live state, so results follow the latest checks.
 */
package app.push;

import app.core.i0_2;
import app.core.y_2;


import kotlin.Unit;


import java.util.ArrayList;
import java.util.Iterator;

import tw.gov.dordador.imc.newtaipay.model.PushListItem;
import tw.gov.dordador.imc.newtaipay.model.PushType;

public final class PushListCallback implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke; every value above 6 takes the default branch.
     */
    public final int kind;
    public final PushListViewModel viewModel;

    public PushListCallback(PushListViewModel pushListViewModel, int i) {
        this.kind = i;
        this.viewModel = pushListViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PushListViewModel pVM0 = this.viewModel;
                // When allChecked is false, each item in pushItems is set checked, so a partly
                // checked list is filled in rather than cleared.
                if (!((Boolean) pVM0.allChecked.getValue()).booleanValue()) {
                    Iterator it = pVM0.pushItems.listIterator();
                    while (((i0_2) it).hasNext()) {
                        ((PushListItem) ((i0_2) it).next()).isChecked().setValue(Boolean.TRUE);
                    }
                } else {
                    pVM0.uncheckAll();
                }
                break;
            case 1:
                PushListViewModel pVM1 = this.viewModel;
                // Runs only while videoUri is true. If not all items are checked, the ids of the
                // checked ones go to PushRefreshLambda with last argument 2. If all are checked,
                // PushTypeLambda runs with last argument 2 and no id list. When videoUri is false,
                // nothing is launched.
                if (((Boolean) pVM1.videoUri.getValue()).booleanValue() && !((Boolean) pVM1.allChecked.getValue()).booleanValue()) {
                    y_2 listItems = pVM1.pushItems;
                    // Keeps only checked items, in list order. For example, items with ids 7, 8
                    // and 9 where only 8 and 9 are checked give ids [8, 9].
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : listItems) {
                        if (((Boolean) ((PushListItem) obj).isChecked().getValue()).booleanValue()) {
                            arrayList.add(obj);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(hh.q_2.r(10, arrayList));
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(Integer.valueOf(((PushListItem) it2.next()).getId()));
                    }
                    // The coroutine starts in viewModelScope with the default start mode, so it
                    // runs past this call's return and is cancelled together with the view model's
                    // scope.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(pVM1), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PushRefreshLambda(pVM1, arrayList2, null, 2));
                } else if (((Boolean) pVM1.videoUri.getValue()).booleanValue()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(pVM1), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PushTypeLambda(pVM1, null, 2));
                }
                break;
            case 2:
                // Clears every check through the view model.
                this.viewModel.uncheckAll();
                break;
            case 3:
                PushListViewModel pVM3 = this.viewModel;
                // Same split as kind 1 but without the videoUri guard. A partial selection sends
                // the checked ids to PushRefreshLambda with last argument 0; a full selection
                // launches PushTypeLambda with last argument 1.
                if (!((Boolean) pVM3.allChecked.getValue()).booleanValue()) {
                    y_2 listItems2 = pVM3.pushItems;
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj2 : listItems2) {
                        if (((Boolean) ((PushListItem) obj2).isChecked().getValue()).booleanValue()) {
                            arrayList3.add(obj2);
                        }
                    }
                    ArrayList arrayList4 = new ArrayList(hh.q_2.r(10, arrayList3));
                    Iterator it3 = arrayList3.iterator();
                    while (it3.hasNext()) {
                        arrayList4.add(Integer.valueOf(((PushListItem) it3.next()).getId()));
                    }
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(pVM3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PushRefreshLambda(pVM3, arrayList4, null, 0));
                } else {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(pVM3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PushTypeLambda(pVM3, null, 1));
                }
                break;
            case 4: {
                // Push type whose tab index matches the selected tab, SYSTEM if none does
                Iterator it4 = PushType.getEntries().iterator();
                // Stays null when no entry's tab index equals the selected tab, which leads to the
                // SYSTEM fallback below.
                Object match = null;
                while (it4.hasNext()) {
                    Object next = it4.next();
                    // The first match in getEntries order wins, so when two types share a tab
                    // index the earlier one is returned.
                    if (((PushType) next).getTabIndex() == this.viewModel.getSelectedTab()) {
                        match = next;
                        break;
                    }
                }
                PushType fromTabIndex = (PushType) match;
                return fromTabIndex == null ? PushType.SYSTEM : fromTabIndex;
            }
            case 5: {
                // True when every item is checked (or there are none)
                y_2 obsLstItems = this.viewModel.pushItems;
                boolean allChecked = true;
                if (!obsLstItems.isEmpty()) {
                    for (Object obsLstItem : obsLstItems) {
                        if (!((Boolean) ((PushListItem) obsLstItem).isChecked().getValue()).booleanValue()) {
                            allChecked = false;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(allChecked);
            }
            case 6: {
                // True when at least one item is checked
                y_2 observableobj2 = this.viewModel.pushItems;
                boolean anyChecked = false;
                if (!observableobj2.isEmpty()) {
                    for (Object obj4 : observableobj2) {
                        if (((Boolean) ((PushListItem) obj4).isChecked().getValue()).booleanValue()) {
                            anyChecked = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(anyChecked);
            }
            default: {
                // True when every checked item is pinned (or nothing is checked)
                y_2 observableobj3 = this.viewModel.pushItems;
                // Checked items are filtered into a new list before the pin scan, so unchecked
                // items never affect the answer. For example, one checked pinned item and one
                // checked unpinned item give false.
                ArrayList arrayList5 = new ArrayList();
                for (Object obj5 : observableobj3) {
                    if (((Boolean) ((PushListItem) obj5).isChecked().getValue()).booleanValue()) {
                        arrayList5.add(obj5);
                    }
                }
                boolean allPinned = true;
                if (!arrayList5.isEmpty()) {
                    Iterator it5 = arrayList5.iterator();
                    while (it5.hasNext()) {
                        if (!((PushListItem) it5.next()).isPinned()) {
                            allPinned = false;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(allPinned);
            }
        }
        // Cases 0 to 3 run only for their effects and return kotlin.Unit.INSTANCE here. The other cases return
        // their own value.
        return kotlin.Unit.INSTANCE;
    }
}
