package app.calendar.sync;

import app.calendar.CalendarApi;
import app.dining2.DiningDataSourceFactory;
import repository.RepositoryImpl;

public final class SwitchProvider implements tm.a_2 {
    public final tm.a_2 delegate;
    public final int selector;

    public SwitchProvider(tm.a_2 delegate, int selector) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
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
