package app.rx;

import android.widget.EditText;

import com.bravanix.iceworld.http.response.BaseListResponse;
import com.bravanix.iceworld.http.response.BaseResponse;
import com.bravanix.iceworld.http.response.ResultResponse;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers given to compose, and the sources the presenters and screens start chains from.
 * Server answers are unwrapped here: a status other than "success" becomes an ApiException, so
 * the ResponseObserver shows it (or sends the user to log in again).
 */
public class RxChain {

    private static final String SUCCESS = "success";

    private RxChain() {
    }

    /**
     * Work (and the request) runs on the io scheduler, results arrive on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> defaultTransformer() {
        return applySchedulers();
    }

    /**
     * BaseResponse&lt;T&gt; to its data. A failed status, or a success without data, is an error.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.flatMap(response -> {
                    if (!SUCCESS.equals(response.status)) {
                        return Observable.error(new ApiException(response.status, response.message));
                    }
                    if (response.data == null) {
                        return Observable.error(new ApiException(response.status,
                                response.message != null ? response.message : "服务器未返回数据"));
                    }
                    return Observable.just(response.data);
                });
            }
        };
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> applyResponse() {
        return handleResult();
    }

    /**
     * BaseListResponse&lt;T&gt; to its list; a success without a list gives an empty list.
     */
    public static <T> ObservableTransformer<BaseListResponse<T>, List<T>> handleListResult() {
        return new ObservableTransformer<BaseListResponse<T>, List<T>>() {
            @Override
            public ObservableSource<List<T>> apply(Observable<BaseListResponse<T>> upstream) {
                return upstream.flatMap(response -> {
                    if (!SUCCESS.equals(response.status)) {
                        return Observable.error(new ApiException(response.status, response.message));
                    }
                    List<T> list = response.data;
                    return Observable.just(list != null ? list : new java.util.ArrayList<T>());
                });
            }
        };
    }

    public static <T> ObservableTransformer<BaseListResponse<T>, List<T>> applyList() {
        return handleListResult();
    }

    /**
     * ResultResponse (status and message only) to true; a failed status is an error.
     */
    public static ObservableTransformer<ResultResponse, Boolean> handleSuccessResult() {
        return new ObservableTransformer<ResultResponse, Boolean>() {
            @Override
            public ObservableSource<Boolean> apply(Observable<ResultResponse> upstream) {
                return upstream.flatMap(response -> {
                    if (!SUCCESS.equals(response.status)) {
                        return Observable.error(new ApiException(response.status, response.message));
                    }
                    return Observable.just(true);
                });
            }
        };
    }

    public static ObservableTransformer<ResultResponse, Boolean> applyBoolean() {
        return handleSuccessResult();
    }

    public static <T> Observable<T> create(ObservableOnSubscribe<T> source) {
        return Observable.create(source);
    }

    public static <T> Observable<T> createObservable(ObservableOnSubscribe<T> source) {
        return Observable.create(source);
    }

    /**
     * The fields' list each time the text of one of them changes.
     */
    public static Observable<List<EditText>> create(TextFieldSource source) {
        return source.changes();
    }

    public static Observable<List<EditText>> from(TextFieldSource source) {
        return source.changes();
    }

    public static <A, B, R> Observable<R> zip(Observable<A> first, Observable<B> second,
                                              BiFunction<? super A, ? super B, ? extends R> zipper) {
        return Observable.zip(first, second, zipper);
    }

    public static <A, B, R> Observable<R> zipPersonAndSystem(Observable<A> person, Observable<B> system,
                                                             BiFunction<? super A, ? super B, ? extends R> zipper) {
        return zip(person, system, zipper);
    }

    public static <A, B, R> Observable<R> zipClearResults(Observable<A> personClear, Observable<B> systemClear,
                                                          BiFunction<? super A, ? super B, ? extends R> zipper) {
        return zip(personClear, systemClear, zipper);
    }
}
