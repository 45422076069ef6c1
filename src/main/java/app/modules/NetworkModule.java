package app.modules;

/** Module whose providers build the network clients (see app.network.RetrofitProvider). */
public final class NetworkModule {
}
