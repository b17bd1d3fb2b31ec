package app.presenter;

import com.bravanix.iceworld.base.DataManger;

import dagger.internal.Factory;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
    /**
     * Builds a new presenter per call, and its constructor also runs component injection.
     */
    public static FeedbackPresenter create(DataManger dataManger) {
        return new FeedbackPresenter(dataManger);
    }
}
