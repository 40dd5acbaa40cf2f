// Stand-in for the ORM library in package com.raizlabs.android.dbflow; not the real library, only the members this
// project calls.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The models a process transaction works on. */
public class ProcessModelInfo<T> {

    final List<T> models;

    private ProcessModelInfo(Collection<T> models) {
        this.models = new ArrayList<>(models);
    }

    public static <T> ProcessModelInfo<T> withModels(Collection<T> models) {
        return new ProcessModelInfo<>(models);
    }
}
