/*
 * Functional interface that tests a single value and returns a boolean.
 */
package app.func;

public interface UnaryPredicate<T> {
    boolean test(T t);
}
