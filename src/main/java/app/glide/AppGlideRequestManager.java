package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class AppGlideRequestManager extends RequestManager {
    public AppGlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public void t(RequestOptions requestOptions) {
        if (requestOptions instanceof AppGlideOptions) {
            super.t(requestOptions);
        } else {
            super.t(new AppGlideOptions().applyOptions(requestOptions));
        }
    }

    public AppGlideRequest<Bitmap> asAppBitmap() {
        return (AppGlideRequest<Bitmap>) super.m();
    }

    public AppGlideRequest<Drawable> asAppDrawable() {
        return (AppGlideRequest<Drawable>) super.n();
    }

    @Override
    public RequestBuilder<Bitmap> m() {
        return (AppGlideRequest<Bitmap>) super.m();
    }

    @Override
    public RequestBuilder<Drawable> n() {
        return (AppGlideRequest<Drawable>) super.n();
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new AppGlideRequest<>(t, this, resourceClass, u);
    }

    @Override
    public RequestBuilder<Drawable> load(File model) {
        return (AppGlideRequest<Drawable>) n().load(model);
    }

    @Override
    public RequestBuilder<Drawable> load(String model) {
        return (AppGlideRequest<Drawable>) n().load(model);
    }
}
