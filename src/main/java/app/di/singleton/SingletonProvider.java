package app.di.singleton;

import tm.a_2;

public final class SingletonProvider implements a_2 {

    @Override
    public Object get() {
        return new FallbackBase();
    }

    public static final class SingletonHolder {
        public static final SingletonProvider instance = new SingletonProvider();
    }
}
