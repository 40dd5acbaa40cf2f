// Stand-in for the ORM library in package com.raizlabs.android.dbflow; not the real library, only the members this
// project calls.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.config.ModelTables;

import java.util.List;

/** Saves (inserts or replaces) every model of the info in one database transaction. */
public class SaveModelTransaction<T> {

    private final ProcessModelInfo<T> info;

    public SaveModelTransaction(ProcessModelInfo<T> info) {
        this.info = info;
    }

    /** Runs the save on the calling thread and returns the saved models. */
    public List<T> onExecute() {
        ModelTables.save(info.models);
        return info.models;
    }
}
