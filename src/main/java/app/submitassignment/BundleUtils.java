/*
 * Static helpers for copying maps, merging two no.p_2 values through a builder and checking keys
 * in an Android Bundle.
 */
package app.submitassignment;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BundleUtils {
    public static Map copyUnmodifiable(HashMap map) {
        // Copying the map first means later changes to the passed map do not show through the
        // returned read-only view.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static no.p_2 merge(no.p_2 message, no.p_2 other) {
        no.p_2.c_2 builder = no.p_2.x(message);
        builder.l(other);
        return builder.o();
    }

    public static boolean bundleContainsKey(Bundle bundle, String paramName, Class type, String key) {
        gn.k_2.e(bundle, paramName);
        bundle.setClassLoader(type.getClassLoader());
        return bundle.containsKey(key);
    }
}
