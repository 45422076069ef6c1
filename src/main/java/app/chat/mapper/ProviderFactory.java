/*
 * Supplies a new ChatMapper on every get call. One shared factory is kept in SingletonHolder.
 */
package app.chat.mapper;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {

    public static final class SingletonHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override
    public Object get() {
        return new ChatMapper();
    }
}
