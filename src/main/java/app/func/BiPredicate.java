/*
 * Functional interface that tests a pair of values of two possibly different types and returns a
 * boolean.
 */
package app.func;

public interface BiPredicate<T1,T2> {
    boolean test(T1 t1,T2 t2);
}
