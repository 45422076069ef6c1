// Stand-in for io.alterac.blurkit.BlurLayout (BlurKit, not served by any registry): a FrameLayout that shows a blurred copy of what lies behind it.
package io.alterac.blurkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurLayout extends FrameLayout {
    /**
     * Fixed downscale and blur radius: the attributes argument only goes to FrameLayout, whereas
     * BlurKit's BlurLayout reads its blur radius and downscale factor from layout attributes.
     */
    private static final int DOWNSCALE = 8;
    private static final int RADIUS = 4;

    private Bitmap blurred;
    private boolean capturing;

    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        // Blurred once per size: capturing again on every frame would ask for frames without end.
        if (!capturing && isShown() && getWidth() > 0 && getHeight() > 0
                && (blurred == null || blurred.getWidth() != Math.max(1, getWidth() / DOWNSCALE)
                || blurred.getHeight() != Math.max(1, getHeight() / DOWNSCALE))) {
            // BlurKit's BlurLayout keeps blurring again at its frames-per-second rate, while this
            // stub does so only when its size changes.
            capture();
        }
        return true;
    };

    public BlurLayout(Context context) {
        this(context, null);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        super.onDetachedFromWindow();
    }

    /** Draws the window behind this layout, scaled down, then box-blurs it. */
    private void capture() {
        View root = getRootView();
        int width = Math.max(1, getWidth() / DOWNSCALE);
        int height = Math.max(1, getHeight() / DOWNSCALE);
        if (blurred == null || blurred.getWidth() != width || blurred.getHeight() != height) {
            blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        int[] location = new int[2];
        int[] rootLocation = new int[2];
        getLocationInWindow(location);
        root.getLocationInWindow(rootLocation);
        Canvas canvas = new Canvas(blurred);
        canvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        canvas.translate(rootLocation[0] - location[0], rootLocation[1] - location[1]);
        capturing = true;
        root.draw(canvas);
        capturing = false;
        boxBlur(blurred);
    }

    private static void boxBlur(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] in = new int[w * h], out = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            boolean horizontal = pass == 0;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int k = -RADIUS; k <= RADIUS; k++) {
                        int sx = horizontal ? x + k : x, sy = horizontal ? y : y + k;
                        if (sx < 0 || sy < 0 || sx >= w || sy >= h) continue;
                        int c = in[sy * w + sx];
                        a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                    }
                    out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            int[] swap = in; in = out; out = swap;
        }
        bitmap.setPixels(in, 0, w, 0, 0, w, h);
    }

    // While the window behind is captured, this layout and its children are left out of it.
    @Override
    public void draw(Canvas canvas) {
        if (!capturing) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurred != null && !capturing) {
            canvas.save();
            canvas.scale(DOWNSCALE, DOWNSCALE);
            canvas.drawBitmap(blurred, 0f, 0f, null);
            canvas.restore();
        }
        super.onDraw(canvas);
    }
}
