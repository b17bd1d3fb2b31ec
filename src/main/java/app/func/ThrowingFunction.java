/*
 * One-argument function whose body may throw IOException, which java.util.function.Function cannot
 * declare.
 */
package app.func;

import java.io.IOException;

public interface ThrowingFunction<T,R>{
    R apply(T t)throws IOException;
}
