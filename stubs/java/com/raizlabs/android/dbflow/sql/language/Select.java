// Stand-in for the ORM library in package com.raizlabs.android.dbflow; not the real library, only the members this
// project calls.
package com.raizlabs.android.dbflow.sql.language;

/** SELECT * ... */
public class Select {

    public <T> From<T> from(Class<T> table) {
        return new From<>(table);
    }
}
