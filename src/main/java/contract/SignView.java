/*
 * Daily sign-in callbacks: one delivers the loaded sign data, the other reports whether a sign-in
 * succeeded.
 */
package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.DataBean;

/**
 * Daily sign-in.
 */
public interface SignView extends BaseView {
    void onSignDataLoaded(DataBean data);

    void onSignFinished(boolean success);
}
