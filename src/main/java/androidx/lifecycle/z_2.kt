package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

/**
 * Saves the state of every handle held in the view model into one Bundle for the registry.
 */
internal class z_2(
    private val savedStateRegistry: SavedStateRegistry,
    viewModelStoreOwner: ViewModelStoreOwner,
) : SavedStateRegistry.SavedStateProvider {
    // View model holding the saved state handles, created on first use
    private val d: Lazy<SavedStateHandlesVM> =
        lazy {
            // Built on first read of d, so the owner's viewModelStore is not touched when this
            // object is constructed.
            ViewModelProvider(
                viewModelStoreOwner.viewModelStore,
                w0.b_2(
                    *arrayListOf(w0.d(SavedStateHandlesVM::class.java)).toTypedArray(),
                ),
                if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    w0.a_2.a_3.b
                },
            ).b(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as SavedStateHandlesVM
        }
    private var c: Bundle? = null
    private var b = false

    /**
     * Merges any previously restored state with the non-empty state of every handle
     * kept by the view model.
     */
    override fun saveState(): Bundle {
        return Bundle().apply {
            // Restored entries are copied first, so a handle's fresh state under the same key
            // replaces them.
            c?.let { putAll(it) }
            for ((key, handle) in d.value.c) {
                val provider = handle.e
                val state = provider.saveState()
                // Handles that return Bundle.EMPTY add no key.
                if (state != Bundle.EMPTY) putBundle(key, state)
            }
            b = false
        }
    }
}
