/*
 * Signs the user out and wipes the session state held by the settings view model's repositories.
 * The logout runs as a coroutine on the IO dispatcher in the view model's scope. The class
 * selection, class list, rooms request values and ward state are reset straight away on the
 * click's thread, without waiting for the logout to finish.
 */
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
import app.interceptors.RequestInterceptor;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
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
        AuthRepository authRepository = viewModel.getAuthAppRepository();
        CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
        // Fails with a NullPointerException before any coroutine is launched if the repository is
        // missing.
        Objects.requireNonNull(authRepository);
        // Because it is launched in viewModelScope, the logout is cancelled if the view model is
        // cleared before it completes.
        kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LogoutCoroutine(authRepository, null));
        ClassesRepository classesRepository = viewModel.getClassesRepository();
        classesRepository.getSelectedClassState().setValue(ClassesRepository.Companion.getEmptyClass());
        MutableStateFlow classes = classesRepository.getClasses();
        EmptyList emptyList = EmptyList.INSTANCE;
        classes.setValue(emptyList);
        RequestInterceptor roomsInterceptor = classesRepository.getRoomsRequestInterceptor();
        roomsInterceptor.schoolId = null;
        roomsInterceptor.token = null;
        WardRepository wardRepository = viewModel.getRoomsInfoRepository();
        // Fresh default objects and the shared EmptyList replace the ward details, the ward list
        // and the selected ward.
        wardRepository.getDetailsState().setValue(new RoomsUser());
        wardRepository.getWardsState().setValue(emptyList);
        wardRepository.getSelectedWardState().setValue(new Ward());
    }
}
