/*
 * Functional interface that maps four arguments of independent types to one result.
 */
package app.func;

public interface QuadFunction<T1,T2,T3,T4,R> {
    R apply(T1 f1,T2 f2,T3 f3,T4 f4);
}
