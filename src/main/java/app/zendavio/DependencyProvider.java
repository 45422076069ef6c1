package app.zendavio;

import app.auth4.AuthInterceptor;
import app.auth4.AuthRepository;

import app.badges.api.BadgesNotifier;

import classes.repository.ClassesRepository;

import kotlin.jvm.internal.Intrinsics;

import network.TextInputBindings;

import ui.WardMapper;

import app.client.WardRepository;

import yq.z_2;

import java.util.Objects;

public final class DependencyProvider implements tm.a_2 {
	public final int kind;
	public final tm.a_2 firstProvider;
	public final tm.a_2 secondProvider;
	public final tm.a_2 thirdProvider;
	public final tm.a_2 fourthProvider;
	public final Object fifthProvider;

	public DependencyProvider(tm.a_2 firstProvider, tm.a_2 secondProvider, tm.a_2 thirdProvider, tm.a_2 fourthProvider, tm.a_2 fifthProvider) {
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
				AuthRepository authRepository3 = (AuthRepository) this.firstProvider.get();
				WardRepository wardRepository4 = (WardRepository) this.secondProvider.get();
				ClassesRepository classesRepository5 = (ClassesRepository) this.thirdProvider.get();
				WardMapper wardMapper6 = (WardMapper) this.fourthProvider.get();
				BadgesNotifier badgesNotifier7 = (BadgesNotifier) ((tm.a_2) this.fifthProvider).get();
				return new ZendaVioViewModel(authRepository3, wardRepository4, classesRepository5, wardMapper6, badgesNotifier7);
			default:
				TextInputBindings module1 = (TextInputBindings) this.fifthProvider;
				String baseUrl2 = (String) this.firstProvider.get();
				zq.a_2 gsonConverterFactory3 = (zq.a_2) this.secondProvider.get();
				AuthInterceptor authTokenInterceptor4 = (AuthInterceptor) this.thirdProvider.get();
				mm.a_2 profilerInterceptor5 = (mm.a_2) this.fourthProvider.get();
				Objects.requireNonNull(module1);
				Intrinsics.checkNotNullParameter(baseUrl2, "url");
				Intrinsics.checkNotNullParameter(gsonConverterFactory3, "gsonConverterFactory");
				Intrinsics.checkNotNullParameter(authTokenInterceptor4, "authTokenInterceptor");
				Intrinsics.checkNotNullParameter(profilerInterceptor5, "profilerInterceptor");
				z_2.b_2 builder6 = new z_2.b_2();
				builder6.a(baseUrl2);
				builder6.d.add(gsonConverterFactory3);
				dq.z_2.a_2 builder7 = new dq.z_2.a_2();
				builder7.a(authTokenInterceptor4);
				builder6.b = new dq.z_2(builder7);
				return builder6.b();
		}
	}

	public DependencyProvider(TextInputBindings module, tm.a_2 firstProvider, tm.a_2 secondProvider, tm.a_2 thirdProvider, tm.a_2 fourthProvider) {
		this.kind = 1;
		this.fifthProvider = module;
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
		this.fourthProvider = fourthProvider;
	}
}
