/*
 * Supplies a GsonConverterFactory backed by a new default Gson on each get(); the module is only
 * checked for null.
 */
package di2;

import app.di.AppModule;
import com.google.gson.Gson;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Objects;

public final class GsonConverterFactoryProvider implements Provider {
    public final AppModule module;

    public GsonConverterFactoryProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        Objects.requireNonNull(appModule);
        Gson gson = new Gson();
        return GsonConverterFactory.create(gson);
    }
}
