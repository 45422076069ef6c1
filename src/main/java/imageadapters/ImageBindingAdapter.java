package imageadapters;

import android.widget.ImageView;

import app.ui.binding3.ViewBindings;

/** Loads a person's avatar, with the initials of the first and last name until the picture is there. */
public final class ImageBindingAdapter {

    /**
     * Static helpers only. No instances.
     */
    private ImageBindingAdapter() {
    }

    public static void loadAvatar(ImageView view, String avatar, String first, String last) {
        // A null name counts as empty, and trim drops the leftover space, e.g. null and "B" give
        // "B".
        String name = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
        ViewBindings.loadAvatar(view, avatar, name, true, null, null);
    }
}
