package app.badges.subscriptions;

public final class NewInstanceFactory implements tm.a_2 {
  @Override
  public Object get() {
    return new BadgeParser();
  }

  public static final class SingletonHolder {
    public static final NewInstanceFactory INSTANCE = new NewInstanceFactory();
  }
}
