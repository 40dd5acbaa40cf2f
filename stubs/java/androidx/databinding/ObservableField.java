// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which no
// registry serves. Small working replacement: only the members the project calls.
package androidx.databinding;

import java.io.Serializable;

/**
 * An observable holder of one value: set() notifies the registered callbacks when the value
 * changes.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
