package app.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppGlideOptions extends RequestOptions {
    @Override
    public BaseRequestOptions A(Transformation transformation) {
        return (AppGlideOptions) transform(transformation, true);
    }

    @Override
    public BaseRequestOptions F(boolean flag) {
        return (AppGlideOptions) super.F(flag);
    }

    public AppGlideOptions applyOptions(BaseRequestOptions<?> options) {
        return (AppGlideOptions) super.apply(options);
    }

    @Override
    public BaseRequestOptions apply(BaseRequestOptions options) {
        return (AppGlideOptions) super.apply(options);
    }

    @Override
    public BaseRequestOptions b() {
        return (AppGlideOptions) super.b();
    }

    @Override
    public BaseRequestOptions c_5() {
        return (AppGlideOptions) super.c_5();
    }

    @Override
    public Object clone() {
        return (AppGlideOptions) super.c_5();
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (AppGlideOptions) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppGlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppGlideOptions) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions j(int value) {
        return (AppGlideOptions) super.j(value);
    }

    @Override
    public BaseRequestOptions l() {
        // Sets the flag directly and returns this same instance.
        M = true;
        return this;
    }

    @Override
    public BaseRequestOptions m() {
        return (AppGlideOptions) super.m();
    }

    @Override
    public BaseRequestOptions o() {
        return (AppGlideOptions) super.o();
    }

    @Override
    public BaseRequestOptions p() {
        return (AppGlideOptions) super.p();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (AppGlideOptions) super.override(width, height);
    }

    @Override
    public BaseRequestOptions s(int value) {
        return (AppGlideOptions) super.s(value);
    }

    @Override
    public BaseRequestOptions t(Drawable drawable) {
        return (AppGlideOptions) super.t(drawable);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (AppGlideOptions) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (AppGlideOptions) super.set(option, value);
    }

    @Override
    public BaseRequestOptions signature(Key key) {
        return (AppGlideOptions) super.signature(key);
    }

    @Override
    public BaseRequestOptions y(boolean flag) {
        return (AppGlideOptions) super.y(flag);
    }
}
