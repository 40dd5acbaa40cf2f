// Stand-in for the persistence library in package org.litepal; not the real library, only the members this project calls.
package org.litepal.crud;

import org.litepal.LitePalStore;

/**
 * Base class of the stored models: save() writes the model's fields as a row of the table of its
 * class (see org.litepal.LitePalStore); baseObjId is the row's id once saved.
 */
public class LitePalSupport {

    private transient long baseObjId;

    /** Inserts the model (or updates its row when it was saved before); true when the row was written. */
    public boolean save() {
        return LitePalStore.get().save(this);
    }

    /** Id of the model's row; 0 while unsaved. */
    public long getBaseObjId() {
        return baseObjId;
    }

    /** Called by the storage after an insert or a read. */
    public void assignBaseObjId(long id) {
        baseObjId = id;
    }
}
