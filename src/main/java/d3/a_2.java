/*
 * Supplies, for any source item, a new request handler. The handler first forwards a copy of the
 * request with builder flag d set to true, and if that attempt reports an ApolloException, resends
 * a copy with d set to false to the same chain. Responses and the other callback events from the
 * first attempt go straight to the caller's callback.
 */
package d3;

import app.wards.factory.c_2;

import com.apollographql.apollo.exception.ApolloException;

import f3.k_2;

import java.util.concurrent.Executor;

public final class a_2 implements y2.a_2 {
  @Override
  public c_2 a(final s2.c_2 sourceItem) {
    return new b_2();
  }

  public static final class b_2 implements c_2 {

    public volatile boolean a;

    @Override public void e(final c_2.c_3 request, final a3.d_2 chain,
                            final Executor executor, final c_2.a_2 callback) {
      final c_2.c_3.a_2 builder = request.a();
      builder.d = true;
      final c_2.c_3 cacheRequest = builder.a();

      // Tries the cache first and falls back to the network when that fails
      final c_2.a_2 wrappedCallback = new c_2.a_2() {
        @Override public void b(final c_2.b_2 response) {
          callback.b(response);
        }

        @Override public void a(final ApolloException e) {
          // Once d() has set a, the exception is dropped: no retry runs and the caller's callback
          // is not told.
          if (!d3.a_2.b_2.this.a) {
            final c_2.c_3.a_2 builder = request.a();
            builder.d = false;
            final c_2.c_3 retryRequest = builder.a();

            ((k_2) chain).a(retryRequest, executor, callback);
          }
        }

        @Override public void c(final c_2.d_2 event) {
          callback.c(event);
        }

        @Override public void d() {
          callback.d();
        }
      };
      ((k_2) chain).a(cacheRequest, executor, wrappedCallback);
    }

    @Override public void d() {
      a = true;
    }
  }
}
