package app.settings;

import android.view.View;

import app.auth4.AuthRepository;
import app.auth4.LogoutCoroutine;
import app.client.WardRepository;
import app.rooms.RoomsUser;
import app.rooms.Ward;
import classes.repository.ClassesRepository;
import com.branelor.media.settings.ui.SettingsFragment;

import c.d_2;
import gn.k_2;
import network.RequestInterceptor;
import po.g_2;
import up.c0_2;
import up.m0_2;
import vm.r_2;
import xp.f0_2;

import java.util.Objects;

public final class SettingsPlayClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsPlayClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        int none = SettingsFragment.NONE;
        k_2.e(fragment, "this$0");
        SettingsViewModel viewModel = fragment.getViewModel();
        AuthRepository authRepository = viewModel.authRepository;
        c0_2 scope = d_2.r(viewModel);
        Objects.requireNonNull(authRepository);
        g_2.c(scope, m0_2.b, 0, new LogoutCoroutine(authRepository, null), 2, null);
        ClassesRepository classesRepository = viewModel.classesRepository;
        classesRepository.selectedClassState.setValue(ClassesRepository.emptyClass);
        f0_2 classes = classesRepository.classes;
        r_2 emptyList = r_2.t;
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
