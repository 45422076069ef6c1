/*
 * Builds a Bundle with one string entry, using the first argument as the key.
 */
package app.menu.schools;

import android.os.Bundle;

public final class BundleFactory {

    public static Bundle bundleOf(String JsonUtils, String path) {
        Bundle bundle = new Bundle();
        bundle.putString(JsonUtils, path);
        return bundle;
    }
}
