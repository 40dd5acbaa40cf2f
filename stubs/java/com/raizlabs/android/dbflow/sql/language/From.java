// Stand-in for the ORM library in package com.raizlabs.android.dbflow; not the real library, only the members this
// project calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.ModelTables;
import com.raizlabs.android.dbflow.sql.builder.Condition;

import java.util.List;

/** SELECT * FROM table */
public class From<T> {

    private final Class<T> table;

    From(Class<T> table) {
        this.table = table;
    }

    public Where<T> where(Condition... conditions) {
        Where<T> where = new Where<>(table);
        for (Condition condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    /** Every row of the table. */
    public List<T> queryList() {
        return ModelTables.query(table, null, null);
    }
}
