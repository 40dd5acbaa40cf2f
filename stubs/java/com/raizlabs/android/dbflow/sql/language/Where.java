// Stand-in for the ORM library in package com.raizlabs.android.dbflow; not the real library, only the members this
// project calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.ModelTables;
import com.raizlabs.android.dbflow.sql.builder.Condition;

import java.util.ArrayList;
import java.util.List;

/** SELECT * FROM table WHERE c1 = ? AND c2 = ? ... */
public class Where<T> {

    private final Class<T> table;
    private final List<Condition> conditions = new ArrayList<>();

    Where(Class<T> table) {
        this.table = table;
    }

    public Where<T> and(Condition condition) {
        conditions.add(condition);
        return this;
    }

    /** The rows matching all conditions; values are bound as parameters. */
    public List<T> queryList() {
        if (conditions.isEmpty()) {
            return ModelTables.query(table, null, null);
        }
        StringBuilder sql = new StringBuilder();
        String[] args = new String[conditions.size()];
        for (int i = 0; i < conditions.size(); i++) {
            Condition condition = conditions.get(i);
            if (i > 0) {
                sql.append(" AND ");
            }
            sql.append('`').append(condition.columnName().replace("`", "``")).append("` = ?");
            args[i] = condition.value() == null ? null : String.valueOf(condition.value());
        }
        return ModelTables.query(table, sql.toString(), args);
    }
}
