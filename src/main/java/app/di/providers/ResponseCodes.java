/*
 * Tests whether a code equals 4 or 6, and builds a code array via CodeArrayFactory.create(6).
 */
package app.di.providers;

import codes.CodeArrayFactory;

public final class ResponseCodes {

    public static final boolean isSpecialCode(int code)
    {
        return code == 6 || code == 4;
    }

    public static int[] createCodeArray() {
        return CodeArrayFactory.create(6);
    }
}
