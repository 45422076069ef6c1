/*
 * Creates a ClassworkListViewModel from five dependency providers. The auth repository, classes
 * repository, classwork data source factory, attachment mapper holder and badges notifier are each
 * fetched when get() runs, then passed to the view model constructor.
 */
package app.classwork.ui;

import app.auth4.AuthRepository;
import app.badges.api.BadgesNotifier;
import classes.repository.ClassesRepository;
import pagination.ClassworkDataSourceFactory;

  public final class ComposedProvider implements javax.inject.Provider {
    /**
     * The providers are held rather than their values, so each get() sees whatever instance the
     * provider hands out at that moment.
     */
    public final javax.inject.Provider<AuthRepository> firstProvider;
    public final javax.inject.Provider<ClassesRepository> secondProvider;
    public final javax.inject.Provider<ClassworkDataSourceFactory> thirdProvider;
    public final javax.inject.Provider<AttachmentsUiMapperHolder> fourthProvider;
    public final javax.inject.Provider<BadgesNotifier> fifthProvider;
    
    public ComposedProvider (javax.inject.Provider<AuthRepository> authProvider, javax.inject.Provider<ClassesRepository> classesProvider, javax.inject.Provider<ClassworkDataSourceFactory> dataSourceProvider, javax.inject.Provider<AttachmentsUiMapperHolder> mapperHolderProvider, javax.inject.Provider<BadgesNotifier> badgesProvider) {
      this.firstProvider = authProvider;
      this.secondProvider = classesProvider;
      this.thirdProvider = dataSourceProvider;
      this.fourthProvider = mapperHolderProvider;
      this.fifthProvider = badgesProvider;
    }
    
    
    @Override
    public Object get() {
      // The five providers are queried in a fixed order, first through fifth, on every call. Any
      // one of them failing stops construction before the view model exists.
      AuthRepository auth = this.firstProvider.get();
      ClassesRepository classes = this.secondProvider.get();
      ClassworkDataSourceFactory factory = this.thirdProvider.get();
      AttachmentsUiMapperHolder holder = this.fourthProvider.get();
      BadgesNotifier badgesNotifier = this.fifthProvider.get();  // get instance of BadgesNotifier
      // A new view model is returned on every call. Any sharing or scoping depends on the
      // providers above, not on this class.
      return new ClassworkListViewModel(auth, classes, factory, holder, badgesNotifier);
    }
  }
