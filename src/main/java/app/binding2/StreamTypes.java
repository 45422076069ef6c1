/*
 * Converts stream-type codes 1 to 4 to their constant names and back, and names JSON token codes 1
 * to 10. The lenient lookups return the text "null" for an unknown code, while the strict lookup
 * and the parser throw. requireNull is the check TitleBinding runs on its container field.
 */
package app.binding2;

import java.util.Objects;

import app.util.CodeArrayFactory;

public final class StreamTypes {
    public static
    int[] streamTypeValues() {
        // Uses CodeArrayFactory.create with 4, the number of stream-type codes the lookups below
        // handle.
        return CodeArrayFactory.create(4);
    }

    public static String streamTypeName(
        int value
        ) {
        switch (value) {

            case 1 : {
                return "STREAM_TYPE_ANNOUNCEMENT";
            }

            case 2 : {
                return "STREAM_TYPE_ASSIGNMENT";
            }

            case 3 : {
                return "STREAM_TYPE_ASSESSMENT";
            }

            case 4 : {
                return "STREAM_TYPE_UNSPECIFIED";
            }

        }
        // Any code outside 1 to 4, such as 0, yields the four-letter string "null", not a null
        // reference.
        return "null";
    }

    public static String streamTypeNameStrict(
        int value
        ) {
        switch (value) {

            case 1 : {
                return "STREAM_TYPE_ANNOUNCEMENT";
            }

            case 2 : {
                return "STREAM_TYPE_ASSIGNMENT";
            }

            case 3 : {
                return "STREAM_TYPE_ASSESSMENT";
            }

            case 4 : {
                return "STREAM_TYPE_UNSPECIFIED";
            }

            default : {
                break;
            }

        }
        // throw null raises a NullPointerException, so codes outside 1 to 4 fail here instead of
        // getting a placeholder name.
        throw null;
    }

    /**
     * Inverse of streamTypeName: "STREAM_TYPE_ASSESSMENT" gives 3. A null name throws
     * NullPointerException with the given message, and an unknown or differently cased name throws
     * IllegalArgumentException.
     */
    public static
    int parseStreamType(
        String value
        ) {
        Objects.requireNonNull(
            value, "Name is null");
        switch (value) {

            case "STREAM_TYPE_ANNOUNCEMENT" : {
                return 1;
            }

            case "STREAM_TYPE_ASSIGNMENT" : {
                return 2;
            }

            case "STREAM_TYPE_ASSESSMENT" : {
                return 3;
            }

            case "STREAM_TYPE_UNSPECIFIED" : {
                return 4;
            }

        }
        throw new IllegalArgumentException("No enum constant com.branelor.rooms.streams.provider.domain.StreamType." + value);
    }

    public static String jsonTokenName(
        int value
        ) {
        switch (value) {

            case 1 : {
                return "BEGIN_ARRAY";
            }

            case 2 : {
                return "END_ARRAY";
            }

            case 3 : {
                return "BEGIN_OBJECT";
            }

            case 4 : {
                return "END_OBJECT";
            }

            case 5 : {
                return "NAME";
            }

            case 6 : {
                return "STRING";
            }

            case 7 : {
                return "NUMBER";
            }

            case 8 : {
                return "BOOLEAN";
            }

            case 9 : {
                return "NULL";
            }

            case 10 : {
                return "END_DOCUMENT";
            }

        }
        // Codes outside 1 to 10 return the string "null".
        return "null";
    }

    // Throws when the value is not null.
    public static void requireNull(
        Object value
        ) {
        // The exception type is ClassCastException, so TitleBinding fails with that type when its
        // container is set.
        if (value != null) {
            throw
                new ClassCastException();
        }
    }

}
