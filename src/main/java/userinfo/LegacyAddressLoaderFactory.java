/*
 * Dagger factory reached through one shared INSTANCE; each get call still builds a new
 * LegacyAddressLoader.
 */
package userinfo;

import dagger.internal.Factory;

public final class LegacyAddressLoaderFactory implements Factory<LegacyAddressLoader> {
    private static final LegacyAddressLoaderFactory INSTANCE = new LegacyAddressLoaderFactory();

    public static LegacyAddressLoaderFactory create() {
        return INSTANCE;
    }

    @Override
    public LegacyAddressLoader get() {
        return new LegacyAddressLoader();
    }
}
