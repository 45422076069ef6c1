/*
 * Declares an empty final class with no fields or methods.
 */
package app.di.providers;

public final class UnusedHelperQ1 {
}
