package app.handlers

/** Opens the gallery on a tapped image: [onClick] gets the images and the tapped one's position. */
class GalleryClickListener<T> {
    /**
     * Does nothing until a screen sets it, so earlier taps are dropped.
     */
    var onClick: (T, Int) -> Unit = { _, _ -> }
}
