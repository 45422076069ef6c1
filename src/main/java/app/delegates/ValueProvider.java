package app.delegates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final IndexedFactory factory;

    // The position argument is not kept; the factory is always asked for index 1.
    public ValueProvider(IndexedFactory factory, int position) {
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        // Each call repeats create(1) and returns its Unit result.
        return factory.create(1);
    }

    public interface IndexedFactory {
        Unit create(int index);
    }
}
