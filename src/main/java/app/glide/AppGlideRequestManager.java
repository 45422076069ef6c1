/*
 * Glide request manager whose builders and default options are the app's subclasses. The as()
 * override is the one place that creates AppGlideRequest builders. The asBitmap, asDrawable and
 * load overrides cast what the superclass returns back to that type. setRequestOptions makes sure
 * the stored options are AppGlideOptions.
 */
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
    public void setRequestOptions(RequestOptions requestOptions) {
        // Options of any other class are merged into a fresh AppGlideOptions, so later casts of
        // the stored options to the subtype hold.
        if (requestOptions instanceof AppGlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppGlideOptions().applyOptions(requestOptions));
        }
    }

    /**
     * The cast holds only when the superclass builds its builder through the as() override below.
     */
    public AppGlideRequest<Bitmap> asAppBitmap() {
        return (AppGlideRequest<Bitmap>) super.asBitmap();
    }

    public AppGlideRequest<Drawable> asAppDrawable() {
        return (AppGlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        return (AppGlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (AppGlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new AppGlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Both load overloads start from asDrawable, so the model is set on a Drawable builder of the
     * subtype.
     */
    @Override
    public RequestBuilder<Drawable> load(File model) {
        return (AppGlideRequest<Drawable>) asDrawable().load(model);
    }

    @Override
    public RequestBuilder<Drawable> load(String model) {
        return (AppGlideRequest<Drawable>) asDrawable().load(model);
    }
}
