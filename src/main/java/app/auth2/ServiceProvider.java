/*
 * Builds one of three services on each get call, chosen by index. Indexes 0 and 1 treat kind as a
 * Provider and wrap its result in a new AppAuthenticator or StaffRepositoryImpl. Any other index
 * returns the shared ChatService.
 */
package app.auth2;

import app.auth4.AuthRepository;
import app.chat.di.ChatModule;
import app.chat.remote.ChatService;
import app.classes.api.ClassApi;
import staff.repository.StaffRepositoryImpl;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {

    public final int index;
    public final Object kind;

    public ServiceProvider(Object obj, int index) {
        this.index = index;
        this.kind = obj;
    }

    @Override
    public Object get() {
        switch (this.index) {
            case 0: {
                AuthRepository repository = (AuthRepository) ((Provider) this.kind).get();
                return new AppAuthenticator(repository);
            }
            case 1: {
                ClassApi api = (ClassApi) ((Provider) this.kind).get();
                return new StaffRepositoryImpl(api);
            }
            // Every index other than 0 and 1 lands here. Kind must then be a non-null ChatModule,
            // and it is only checked, never used.
            default: {
                Objects.requireNonNull((ChatModule) this.kind);
                return ChatService.INSTANCE;
            }
        }
    }
}
