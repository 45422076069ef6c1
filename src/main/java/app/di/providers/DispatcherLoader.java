/*
 * Returns an iterator over a fixed, two-element list of dispatcher factories, the test one first,
 * and rethrows any failure while building them as a ServiceConfigurationError.
 */
package app.di.providers;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.test.internal.TestMainDispatcherFactory;

public final class DispatcherLoader {
    public static Iterator loadDispatcherFactories() {
        try {
            return Arrays.asList(new zp.k_2[]{
                    new TestMainDispatcherFactory(),
                    new AndroidDispatcherFactory()
            }).iterator();
        } catch (Throwable t) {
            // Keeps the original message and cause.
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }
}
