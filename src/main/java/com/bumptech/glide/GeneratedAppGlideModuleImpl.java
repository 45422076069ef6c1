/*
 * Glide loads this module and passes every configuration call on to the app's MyGlideModule.
 * applyOptions, registerComponents and isManifestParsingEnabled each forward to that one module
 * instance. The class adds two settings of its own: it excludes no module classes, and its
 * request-manager factory makes Glide create AppGlideRequestManager instances in place of plain
 * RequestManagers.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.branelor.core_ui.glide.MyGlideModule;

import java.util.Collections;
import java.util.Set;

import app.glide.AppGlideRequestManager;

/**
 * The app's Glide module as Glide loads it (by this name): it applies {@link MyGlideModule} and
 * makes Glide hand out {@link AppGlideRequestManager}s.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created once per instance in the constructor. Every forwarded call below goes to this same
     * object.
     */
    private final MyGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyGlideModule();
    }

    /**
     * Glide calls this while the builder is being set up, before Glide itself is built.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    /**
     * The app module decides whether Glide also reads modules declared in the manifest.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    /**
     * The set is empty, so no module class found elsewhere is skipped.
     */
    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Called for each lifecycle Glide tracks, so every request manager Glide hands out is an
        // AppGlideRequestManager.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                    @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new AppGlideRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
