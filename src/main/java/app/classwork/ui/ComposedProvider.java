package app.classwork.ui;

import app.auth4.AuthRepository;
import app.badges.api.BadgesNotifier;
import classes.repository.ClassesRepository;
import pagination.ClassworkDataSourceFactory;

  public final class ComposedProvider implements tm.a_2 {
    public final tm.a_2<AuthRepository> firstProvider;
    public final tm.a_2<ClassesRepository> secondProvider;
    public final tm.a_2<ClassworkDataSourceFactory> thirdProvider;
    public final tm.a_2<AttachmentsUiMapperHolder> fourthProvider;
    public final tm.a_2<BadgesNotifier> fifthProvider;
    
    public ComposedProvider (tm.a_2<AuthRepository> authProvider, tm.a_2<ClassesRepository> classesProvider, tm.a_2<ClassworkDataSourceFactory> dataSourceProvider, tm.a_2<AttachmentsUiMapperHolder> mapperHolderProvider, tm.a_2<BadgesNotifier> badgesProvider) {
      this.firstProvider = authProvider;
      this.secondProvider = classesProvider;
      this.thirdProvider = dataSourceProvider;
      this.fourthProvider = mapperHolderProvider;
      this.fifthProvider = badgesProvider;
    }
    
    
    @Override
    public Object get() {
      AuthRepository auth = this.firstProvider.get();
      ClassesRepository classes = this.secondProvider.get();
      ClassworkDataSourceFactory factory = this.thirdProvider.get();
      AttachmentsUiMapperHolder holder = this.fourthProvider.get();
      BadgesNotifier badgesNotifier = this.fifthProvider.get();  // get instance of BadgesNotifier
      return new ClassworkListViewModel(auth, classes, factory, holder, badgesNotifier);
    }
  }
