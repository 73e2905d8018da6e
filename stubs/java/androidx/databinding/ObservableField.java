// Stand-in for the data binding runtime's ObservableField.
package androidx.databinding;

import java.io.Serializable;

public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public T get() {
        return mValue;
    }

    /** Notifies only when another object is set. */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
