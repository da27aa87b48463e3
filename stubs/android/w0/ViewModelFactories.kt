/*
 * Stand-ins for lifecycle 2.5's view-model factory classes under the names that the library copy
 * androidx/lifecycle/z_2.kt uses (w0.d an initializer, w0.b_2 the factory of initializers, w0.a_2
 * the creation extras with a_3.b the empty ones); lifecycle 2.2.0 on this class path lacks them.
 */
package w0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creation extras; a_3.b is the empty set. */
abstract class a_2 {
    object a_3 {
        @JvmField
        val b: a_2 = object : a_2() {}
    }
}

/** Creates view models of the class. */
class d(@JvmField val clazz: Class<out ViewModel>)

/** Creates the view models that it has an initializer for. */
class b_2(vararg val initializers: d) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(initializers.any { it.clazz == modelClass }) { "No initializer set for given class ${modelClass.name}" }
        return modelClass.getDeclaredConstructor().newInstance()
    }
}
