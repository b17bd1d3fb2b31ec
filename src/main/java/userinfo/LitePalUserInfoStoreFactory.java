/*
 * Dagger factory reached through one shared INSTANCE; each get call returns a new
 * LitePalUserInfoStore.
 */
package userinfo;

import dagger.internal.Factory;

public final class LitePalUserInfoStoreFactory implements Factory<LitePalUserInfoStore> {
    private static final LitePalUserInfoStoreFactory INSTANCE = new LitePalUserInfoStoreFactory();

    public static LitePalUserInfoStoreFactory create() {
        return INSTANCE;
    }

    @Override
    public LitePalUserInfoStore get() {
        return new LitePalUserInfoStore();
    }
}
