/*
 * Builds one of two objects from a single delegate provider, chosen by the selector fixed at
 * construction. Selector 0 wraps a CalendarApi in a new CalendarRepository, and any other value
 * wraps a RepositoryImpl in a new DiningDataSourceFactory.
 */
package app.calendar.sync;

import app.calendar.CalendarApi;
import app.dining2.DiningDataSourceFactory;
import repository.RepositoryImpl;

public final class SwitchProvider implements javax.inject.Provider<Object> {
    public final javax.inject.Provider<?> delegate;
    public final int selector;

    public SwitchProvider(javax.inject.Provider<?> delegate, int selector) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // Each call asks the delegate again and returns a new instance. The cast throws
        // ClassCastException if the delegate's object does not fit the chosen branch.
        switch (selector) {
            case 0: {
                CalendarApi api = (CalendarApi) delegate.get();
                return new CalendarRepository(api);
            }
            default: {
                RepositoryImpl repository = (RepositoryImpl) delegate.get();
                return new DiningDataSourceFactory(repository);
            }
        }
    }
}
