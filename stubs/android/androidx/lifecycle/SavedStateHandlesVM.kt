/*
 * Stand-ins for the lifecycle 2.5 members that the library copy
 * androidx/lifecycle/SavedStateHandlesProvider.kt (a copy of lifecycle's saved-state provider) calls
 * and that lifecycle 2.2.0 on this class path lacks: the view model holding the saved-state handles,
 * and the provider built with creation extras. Each hands on to what lifecycle 2.2.0 has.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

/** The view model that keeps the saved-state handles by key. */
class SavedStateHandlesVM : ViewModel() {
    @JvmField
    val handles = LinkedHashMap<String, SavedStateHandle>()
}

val HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras: CreationExtras
    get() = CreationExtras.Empty

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ViewModelProvider(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) =
    ViewModelProvider(store, factory)
