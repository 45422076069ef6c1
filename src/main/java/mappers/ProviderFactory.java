/*
 * Provider that returns a new SubmissionModelMapper on each get call, with InstanceHolder keeping
 * a single factory built in its static initializer when the holder is first used.
 */
package mappers;

import app.di.factory.SubmissionModelMapper;

public final class ProviderFactory implements
        javax.inject.Provider {
    @Override
    public Object get(
    ) {
        return new SubmissionModelMapper(
        );
    }

    public static final class InstanceHolder {
        public static final ProviderFactory INSTANCE;

        static {
            INSTANCE = new ProviderFactory();
        }
    }
}
