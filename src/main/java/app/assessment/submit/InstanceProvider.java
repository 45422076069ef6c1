package app.assessment.submit;

public final class InstanceProvider implements tm.a_2 {

    public static final class SingletonHolder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }

    @Override
    public Object get() {
        return new QuestionUiMapper();
    }
}
