package app.settings;

import android.view.View;

import app.auth4.AuthRepository;
import app.auth4.LogoutCoroutine;
import app.client.WardRepository;
import app.rooms.RoomsUser;
import app.rooms.Ward;
import classes.repository.ClassesRepository;
import com.branelor.media.settings.ui.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import network.RequestInterceptor;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Objects;

public final class SettingsPlayClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsPlayClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SettingsViewModel viewModel = fragment.getViewModel();
        AuthRepository authRepository = viewModel.authRepository;
        CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
        Objects.requireNonNull(authRepository);
        kotlinx.coroutines.BuildersKt.launch$default(scope, Dispatchers.getIO(), null, new LogoutCoroutine(authRepository, null), 2, null);
        ClassesRepository classesRepository = viewModel.classesRepository;
        classesRepository.selectedClassState.setValue(ClassesRepository.emptyClass);
        MutableStateFlow classes = classesRepository.getClasses();
        EmptyList emptyList = EmptyList.INSTANCE;
        classes.setValue(emptyList);
        RequestInterceptor roomsInterceptor = classesRepository.roomsInterceptor;
        roomsInterceptor.schoolId = null;
        roomsInterceptor.token = null;
        WardRepository wardRepository = viewModel.roomsInfoRepository;
        wardRepository.detailsState.setValue(new RoomsUser(null, null, null, null, null, null, null, null, null, null, null, 2047));
        wardRepository.wardsState.setValue(emptyList);
        wardRepository.selectedWardState.setValue(new Ward(null, null, null, 7));
    }
}
