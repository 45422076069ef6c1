/*
 * Provider with three jobs chosen by id. id 0 builds a fresh OkHttpClient with a sections request
 * interceptor and a chucker interceptor; id 1 builds Retrofit from a URL, a Gson converter factory
 * and a client; id 2, or any id other than 0 and 1, builds an EventsViewModel. The four-provider
 * constructor always sets id 2, and the other constructor takes id as an argument, with a source
 * of the matching type.
 */
package di2;

import apimodule.ApiModule;
import app.calendar.sync.CalendarRepository;
import app.di.AppModule;
import jalrizo.EventsPagingSourceFactory;
import app.events.ui.EventsViewModel;
import app.factories.IdentifiedNameFactory;
import app.factories.usecase.OrganizationRepository;
import app.interceptors.SectionsRequestInterceptor;
import app.profiler.ProfilerInterceptor;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Objects;

public final class SwitchingProvider implements Provider {
    public final int id;
    public final Object source;
    /**
     * The dependency fields change type with id: sections interceptor, profiler interceptor and
     * chucker interceptor for 0; URL, converter factory and client for 1; calendar repository,
     * organization repository and paging source factory for 2.
     */
    public final Provider dependency1;
    public final Provider dependency2;
    public final Provider dependency3;

    public SwitchingProvider(Provider tmProvider, Provider tmProvider2, Provider tmProvider3, Provider tmProvider4) {
        this.id = 2;
        this.dependency1 = tmProvider;
        this.dependency2 = tmProvider2;
        this.dependency3 = tmProvider3;
        // In id 2 mode source holds the fourth provider, which supplies the IdentifiedNameFactory.
        this.source = tmProvider4;
    }

    public SwitchingProvider(Object obj, Provider tmProvider, Provider tmProvider2, Provider tmProvider3, int i) {
        this.id = i;
        this.source = obj;
        this.dependency1 = tmProvider;
        this.dependency2 = tmProvider2;
        this.dependency3 = tmProvider3;
    }

    @Override
    public Object get() {
        Object obj;
        switch (this.id) {
            case 0:
                AppModule appModule = (AppModule) this.source;
                obj = this.dependency1.get();
                SectionsRequestInterceptor sectionsRequestInterceptor = (SectionsRequestInterceptor) obj;
                obj = this.dependency2.get();
                ProfilerInterceptor profilerInterceptor = (ProfilerInterceptor) obj;
                obj = this.dependency3.get();
                Interceptor chuckerInterceptor = (Interceptor) obj;
                Objects.requireNonNull(appModule);
                Intrinsics.checkNotNullParameter(sectionsRequestInterceptor, "sectionsRequestInterceptor");
                Intrinsics.checkNotNullParameter(profilerInterceptor, "profilerInterceptor");
                Intrinsics.checkNotNullParameter(chuckerInterceptor, "interceptor");
                // Starts from a new builder rather than a shared base client, so this client has
                // its own connection pool and default settings.
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                // sectionsRequestInterceptor runs before chuckerInterceptor on each request.
                okHttpClientBuilder.addInterceptor(sectionsRequestInterceptor);
                okHttpClientBuilder.addInterceptor(chuckerInterceptor);
                return okHttpClientBuilder.build();
            case 1:
                ApiModule apiModule = (ApiModule) this.source;
                obj = this.dependency1.get();
                // The argument order here differs from RetrofitProvider: URL first, then converter
                // factory, then client.
                String string = (String) obj;
                obj = this.dependency2.get();
                GsonConverterFactory gsonConverterFactory = (GsonConverterFactory) obj;
                obj = this.dependency3.get();
                OkHttpClient okHttpClient = (OkHttpClient) obj;
                Objects.requireNonNull(apiModule);
                Intrinsics.checkNotNullParameter(string, "url");
                Intrinsics.checkNotNullParameter(gsonConverterFactory, "gsonConverterFactory");
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // baseUrl throws for an unparsable URL or a path without a trailing slash.
                retrofitBuilder.baseUrl(string);
                retrofitBuilder.addConverterFactory(gsonConverterFactory);
                retrofitBuilder.client(okHttpClient);
                return retrofitBuilder.build();
            default:
                // No null checks in this branch; values go to EventsViewModel in its constructor
                // order.
                obj = this.dependency1.get();
                CalendarRepository calendarRepository = (CalendarRepository) obj;
                obj = this.dependency2.get();
                OrganizationRepository organizationRepository = (OrganizationRepository) obj;
                obj = this.dependency3.get();
                EventsPagingSourceFactory eventsPagingSourceFactory = (EventsPagingSourceFactory) obj;
                // source is cast to a Provider here, so an instance built with the five-argument
                // constructor and an id above 1 needs a Provider as its source.
                Object obj2 = ((Provider) this.source).get();
                IdentifiedNameFactory identifiedNameFactory = (IdentifiedNameFactory) obj2;
                return new EventsViewModel(calendarRepository, organizationRepository, eventsPagingSourceFactory, identifiedNameFactory);
        }
    }
}
