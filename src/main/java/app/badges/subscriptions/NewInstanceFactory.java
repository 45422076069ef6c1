/*
 * Supplies a new BadgeParser on every get() call, with one shared factory instance kept in
 * SingletonHolder.
 */
package app.badges.subscriptions;

public final class NewInstanceFactory implements javax.inject.Provider<BadgeParser> {
  @Override
  public BadgeParser get() {
    return new BadgeParser();
  }

  public static final class SingletonHolder {
    public static final NewInstanceFactory INSTANCE = new NewInstanceFactory();
  }
}
