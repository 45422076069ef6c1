package app.di.providers;

import appmodule.AppModule;
import app.badges.api.BadgeRepository;
import app.badges.api.BadgesNotifier;
import core.DatabaseModule;
import interceptor.RequestInterceptor;

import java.util.Objects;

public final class MiscProviderFactory implements tm.a_2 {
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
                tm.a_2 provider = (tm.a_2) this.arg;
                BadgeRepository repository = (BadgeRepository) provider.get();
                return new BadgesNotifier(repository);
        }
    }
}
