// Stand-in for the ORM library in package com.raizlabs.android.dbflow; not the real library. Internal helper of the
// stand-in: maps a model class to a table through its public instance fields (int/long/boolean ->
// INTEGER, float/double -> REAL, String -> TEXT; an int/long field named id is the auto-increment key).
package com.raizlabs.android.dbflow.config;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Turns models into SQLite rows and back by reflection, on the one database FlowManager opens, so
 * FlowManager.init must run before any public method. Each class's table is created on first use
 * and remembered in a static set, so the CREATE statement runs once per class per process. Queries
 * build each model with its no-argument constructor and fill only the fields whose names match
 * result columns, leaving the rest as the constructor set them. Saving writes every model in one
 * transaction with replace-on-conflict; an id of zero or less is left out so SQLite assigns one,
 * and the new row id is written back into the model. All public methods synchronize on the class,
 * which also guards the set.
 */
public final class ModelTables {

    private static final Set<Class<?>> created = new HashSet<>();

    private ModelTables() {
    }

    public static String tableName(Class<?> table) {
        return table.getSimpleName();
    }

    /** Rows of the table matching the WHERE clause (null for all), with the clause's values bound as parameters. */
    public static synchronized <T> List<T> query(Class<T> table, String where, String[] args) {
        SQLiteDatabase db = FlowManager.getWritableDatabase();
        ensureTable(db, table);
        String sql = "SELECT * FROM `" + tableName(table) + "`" + (where == null ? "" : " WHERE " + where);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            List<Field> fields = columns(table);
            while (cursor.moveToNext()) {
                T model = table.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        read(cursor, index, field, model);
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + table.getName(), e);
        }
        return result;
    }

    /** Cursor over SELECT columns FROM the table (the table is created first if missing). */
    public static synchronized Cursor queryCursor(Class<?> table, String columns) {
        SQLiteDatabase db = FlowManager.getWritableDatabase();
        ensureTable(db, table);
        return db.rawQuery("SELECT " + columns + " FROM `" + tableName(table) + "`", null);
    }

    /** Inserts the models, or replaces rows with the same id, in one transaction. */
    public static synchronized void save(List<?> models) {
        SQLiteDatabase db = FlowManager.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Object model : models) {
                save(db, model);
            }
            db.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
    }

    private static void save(SQLiteDatabase db, Object model) throws IllegalAccessException {
        Class<?> table = model.getClass();
        ensureTable(db, table);
        ContentValues values = new ContentValues();
        Field idField = null;
        for (Field field : columns(table)) {
            if (isId(field)) {
                idField = field;
                long id = ((Number) field.get(model)).longValue();
                if (id <= 0) {
                    continue;
                }
            }
            put(values, field, model);
        }
        long rowId = db.insertWithOnConflict("`" + tableName(table) + "`", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (idField != null && rowId > 0) {
            if (idField.getType() == long.class) {
                idField.setLong(model, rowId);
            } else {
                idField.setInt(model, (int) rowId);
            }
        }
    }

    private static void ensureTable(SQLiteDatabase db, Class<?> table) {
        if (created.contains(table)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(tableName(table)).append("` (");
        boolean first = true;
        for (Field field : columns(table)) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append('`').append(field.getName()).append("` ").append(sqlType(field));
            if (isId(field)) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            }
        }
        sql.append(')');
        db.execSQL(sql.toString());
        created.add(table);
    }

    private static List<Field> columns(Class<?> table) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = table; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && sqlType(field) != null) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static boolean isId(Field field) {
        return "id".equals(field.getName().toLowerCase(Locale.ROOT))
                && (field.getType() == int.class || field.getType() == long.class);
    }

    private static String sqlType(Field field) {
        Class<?> type = field.getType();
        if (type == int.class || type == long.class || type == short.class || type == byte.class
                || type == boolean.class || type == Integer.class || type == Long.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        return null;
    }

    private static void put(ContentValues values, Field field, Object model) throws IllegalAccessException {
        String name = field.getName();
        Object value = field.get(model);
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(name, ((Number) value).longValue());
        } else {
            values.put(name, value.toString());
        }
    }

    private static void read(Cursor cursor, int index, Field field, Object model) throws IllegalAccessException {
        Class<?> type = field.getType();
        boolean isNull = cursor.isNull(index);
        if (type == int.class) {
            field.setInt(model, cursor.getInt(index));
        } else if (type == long.class) {
            field.setLong(model, cursor.getLong(index));
        } else if (type == short.class) {
            field.setShort(model, cursor.getShort(index));
        } else if (type == byte.class) {
            field.setByte(model, (byte) cursor.getInt(index));
        } else if (type == boolean.class) {
            field.setBoolean(model, cursor.getInt(index) != 0);
        } else if (type == float.class) {
            field.setFloat(model, cursor.getFloat(index));
        } else if (type == double.class) {
            field.setDouble(model, cursor.getDouble(index));
        } else if (isNull) {
            field.set(model, null);
        } else if (type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (type == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else {
            field.set(model, cursor.getString(index));
        }
    }
}
