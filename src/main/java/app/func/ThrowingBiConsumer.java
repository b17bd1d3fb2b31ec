/*
 * Two-argument consumer whose body may throw IOException, which java.util.function.BiConsumer
 * cannot declare.
 */
package app.func;

import java.io.IOException;

public interface ThrowingBiConsumer<T1,T2> {
    void accept(T1 t1,T2 t2) throws IOException;
}
