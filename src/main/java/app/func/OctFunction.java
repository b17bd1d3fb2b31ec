/*
 * Functional interface that maps eight arguments of independent types to one result.
 */
package app.func;

public interface OctFunction<T1,T2,T3,T4,T5,T6,T7,T8,R> {
    R apply(T1 f1,T2 f2,T3 f3,T4 f4,T5 f5,T6 f6,T7 f7,T8 f8);
}
