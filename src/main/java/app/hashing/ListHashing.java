/*
 * Mixes a list's hash with two counts into one int hash.
 */
package app.hashing;

import java.util.List;

public final class ListHashing {
    public static int combineHash(List<?> items, int totalCount, int currentCount) {
        // (hash + total) * current. For example, hash 5, total 3 and current 2 give 16, current 0
        // always gives 0, and overflow wraps.
        return (items.hashCode() + totalCount) * currentCount;
    }
}
