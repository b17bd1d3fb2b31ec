/*
 * Factory for the PreferenceHelper binding. get() takes a PreferenceHelperImpl from its provider
 * and returns it through AppModule.providePreferenceHelper as the PreferenceHelper interface.
 */
package app.di;

import com.bravanix.iceworld.base.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.bean.PreferenceHelperImpl;
import javax.inject.Provider;

public final class ProvidePreferenceHelperFactory implements Factory<PreferenceHelper> {
    private final AppModule module;
    private final Provider<PreferenceHelperImpl> implProvider;

    public static ProvidePreferenceHelperFactory create(AppModule module, Provider<PreferenceHelperImpl> provider){
        return new ProvidePreferenceHelperFactory(module,provider);
    }

    /**
     * Static helper used by get() and by any caller with a ready instance. It throws
     * NullPointerException with the shown message if the module method returns null.
     */
    public static PreferenceHelper proxyProvidePreferenceHelper(AppModule module,
                                                                PreferenceHelperImpl instance){
        return Preconditions.checkNotNull(
                module.providePreferenceHelper(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public ProvidePreferenceHelperFactory(AppModule module, Provider<PreferenceHelperImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public PreferenceHelper get() {
        // The provider is resolved on each call, so this factory keeps no PreferenceHelper between
        // calls.
        return proxyProvidePreferenceHelper(module, implProvider.get());
    }
}
