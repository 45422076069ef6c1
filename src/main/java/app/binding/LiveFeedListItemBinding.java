/*
 * Binds one live feed post: the author's name and avatar, the time text, the status line and a
 * pager of the post's images. setLiveFeed and setOnGalleryClick each store a value, set a dirty
 * bit and request a rebind. executeBindings then copies the post into the views and builds a new
 * image adapter that reports taps to the click listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.branelor.southeastky.R;

import app.avatar.AvatarLoader;
import app.handlers.GalleryClickListener;
import app.listeners.GalleryImageAdapter;
import app.livefeed.LiveFeed;

/** Binding of live_feed_list_item: one post of the live feed with its author and its photos. */
public class LiveFeedListItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root layout and slots 1 to 5 are the views cast in the constructor, so
        // mapBindings is told there are 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_feed_item_avatar, 1);
        sViewsWithIds.put(R.id.live_feed_item_author, 2);
        sViewsWithIds.put(R.id.live_feed_item_time_ago, 3);
        sViewsWithIds.put(R.id.live_feed_item_status, 4);
        sViewsWithIds.put(R.id.stories, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView author;
    @NonNull
    public final TextView timeAgo;
    @NonNull
    public final TextView status;
    @NonNull
    public final ViewPager2 stories;

    private LiveFeed mLiveFeed;
    private GalleryClickListener<String[]> mOnGalleryClick;
    /**
     * 0x1 marks a new post, 0x2 a new click listener and 0x4 full invalidation. The start value of
     * -1 sets every bit until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LiveFeedListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LiveFeedListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.avatar = (ImageView) bindings[1];
        this.author = (TextView) bindings[2];
        this.timeAgo = (TextView) bindings[3];
        this.status = (TextView) bindings[4];
        this.stories = (ViewPager2) bindings[5];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LiveFeedListItemBinding bind(@NonNull View view) {
        // Uses the default binding component for a view that is already inflated.
        return new LiveFeedListItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Nullable
    public LiveFeed getLiveFeed() {
        return mLiveFeed;
    }

    public void setLiveFeed(@Nullable LiveFeed liveFeed) {
        this.mLiveFeed = liveFeed;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public GalleryClickListener<String[]> getOnGalleryClick() {
        return mOnGalleryClick;
    }

    public void setOnGalleryClick(@Nullable GalleryClickListener<String[]> onGalleryClick) {
        this.mOnGalleryClick = onGalleryClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, so the post and the listener are set only through their
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change made during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveFeed liveFeed = mLiveFeed;
        GalleryClickListener<String[]> onGalleryClick = mOnGalleryClick;
        // 0x7 covers every bit, so any change rebinds the whole row. With no post nothing is
        // written, and the views keep whatever they showed before.
        if ((dirtyFlags & 0x7L) != 0 && liveFeed != null) {
            this.author.setText(liveFeed.getAuthor());
            this.timeAgo.setText(liveFeed.getTime_ago());
            this.status.setText(liveFeed.getStatus());
            // An empty status hides its line; any other text shows it.
            this.status.setVisibility(liveFeed.getStatus().isEmpty() ? View.GONE : View.VISIBLE);
            AvatarLoader.loadAvatar(this.avatar, liveFeed.getAvatar(), liveFeed.getAuthor(), null);
            // The pager is hidden when the post has no images, but it still receives an adapter
            // below.
            this.stories.setVisibility(liveFeed.getLive_feed_images().isEmpty() ? View.GONE : View.VISIBLE);
            // A new adapter is made on every pass. Without a listener, a newly constructed
            // GalleryClickListener is passed in its place.
            this.stories.setAdapter(new GalleryImageAdapter(getRoot().getContext(), liveFeed.getLive_feed_images(),
                    onGalleryClick != null ? onGalleryClick : new GalleryClickListener<>()));
        }
    }
}
