package app.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class FeedbackGsonInjector implements MembersInjector<FeedbackPresenter> {
    /**
     * Writes the package-private gson field directly, so the field must not become private.
     */
    public static void injectGson(FeedbackPresenter feedbackPresenter, Gson gson) {
        feedbackPresenter.gson = gson;
    }
}
