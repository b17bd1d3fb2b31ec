/*
 * Factory for the Gson binding, with no upstream providers. Each get() calls
 * AppModule.provideGson, which constructs a new Gson, so this path never shares an instance.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGsonFactory implements Factory<Gson>{
    private final AppModule module;

    public ProvideGsonFactory(AppModule module) {
        this.module = module;
    }

    public static Gson proxyProvideGson(AppModule module){
        return Preconditions.checkNotNull(
                module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Gson get() {
        return proxyProvideGson(module);
    }
}
