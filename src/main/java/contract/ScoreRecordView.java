/*
 * Callbacks for a points records page: one delivers a loaded page along with an int position, the
 * other signals an error.
 */
package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.ScoreRecordBean;

/**
 * A page of points records.
 */
public interface ScoreRecordView extends BaseView {
    void loadData(ScoreRecordBean scoreRecordBean, int position);

    void showErrorView();
}
