/*
 * Stand-ins for lifecycle 2.5's view-model factory classes that the library copy
 * androidx/lifecycle/SavedStateHandlesProvider.kt uses (an initializer, the factory of initializers,
 * and the creation extras with the empty ones); lifecycle 2.2.0 on this class path lacks them.
 */
package androidx.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creation extras; Empty is the empty set. */
abstract class CreationExtras {
    object Empty : CreationExtras()
}

/** Creates view models of the class. */
class ViewModelInitializer(@JvmField val clazz: Class<out ViewModel>)

/** Creates the view models that it has an initializer for. */
class InitializerViewModelFactory(vararg val initializers: ViewModelInitializer) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(initializers.any { it.clazz == modelClass }) { "No initializer set for given class ${modelClass.name}" }
        return modelClass.getDeclaredConstructor().newInstance()
    }
}
