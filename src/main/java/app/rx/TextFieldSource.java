package app.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Watches the given fields from the moment it is made (on the main thread, like the fields). Each
 * text change of any of them emits the whole list, in the given order. A subscriber that comes
 * later (the chains subscribe on the io scheduler) first gets the latest change, so a change made
 * before the subscription is not lost; nothing is emitted before the first change.
 */
public class TextFieldSource {
    private final BehaviorSubject<List<EditText>> changes = BehaviorSubject.create();

    public TextFieldSource(final List<EditText> fields) {
        for (EditText field : fields) {
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    changes.onNext(fields);
                }
            });
        }
    }

    Observable<List<EditText>> changes() {
        return changes;
    }
}
