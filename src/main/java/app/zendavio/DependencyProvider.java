/*
 * Serves two kinds of dependency from one javax.inject.Provider, chosen by the constructor used.
 * The five-provider constructor sets kind 0, and get() then builds a ZendaVioViewModel from five
 * repository and helper providers. The module constructor sets kind 1, and get() then builds a
 * Retrofit instance from a base URL, a Gson converter factory and an OkHttp client carrying the
 * auth interceptor. Each get() call asks the wrapped providers again and builds a new object, so
 * nothing is cached here.
 */
package app.zendavio;

import app.auth4.AuthInterceptor;
import app.auth4.AuthRepository;

import app.badges.api.BadgesNotifier;

import classes.repository.ClassesRepository;

import kotlin.jvm.internal.Intrinsics;

import app.modules.NetworkModule;

import ui.WardMapper;

import app.client.WardRepository;

import java.util.Objects;

public final class DependencyProvider implements javax.inject.Provider<Object> {
	/**
	 * Kind 0 selects the view model branch and kind 1 the Retrofit branch; get() treats any value
	 * other than 0 as the Retrofit branch.
	 */
	public final int kind;
	public final javax.inject.Provider<?> firstProvider;
	public final javax.inject.Provider<?> secondProvider;
	public final javax.inject.Provider<?> thirdProvider;
	public final javax.inject.Provider<?> fourthProvider;
	/**
	 * Typed Object because kind 0 stores a Provider here and kind 1 stores the NetworkModule;
	 * get() casts it according to kind.
	 */
	public final Object fifthProvider;

	public DependencyProvider(javax.inject.Provider<?> firstProvider, javax.inject.Provider<?> secondProvider, javax.inject.Provider<?> thirdProvider, javax.inject.Provider<?> fourthProvider, javax.inject.Provider<?> fifthProvider) {
		this.kind = 0;
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
		this.fourthProvider = fourthProvider;
		this.fifthProvider = fifthProvider;
	}

	@Override
	public Object get() {
		switch (this.kind) {
			case 0:
				// Providers are read by position, so the constructor arguments must come in the
				// same order as the view model's parameters, or the casts fail with
				// ClassCastException.
				AuthRepository authRepository3 = (AuthRepository) this.firstProvider.get();
				WardRepository wardRepository4 = (WardRepository) this.secondProvider.get();
				ClassesRepository classesRepository5 = (ClassesRepository) this.thirdProvider.get();
				WardMapper wardMapper6 = (WardMapper) this.fourthProvider.get();
				BadgesNotifier badgesNotifier7 = (BadgesNotifier) ((javax.inject.Provider<?>) this.fifthProvider).get();
				return new ZendaVioViewModel(authRepository3, wardRepository4, classesRepository5, wardMapper6, badgesNotifier7);
			default:
				NetworkModule module1 = (NetworkModule) this.fifthProvider;
				String baseUrl2 = (String) this.firstProvider.get();
				retrofit2.converter.gson.GsonConverterFactory gsonConverterFactory3 = (retrofit2.converter.gson.GsonConverterFactory) this.secondProvider.get();
				AuthInterceptor authTokenInterceptor4 = (AuthInterceptor) this.thirdProvider.get();
				okhttp3.Interceptor profilerInterceptor5 = (okhttp3.Interceptor) this.fourthProvider.get();
				// Every dependency is fetched before these checks, so a null from any provider
				// fails here with a NullPointerException naming the parameter, before any builder
				// is created.
				Objects.requireNonNull(module1);
				Intrinsics.checkNotNullParameter(baseUrl2, "url");
				Intrinsics.checkNotNullParameter(gsonConverterFactory3, "gsonConverterFactory");
				Intrinsics.checkNotNullParameter(authTokenInterceptor4, "authTokenInterceptor");
				Intrinsics.checkNotNullParameter(profilerInterceptor5, "profilerInterceptor");
				retrofit2.Retrofit.Builder builder6 = new retrofit2.Retrofit.Builder();
				builder6.baseUrl(baseUrl2);
				builder6.addConverterFactory(gsonConverterFactory3);
				okhttp3.OkHttpClient.Builder builder7 = new okhttp3.OkHttpClient.Builder();
				builder7.addInterceptor(authTokenInterceptor4);
				builder6.client(builder7.build());
				return builder6.build();
		}
	}

	public DependencyProvider(NetworkModule module, javax.inject.Provider<?> firstProvider, javax.inject.Provider<?> secondProvider, javax.inject.Provider<?> thirdProvider, javax.inject.Provider<?> fourthProvider) {
		this.kind = 1;
		this.fifthProvider = module;
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
		this.fourthProvider = fourthProvider;
	}
}
