package app.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the whole list of fields, in the given order, after the text of any of them changes.
 * Nothing is emitted on subscribe; the watchers are removed when the subscription is disposed.
 */
public class TextFieldSource implements ObservableOnSubscribe<List<EditText>> {
    private final List<EditText> fields;

    public TextFieldSource(List<EditText> fields) {
        this.fields = fields;
    }

    @Override
    public void subscribe(final ObservableEmitter<List<EditText>> emitter) {
        final List<TextWatcher> watchers = new ArrayList<>();
        for (EditText field : fields) {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(fields);
                    }
                }
            };
            field.addTextChangedListener(watcher);
            watchers.add(watcher);
        }
        emitter.setCancellable(() -> {
            for (int i = 0; i < fields.size(); i++) {
                fields.get(i).removeTextChangedListener(watchers.get(i));
            }
        });
    }
}
