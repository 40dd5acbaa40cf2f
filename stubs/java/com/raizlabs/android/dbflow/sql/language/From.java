// Stand-in for the ORM library in package com.raizlabs.android.dbflow; not the real library, only the members this
// project calls.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.ModelTables;
import com.raizlabs.android.dbflow.sql.builder.Condition;

import java.util.List;

/** SELECT * FROM table */
public class From<T> {

    private final Class<T> table;
    private final String columns;

    From(Class<T> table) {
        this(table, "*");
    }

    From(Class<T> table, String columns) {
        this.table = table;
        this.columns = columns;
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

    /** The raw result of SELECT columns FROM table; the caller reads and closes the cursor. */
    public Cursor query() {
        return ModelTables.queryCursor(table, columns);
    }
}
