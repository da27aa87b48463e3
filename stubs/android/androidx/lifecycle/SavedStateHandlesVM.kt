/*
 * Stand-ins for the lifecycle 2.5 members that the library copy androidx/lifecycle/z_2.kt (a copy of
 * lifecycle's saved-state provider) calls and that lifecycle 2.2.0 on this class path lacks: the
 * view model holding the saved-state handles, the provider built with creation extras, and get as
 * b. Each hands on to what lifecycle 2.2.0 has.
 */
package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry

/** The view model that keeps the saved-state handles by key. */
class SavedStateHandlesVM : ViewModel() {
    @JvmField
    val c = LinkedHashMap<String, Handle>()

    /** A handle's saved-state provider. */
    class Handle(@JvmField val e: SavedStateRegistry.SavedStateProvider)
}

val HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras: w0.a_2
    get() = w0.a_2.a_3.b

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ViewModelProvider(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: w0.a_2) =
    ViewModelProvider(store, factory)

fun <T : ViewModel> ViewModelProvider.b(modelClass: Class<T>, key: String): T = get(key, modelClass)
