/*
 * Supplies a new QuestionUiMapper on every get(), while SingletonHolder.INSTANCE shares one
 * provider.
 */
package app.assessment.submit;

public final class InstanceProvider implements javax.inject.Provider {

    public static final class SingletonHolder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }

    @Override
    public Object get() {
        return new QuestionUiMapper();
    }
}
