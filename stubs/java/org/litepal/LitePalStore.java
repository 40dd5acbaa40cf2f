// Stand-in for the persistence library in package org.litepal; not the real library, only what the members this
// project calls need. Stores models in SQLite: a table per model class named after the class, a column per
// field of a simple type, and an auto-numbered "id" primary key.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The SQLite storage behind LitePal and LitePalSupport. */
public final class LitePalStore {

    static final String DATABASE_NAME = "litepal.db";
    private static final String ID_COLUMN = "id";

    private static LitePalStore instance;

    private final SQLiteOpenHelper helper;
    private final Set<String> readyTables = new HashSet<>();

    private LitePalStore(Context context) {
        // The database name and version are fixed here and onUpgrade does nothing, whereas LitePal
        // reads them from litepal.xml and alters its mapped tables when the version rises.
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created when a model class is first used
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized LitePalStore get() {
        if (instance == null) {
            Context context = LitePal.getContext();
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            instance = new LitePalStore(context);
        }
        return instance;
    }

    /** Inserts the model as a new row, or updates its row when it was saved before; true when written. */
    public synchronized boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = ensureTable(modelClass);
        ContentValues values = new ContentValues();
        for (Field field : columnFields(modelClass)) {
            putValue(values, field, model);
        }
        long id = model.getBaseObjId();
        if (id > 0) {
            int updated = db.update(tableName(modelClass), values, ID_COLUMN + " = ?", new String[]{String.valueOf(id)});
            if (updated > 0) {
                return true;
            }
        }
        id = db.insert(tableName(modelClass), null, values);
        if (id == -1) {
            return false;
        }
        model.assignBaseObjId(id);
        Field idField = idField(modelClass);
        if (idField != null) {
            setId(idField, model, id);
        }
        return true;
    }

    public synchronized <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = ensureTable(modelClass);
        List<Field> fields = columnFields(modelClass);
        Field idField = idField(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(tableName(modelClass), null, null, null, null, null, ID_COLUMN);
        try {
            while (cursor.moveToNext()) {
                T row = newInstance(modelClass);
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(ID_COLUMN));
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        readValue(cursor, index, field, row);
                    }
                }
                if (idField != null) {
                    setId(idField, row, id);
                }
                if (row instanceof LitePalSupport) {
                    ((LitePalSupport) row).assignBaseObjId(id);
                }
                result.add(row);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = ensureTable(modelClass);
        String where = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return db.delete(tableName(modelClass), where == null ? "1" : where, args);
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private SQLiteDatabase ensureTable(Class<?> modelClass) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = tableName(modelClass);
        if (readyTables.contains(table)) {
            return db;
        }
        List<Field> fields = columnFields(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table)
                .append("\" (").append(ID_COLUMN).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", \"").append(field.getName()).append("\" ").append(columnType(field.getType()));
        }
        sql.append(')');
        db.execSQL(sql.toString());
        // A table made by an older model class gets the columns of fields added since.
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            if (!existing.contains(field.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + field.getName() + "\" " + columnType(field.getType()));
            }
        }
        readyTables.add(table);
        return db;
    }

    /** Fields stored as columns: instance fields of simple types declared below LitePalSupport, except id. */
    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        // Fields that hold other models, lists, or any type that columnType() does not know get no
        // column, so they are neither saved nor read back. LitePal instead maps associations
        // between models.
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                if (isIdName(field.getName()) || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** The model's own id field (named id or _id, of an integer type), which mirrors the id column. */
    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                if (!Modifier.isStatic(field.getModifiers()) && isIdName(field.getName())
                        && (type == int.class || type == long.class || type == Integer.class || type == Long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static boolean isIdName(String name) {
        return "id".equalsIgnoreCase(name) || "_id".equalsIgnoreCase(name);
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        return null;
    }

    private static void putValue(ContentValues values, Field field, Object model) {
        String name = field.getName();
        Object value;
        try {
            value = field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(name, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(name, (Long) value);
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Date) {
            values.put(name, ((Date) value).getTime());
        } else {
            values.put(name, String.valueOf(value));
        }
    }

    private static void readValue(Cursor cursor, int index, Field field, Object row) {
        Class<?> type = field.getType();
        Object value;
        if (type == int.class || type == Integer.class) {
            value = cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            value = cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            value = (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            value = cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            value = cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            value = cursor.getDouble(index);
        } else if (type == Date.class) {
            value = new Date(cursor.getLong(index));
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            value = text.isEmpty() ? '\0' : text.charAt(0);
        } else {
            value = cursor.getString(index);
        }
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setId(Field idField, Object row, long id) {
        try {
            Class<?> type = idField.getType();
            if (type == int.class || type == Integer.class) {
                idField.set(row, (int) id);
            } else {
                idField.set(row, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("model class needs a no-argument constructor: " + modelClass.getName(), e);
        }
    }
}
