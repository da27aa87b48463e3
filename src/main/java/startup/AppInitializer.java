/*
 * Finds initializer classes named in a metadata bundle and creates each one once, depth first
 * through its declared dependencies. One shared instance, built from the application context,
 * caches every result, so later requests return the cached object instead of creating it again. A
 * set of components still being created is passed down the recursion to detect dependency cycles.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.dalmenix.pm.R;

import androidx.core.os.TraceCompat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Discovers the initializer components listed in a metadata bundle and initializes them
 * together with their dependencies.
 */
public final class AppInitializer {

    public final static Object LOCK = new Object();
    public static volatile AppInitializer sInstance;
    public final HashSet mDiscovered;
    /**
     * Maps each created component class to what its create method returned.
     */
    public final HashMap mInitialized;
    public final Context mContext;
    public AppInitializer(Context context) {
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet();
        mInitialized = new HashMap();
    }

    /**
     * Retrieves the singleton instance of {@link AppInitializer} for a given
     * {@link Context}.
     */
    public static AppInitializer getInstance(Context context) {
        // Double-checked: the outer check skips locking once set, the inner one stops two threads
        // that both saw null from each building an instance. Only the first caller's context is
        // ever used.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public final Object doInitialize(Class component, HashSet initializing) {
        boolean traceEnabled = TraceCompat.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // A component met again before it finished is a cycle: for A needing B and B needing
            // A, B asks for A while A is still in the set, and the IllegalStateException is
            // wrapped in StartupException by B's catch and again by A's.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName());
                throw new IllegalStateException(message);
            }

            Object result;
            if (!mInitialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Each component needs a no-argument constructor reachable by reflection; a
                    // failure here, in dependencies() or in create() becomes StartupException.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    Initializer initializer = (Initializer) instance;
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class clazz : (List<Class>) dependencies) {
                            if (!mInitialized.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }

                    result = initializer.create(mContext);
                    initializing.remove(component);
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = mInitialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }

    @SuppressWarnings("unchecked")
    public final void discoverComponents(Bundle metadata) {
        String startup = mContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet initializing = new HashSet();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    // Only keys whose value equals the androidx_startup string are taken, and only
                    // if the named class implements Initializer; a name that cannot be loaded
                    // throws StartupException.
                    if (startup.equals(value)) {
                        Class clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            mDiscovered.add(clazz);
                        }
                    }
                }
                // HashSet order is unspecified, so declared dependencies, not discovery order,
                // decide which component is created first.
                for (Class component : (HashSet<Class>) mDiscovered) {
                    doInitialize(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }
}
