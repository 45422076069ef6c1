/*
 * Static helpers that set an image's content description from a string resource read through
 * another view's context, and that map the numbers 1 to 13 to fixed codes or UNKNOWN.
 */
package app.submitassignment;

import android.view.View;
import android.widget.ImageView;

public final class ViewAccessibility {
    public static void setDescriptionFromResource(View view, int i, ImageView imageView) {
        imageView.setContentDescription(view.getContext().getString(i));
    }

    public static String toCode(int i) {
        switch (i) {
            case 1:
                return "RQU";
            case 2:
                return "RQT";
            case 3:
                return "RQM";
            case 4:
                return "RQH";
            case 5:
                return "RQB";
            case 6:
                return "RQD";
            case 7:
                return "RST";
            case 8:
                return "RSS";
            case 9:
                return "RSH";
            case 10:
                return "RSB";
            case 11:
                return "RSD";
            case 12:
                return "REE";
            case 13:
                return "UNKNOWN";
            default:
                // Any number outside 1 to 13 throws NullPointerException, because throwing null
                // does that in Java.
                throw null;
        }
    }
}
