/*
 * One Provider class serves two unrelated bindings, chosen by which constructor ran. Kind 0 builds
 * a DocumentsListViewModel from three repositories and a mapper provider. Kind 1 builds a Retrofit
 * FormsApi. The four fields are reused by position: in kind 1, documentsRepositoryProvider holds
 * the Gson converter factory, classesRepositoryProvider the OkHttp client and
 * organizationRepositoryProvider the encrypted preferences. Each get call builds a new object.
 */
package app.documents.ui;

import com.branelor.media.forms_v2.provider.repository.models.FormElementDTO;
import com.branelor.media.forms_v2.provider.repository.models.FormsResponseDTO;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory;

import app.di3.EncryptedPreferences;
import app.documents.mapper.DocumentsMapper;
import app.factories.usecase.OrganizationRepository;
import classes.repository.ClassesRepository;
import di.DocumentsRepository;
import okhttp3.OkHttpClient;
import core.RetrofitApiModule;
import forms.network.FormsApi;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class FormsApiProvider implements Provider {
    /**
     * 0 means the view model binding and 1 means the forms API; get treats any non-zero value as
     * the API branch.
     */
    public final int kind;

    /**
     * Left untyped because it holds a Provider in kind 0 but the RetrofitApiModule itself in kind
     * 1; get casts it to match.
     */
    public final Object moduleProvider;

    public final Provider documentsRepositoryProvider;

    public final Provider classesRepositoryProvider;
    public final Provider organizationRepositoryProvider;

    public FormsApiProvider(Provider<DocumentsRepository> documentsRepositoryProvider,
                            Provider<ClassesRepository> classesRepositoryProvider,
                            Provider<OrganizationRepository> organizationRepositoryProvider,
                            Provider documentsModuleProvider) {
        kind = 0;
        this.documentsRepositoryProvider = documentsRepositoryProvider;
        this.classesRepositoryProvider = classesRepositoryProvider;
        this.organizationRepositoryProvider = organizationRepositoryProvider;
        this.moduleProvider = documentsModuleProvider;
    }

    public FormsApiProvider(RetrofitApiModule retrofitApiModule, Provider<GsonConverterFactory> gsonProvider, Provider<OkHttpClient> p, Provider<EncryptedPreferences> preferencesProvider2) {
        kind = 1;
        this.moduleProvider = retrofitApiModule;
        documentsRepositoryProvider = gsonProvider;
        classesRepositoryProvider = p;
        organizationRepositoryProvider = preferencesProvider2;
    }


    public Object get() {
        switch (kind) {
            case 0 -> {
                DocumentsRepository documentsRepository = (DocumentsRepository) this.documentsRepositoryProvider.get();
                ClassesRepository classesRepository = (ClassesRepository) this.classesRepositoryProvider.get();
                OrganizationRepository firstPrefsRep =
                        (OrganizationRepository) this.organizationRepositoryProvider.get();
                // The mapper comes from the fourth constructor argument, which is stored in
                // moduleProvider.
                DocumentsMapper firstValue = (DocumentsMapper) ((Provider) moduleProvider).get();
                return new DocumentsListViewModel(documentsRepository, classesRepository, firstPrefsRep, firstValue);
            }
            default -> {
                RetrofitApiModule retrofitApiModule = (RetrofitApiModule) moduleProvider;
                GsonConverterFactory gsonConverterFactory = (GsonConverterFactory) documentsRepositoryProvider.get();
                OkHttpClient okHttpClient = (OkHttpClient) this.classesRepositoryProvider.get();
                EncryptedPreferences preferences = (EncryptedPreferences) this.organizationRepositoryProvider.get();

                // The module is only null-checked; nothing else in this branch uses it.
                Objects.requireNonNull(retrofitApiModule);
                Intrinsics.checkNotNullParameter(gsonConverterFactory, "gsonConverterFactory");
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(preferences, "sharedPreferencesManager");
                String url = null;
                ObjectMapper objectMapper = new ObjectMapper(null, null, null);
                Retrofit.Builder builder = new Retrofit.Builder();
                String defaultUrl = "https://forms.services.example/";
                // The stored "forms_url" wins when it is non-empty; a missing key returns the
                // default, and an empty stored value leaves url null so the default is used.
                String formsUrl = preferences.prefs.getString("forms_url", "https://forms.services.example/");
                if (formsUrl == null) {
                    formsUrl = "";
                }
                if (formsUrl.length() > 0) {
                    url = formsUrl;
                }
                String baseUrl = url != null ? url : defaultUrl;
                // This reads the same key a second time and keeps it only if it is non-empty. For
                // example, a stored empty string fails both checks and the default is used, while
                // a stored non-empty value passes both and is used.
                String baseUrl2 = preferences.prefs.getString("forms_url", baseUrl);
                builder.baseUrl(baseUrl2 != null && baseUrl2.length() > 0 ? baseUrl2 : baseUrl);
                // Retrofit consults converter factories in the order they were added, so the
                // JSON:API converter for FormsResponseDTO and FormElementDTO gets first chance
                // before Gson.
                builder.addConverterFactory(new JSONAPIConverterFactory(objectMapper, FormsResponseDTO.class,
                        FormElementDTO.class));
                builder.addConverterFactory(gsonConverterFactory);
                builder.client(okHttpClient);

                Object create = builder.build().create(FormsApi.class);

                Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(FormsV2API::class.java)");
                return (FormsApi) create;
            }
        }
    }
}
