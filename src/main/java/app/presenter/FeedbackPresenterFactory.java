/*
 * Dagger factory that builds a new FeedbackPresenter on every get call, taking the DataManger from
 * its provider. The static create lets callers build one directly from a given DataManger.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
    private final Provider<DataManger> dataManagerProvider;

    public FeedbackPresenterFactory(Provider<DataManger> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public FeedbackPresenter get() {
        return create(dataManagerProvider.get());
    }

    public static FeedbackPresenter create(DataManger dataManger) {
        return new FeedbackPresenter(dataManger);
    }
}
