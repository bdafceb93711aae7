/*
 * Creates view models for ViewModelProvider by converting the requested KClass to its Java class
 * and passing that to ViewModelCreator; CreationExtras are ignored, and one shared instance sits
 * in the companion.
 */
package app.coroutines4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui5.ClassReferences
import app.util.ViewModelCreator
import kotlin.reflect.KClass

public class DefaultViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras
    ): T {
        // The cast is unchecked, so a result of the wrong type surfaces only where the caller uses
        // it.
        @Suppress("UNCHECKED_CAST")
        return ViewModelCreator.createViewModel(
            ClassReferences.javaClassOf(modelClass)) as T
    }
public companion object {
        public val instance: DefaultViewModelFactory = DefaultViewModelFactory()
    }
}
