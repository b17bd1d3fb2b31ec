/*
 * Functional interface that maps three arguments of independent types to one result.
 */
package app.func;

public interface TriFunction<T1,T2,T3,R> {
    R apply(T1 f1,T2 f2,T3 f3);
}
