/*
 * Serves three values by kind: a fixed string constant, a new RequestInterceptor, and, for any
 * kind above 1, a new BadgesNotifier built from the BadgeRepository that arg provides.
 */
package app.di.providers;

import app.di.AppModule;
import app.badges.api.BadgeRepository;
import app.badges.api.BadgesNotifier;
import core.DatabaseModule;
import app.interceptors.RequestInterceptor;

import java.util.Objects;

public final class MiscProviderFactory implements javax.inject.Provider {
    public final int kind;
    public final Object arg;

    public MiscProviderFactory(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                Objects.requireNonNull((DatabaseModule) this.arg);
                return "3.14.0";
            case 1:
                Objects.requireNonNull((AppModule) this.arg);
                return new RequestInterceptor();
            default:
                // In this branch arg is not a module but a provider, and the repository is fetched
                // from it on each get().
                javax.inject.Provider provider = (javax.inject.Provider) this.arg;
                BadgeRepository repository = (BadgeRepository) provider.get();
                return new BadgesNotifier(repository);
        }
    }
}
