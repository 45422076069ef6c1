/*
 * Static helpers for assignment status codes: a graded test, a status-to-name lookup, a code array
 * and a class-name string builder. The shared instance also serves as a Function that casts its
 * input to List.
 */
package app.menu.schools;

import androidx.arch.core.util.Function;

import app.codes.CodeArrayFactory;

import java.util.List;

// Assignment status codes: 1 = NONE, 2 = STARTED, 3 = TURNED_IN, 4 = GRADED.
public final class AssignmentStatusHelper implements Function {
    public static final AssignmentStatusHelper instance = new AssignmentStatusHelper();

    public static final boolean isGraded(int status) {
        return status == 4;
    }

    public static int[] allStatuses() {
        return CodeArrayFactory.create(4);
    }

    /**
     * Appends to the builder it is given, so any text already in it stays at the front of the
     * result.
     */
    public static String appendClassName(Class type, StringBuilder builder, String suffix) {
        builder.append(type.getName());
        builder.append(suffix);
        return builder.toString();
    }

    public static String statusName(int status) {
        if (status == 1) {
            return "NONE";
        }
        if (status == 2) {
            return "STARTED";
        }
        if (status == 3) {
            return "TURNED_IN";
        }
        if (status == 4) {
            return "GRADED";
        }
        // Any code outside 1 to 4 gives the text "null", not a null reference; for example, 0 and
        // 5 both return it.
        return "null";
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a List throws ClassCastException, while null passes through unchanged.
        return (List) obj;
    }
}
