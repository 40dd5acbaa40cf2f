// Stand-in for the ORM library in package com.raizlabs.android.dbflow; not the real library, only the members this
// project calls.
package com.raizlabs.android.dbflow.sql.builder;

/** "column = value"; the value is bound as a parameter when the query runs. */
public class Condition {

    private final String columnName;
    private Object value;

    private Condition(String columnName) {
        this.columnName = columnName;
    }

    public static Condition column(String columnName) {
        return new Condition(columnName);
    }

    public Condition is(Object value) {
        this.value = value;
        return this;
    }

    /** The column this condition compares. */
    public String columnName() {
        return columnName;
    }

    /** The value the column must equal. */
    public Object value() {
        return value;
    }
}
