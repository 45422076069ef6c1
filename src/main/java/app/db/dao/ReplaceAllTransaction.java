/*
 * Wraps a SchoolDaoImpl and a list as a one-argument function: invoking it with a Continuation
 * passes all three to SchoolTransactions.replaceAll and returns that call's result.
 */
package app.db.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import transactions.SchoolTransactions;

public final class ReplaceAllTransaction implements Function1 {
   public final SchoolDaoImpl dao;
   public final List items;

   public ReplaceAllTransaction(SchoolDaoImpl dao, List items) {
      this.dao = dao;
      this.items = items;
   }

   @Override
   public final Object invoke(Object continuation) {
      return SchoolTransactions.replaceAll(this.dao, this.items, (Continuation)continuation);
   }
}
