package androidx.lifecycle

import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.savedstate.SavedStateRegistry

/**
 * Saves the state of every handle held in the view model into one Bundle for the registry.
 */
internal class SavedStateHandlesProvider(
    private val savedStateRegistry: SavedStateRegistry,
    viewModelStoreOwner: ViewModelStoreOwner,
) : SavedStateRegistry.SavedStateProvider {
    // View model holding the saved state handles, created on first use
    private val viewModel: Lazy<SavedStateHandlesVM> =
        lazy {
            // Built on first read of viewModel, so the owner's viewModelStore is not touched when
            // this object is constructed.
            ViewModelProvider(
                viewModelStoreOwner.viewModelStore,
                InitializerViewModelFactory(
                    *arrayListOf(ViewModelInitializer(SavedStateHandlesVM::class.java)).toTypedArray(),
                ),
                if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                },
            ).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java)
        }
    private var restoredState: Bundle? = null
    private var restored = false

    /**
     * Merges any previously restored state with the non-empty state of every handle
     * kept by the view model.
     */
    override fun saveState(): Bundle {
        return Bundle().apply {
            // Restored entries are copied first, so a handle's fresh state under the same key
            // replaces them.
            restoredState?.let { putAll(it) }
            for ((key, handle) in viewModel.value.handles) {
                val provider = handle.savedStateProvider()
                val state = provider.saveState()
                // Handles that return Bundle.EMPTY add no key.
                if (state != Bundle.EMPTY) putBundle(key, state)
            }
            restored = false
        }
    }
}
