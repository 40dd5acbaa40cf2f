// Stand-in for the ORM library in package com.raizlabs.android.dbflow; not the real library, only the members this
// project calls.
package com.raizlabs.android.dbflow.sql.language;

/** SELECT * ... */
public class Select {

    /** The selected columns: every column, or COUNT(*) after count(). */
    private String columns = "*";

    /** SELECT COUNT(*) ...: the query's cursor holds one row with the number of rows. */
    public Select count() {
        columns = "COUNT(*)";
        return this;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, columns);
    }
}
