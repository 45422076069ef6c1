package mappers;

public final class ProviderFactory implements
        tm.a_2 {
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
