/*
 * Holds a SchoolDaoImpl and a list until invoked; the single argument is cast to a Continuation
 * and passed with them to SchoolTransactions.saveAll, whose result is returned unchanged.
 */
package app.db.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import transactions.SchoolTransactions;

public final class SaveAllTransaction implements Function1 {
   public final SchoolDaoImpl dao;
   public final List items;

   public SaveAllTransaction(SchoolDaoImpl dao, List items) {
      this.dao = dao;
      this.items = items;
   }

   @Override
   public final Object invoke(Object continuation) {
      return SchoolTransactions.saveAll(this.dao, this.items, (Continuation)continuation);
   }
}
