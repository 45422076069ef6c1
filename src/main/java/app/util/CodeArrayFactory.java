package app.util;

/** The values of an int-coded enumeration: its codes run from 1 to the number of constants. */
public final class CodeArrayFactory {

    private CodeArrayFactory() {
    }

    /**
     * Example: count 3 gives [1, 2, 3]; 0 gives an empty array; a negative count throws
     * NegativeArraySizeException.
     */
    public static int[] create(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
