/*
 * Two-argument function whose body may throw IOException, which java.util.function.BiFunction
 * cannot declare.
 */
package app.func;

import java.io.IOException;

public interface ThrowingBiFunction<T1,T2,R> {
    R apply(T1 f1,T2 f2) throws IOException;
}
