/*
 * Maps CountryDbModel objects to and from a SQLite table: it supplies the table schema, the insert
 * SQL, statement and ContentValues bindings, cursor loading and id handling. Each overridden
 * short-named method casts the incoming model to CountryDbModel and forwards to a named public
 * helper, so the logic lives in the helpers. The id column is an auto-increment key: the insert
 * SQL leaves it out and the statement binds only country_id and name. The generated row id is then
 * written back through setAutoIncrementId, while ContentValues carry id as well.
 */
package cn.lanlarex.www.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.e.i;
import com.raizlabs.android.dbflow.e.j;

/**
 * Maps {@link CountryDbModel} to its database table.
 */
public final class CountryDbAdapter extends j {
    
    /**
     * Returns the model class this adapter handles; newInstance builds the same type.
     */
    @Override
    public Class<CountryDbModel> a() {
        return CountryDbModel.class;
    }

    @Override
    public String b() {
        return "CountryDbModel";
    }

    /**
     * Widens the int id through getId; a model whose id was never set reports 0.
     */
    @Override
    public long a(i model) {
        return getId((CountryDbModel) model);
    }

    @Override
    public void a(SQLiteStatement statement, i model) {
        bindToStatement(statement, (CountryDbModel) model);
    }

    /**
     * The id column is left out so SQLite assigns it; bindToStatement fills the two placeholders,
     * country_id at index 1 and name at index 2.
     */
    @Override
    protected final String c() {
        return "INSERT INTO `CountryDbModel` (`COUNTRY_ID`, `NAME`) VALUES (?, ?)";
    }

    @Override
    public void a(ContentValues values, i model) {
        bindToContentValues(values, (CountryDbModel) model);
    }

    @Override
    public boolean c(i model) {
        return hasId((CountryDbModel) model);
    }

    @Override
    public void a(Cursor cursor, i model) {
        loadFromCursor(cursor, (CountryDbModel) model);
    }

    @Override
    public void a(i model, long id) {
        setAutoIncrementId((CountryDbModel) model, id);
    }

    @Override
    public com.raizlabs.android.dbflow.d.a.c_2 b(i model) {
        return getPrimaryConditionClause((CountryDbModel) model);
    }

    /**
     * Parameter indexes are 1-based and must follow the column order of the insert SQL; a null
     * name is bound as SQL NULL instead of going to bindString, which rejects null.
     */
    public void bindToStatement(SQLiteStatement statement, CountryDbModel model) {
        statement.bindLong(1, model.country_id);

        if (model.name != null) {
            statement.bindString(2, model.name);
        } else {
            statement.bindNull(2);
        }
    }

    /**
     * Unlike the statement binding, this also puts id, so the values carry all three columns.
     */
    public void bindToContentValues(ContentValues values, CountryDbModel model) {
        values.put("id", model.id);

        values.put("country_id", model.country_id);

        if (model.name != null) {
            values.put("name", model.name);
        } else {
            values.putNull("name");
        }
    }

    /**
     * A positive id marks a stored row; a fresh model has id 0 and so reports false.
     */
    public boolean hasId(CountryDbModel model) {
        return model.id > 0;
    }

    /**
     * Each column is looked up by name and skipped when getColumnIndex returns -1, so a partial
     * projection leaves the other fields as they were; a cursor over only name keeps id and
     * country_id unchanged.
     */
    public void loadFromCursor(Cursor cursor, CountryDbModel model) {
        int index_id = cursor.getColumnIndex("id");
        if(index_id != -1) {
            model.id = cursor.getInt(index_id);
        }

        int index_country_id = cursor.getColumnIndex("country_id");
        if(index_country_id != -1) {
            model.country_id = cursor.getInt(index_country_id);
        }

        int index_name = cursor.getColumnIndex("name");
        if(index_name != -1) {
            model.name = cursor.isNull(index_name) ? null : cursor.getString(index_name);
        }
    }

    /**
     * Stores the row id SQLite generated on insert, narrowed to int to match the field.
     */
    public void setAutoIncrementId(CountryDbModel model, long id) {
        model.id = (int) id;
    }

    public long getId(CountryDbModel model) {
        return (long) model.id;
    }

    @Override
    public String d() {
        return "id";
    }

    /**
     * With INTEGER PRIMARY KEY AUTOINCREMENT, SQLite hands out the ids that the insert statement
     * never supplies; IF NOT EXISTS makes running this again a no-op.
     */
    @Override
    public String e() {
        return "CREATE TABLE IF NOT EXISTS `CountryDbModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`country_id` INTEGER," +
                " `name` TEXT);";
    }

    /**
     * Builds the primary-key condition from the "id" column name and the model's id boxed as
     * Integer, tied to CountryDbModel.class.
     */
    public com.raizlabs.android.dbflow.d.a.c_2<CountryDbModel> getPrimaryConditionClause(
            CountryDbModel model) {
        return new com.raizlabs.android.dbflow.d.a.c_2<>(CountryDbModel.class,
                com.raizlabs.android.dbflow.d.a.b_2.b("id").a(Integer.valueOf(model.id)));
    }

    
    @Override
    public i g() {
        return newInstance();
    }

    

    /**
     * A fresh model has both ints at 0 and name null, so hasId reports false until an id is set.
     */
    public final CountryDbModel newInstance() {
        return new CountryDbModel();
    }
}
