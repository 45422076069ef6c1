/*
 * Returns one of two fixed values depending on kind: kind 0 gives the coroutine IO dispatcher, and
 * any other kind gives a constant URL string after checking that arg is a non-null ApiModule.
 */
package app.di.providers;

import apimodule.ApiModule;
import core.DatabaseModule;

import java.util.Objects;

public final class ConstantProviderFactory implements javax.inject.Provider {
    public final int kind;
    public final Object arg;

    public ConstantProviderFactory(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                Objects.requireNonNull((DatabaseModule) this.arg);
                kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                Objects.requireNonNull(coroutineDispatcher, "Cannot return null from a non-@Nullable @Provides method");
                return coroutineDispatcher;
        }
        // Reached for every kind except 0, since the switch has no other case; the module only
        // serves as a null check.
        Objects.requireNonNull((ApiModule) this.arg);
        return "https://files-api.services.portal.example/";
    }
}
