/*
 * Stand-in for the startup library's Initializer (as the library copy startup/AppInitializer names
 * it): a component that the app initializes at start, after its dependencies.
 */
package startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {

    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
