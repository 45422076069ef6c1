/*
 * Subclasses Glide's RequestOptions so that every chained option call returns this subtype instead
 * of the base type. Each override delegates to the superclass and casts its result, so the casts
 * hold only while the superclass returns this instance or a copy of the same runtime class.
 * AppGlideRequestManager uses applyOptions to turn option objects of other classes into this type
 * before storing them.
 */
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

/**
 * Final, so no further subclass can change the runtime class that the casts below expect.
 */
public final class AppGlideOptions extends RequestOptions {
    @Override
    public AppGlideOptions transform(Transformation transformation) {
        return (AppGlideOptions) super.transform(transformation);
    }

    @Override
    public AppGlideOptions skipMemoryCache(boolean flag) {
        return (AppGlideOptions) super.skipMemoryCache(flag);
    }

    /**
     * Not an override: it takes a wildcard-typed BaseRequestOptions and merges it into this
     * instance through super.apply. AppGlideRequestManager.setRequestOptions uses it to wrap
     * options of any other class.
     */
    public AppGlideOptions applyOptions(BaseRequestOptions<?> options) {
        return (AppGlideOptions) super.apply(options);
    }

    @Override
    public AppGlideOptions apply(BaseRequestOptions options) {
        return (AppGlideOptions) super.apply(options);
    }

    @Override
    public AppGlideOptions autoClone() {
        return (AppGlideOptions) super.autoClone();
    }

    /**
     * Returns the same result as clone(), since both call super.clone() and cast.
     */
    public AppGlideOptions c_5() {
        return (AppGlideOptions) super.clone();
    }

    /**
     * The covariant return type lets callers copy options without casting back from
     * RequestOptions.
     */
    @Override
    public AppGlideOptions clone() {
        return (AppGlideOptions) super.clone();
    }

    @Override
    public AppGlideOptions decode(Class resourceClass) {
        return (AppGlideOptions) super.decode(resourceClass);
    }

    @Override
    public AppGlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppGlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppGlideOptions downsample(DownsampleStrategy strategy) {
        return (AppGlideOptions) super.downsample(strategy);
    }

    @Override
    public AppGlideOptions error(int value) {
        return (AppGlideOptions) super.error(value);
    }

    @Override
    public AppGlideOptions lock() {
        // Sets the flag directly and returns this same instance.
        return (AppGlideOptions) super.lock();
    }

    @Override
    public AppGlideOptions centerCrop() {
        return (AppGlideOptions) super.centerCrop();
    }

    @Override
    public AppGlideOptions circleCrop() {
        return (AppGlideOptions) super.circleCrop();
    }

    @Override
    public AppGlideOptions dontAnimate() {
        return (AppGlideOptions) super.dontAnimate();
    }

    /**
     * Width and height are passed unchanged to the superclass, and no range check happens here.
     */
    @Override
    public AppGlideOptions override(int width, int height) {
        return (AppGlideOptions) super.override(width, height);
    }

    @Override
    public AppGlideOptions placeholder(int value) {
        return (AppGlideOptions) super.placeholder(value);
    }

    @Override
    public AppGlideOptions placeholder(Drawable drawable) {
        return (AppGlideOptions) super.placeholder(drawable);
    }

    @Override
    public AppGlideOptions priority(Priority priority) {
        return (AppGlideOptions) super.priority(priority);
    }

    /**
     * The raw Option and Object parameter types mean there is no compile-time check that the value
     * matches the option's type.
     */
    @Override
    public AppGlideOptions set(Option option, Object value) {
        return (AppGlideOptions) super.set(option, value);
    }

    @Override
    public AppGlideOptions signature(Key key) {
        return (AppGlideOptions) super.signature(key);
    }

    @Override
    public AppGlideOptions useAnimationPool(boolean flag) {
        return (AppGlideOptions) super.useAnimationPool(flag);
    }
}
