/*
 * Dagger members injector for FeedbackPresenter. injectMembers takes one Gson from the provider,
 * and the static injectGson writes it into the presenter's package-visible gson field.
 */
package app.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackGsonInjector implements MembersInjector<FeedbackPresenter> {
    private final Provider<Gson> gson;

    public FeedbackGsonInjector(Provider<Gson> gson) {
        this.gson = gson;
    }

    @Override
    public void injectMembers(FeedbackPresenter instance) {
        injectGson(instance, gson.get());
    }

    public static void injectGson(FeedbackPresenter feedbackPresenter, Gson gson) {
        feedbackPresenter.gson = gson;
    }
}
