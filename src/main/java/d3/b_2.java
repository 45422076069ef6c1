/*
 * Supplies, for any source item, a new request handler that always forwards a copy of the request
 * with builder flag d set to false and passes the caller's callback through unchanged; its d()
 * does nothing.
 */
package d3;

import app.wards.factory.c_2;

import f3.k_2;

import java.util.concurrent.Executor;

public final class b_2 implements y2.a_2 {
  @Override
  public c_2 a(final s2.c_2 sourceItem) {
    return new b_3();
  }

  public static final class b_3 implements c_2 {
    @Override public void e(final c_2.c_3 request,
                            final a3.d_2 chain,
                            final Executor executor,
                            final c_2.a_2 callback) {
      final c_2.c_3.a_2 builder = request.a();
      builder.d = false;
      final c_2.c_3 networkRequest = builder.a();

      ((k_2) chain).a(networkRequest, executor, callback);
    }

    @Override public void d() {
    }
  }
}
