/*
 * Maps UnivDbModel rows between SQLite and a UnivDbModel whose fields are read and written
 * directly, with univ_id added beside country_id and province_id. The overrides taking i cast to
 * UnivDbModel and delegate to the named helpers. Inserts bind country_id, province_id, univ_id and
 * name, while id comes from the table's AUTOINCREMENT key and is handled as an int by getId and
 * setId.
 */
package cn.lanlarex.www.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.d.a.b_2;
import com.raizlabs.android.dbflow.d.a.c_2;
import com.raizlabs.android.dbflow.e.i;
import com.raizlabs.android.dbflow.e.j;

public final class UnivDbModelAdapter extends j {
   @Override
   public long a(i model){
      return getId((UnivDbModel) model);
   }

   @Override
   public void a(ContentValues values, i model){
      putContentValues(values, (UnivDbModel) model);
   }

   @Override
   public void a(Cursor cursor, i model){
      loadFromCursor(cursor, (UnivDbModel) model);
   }

   @Override
   public void a(SQLiteStatement statement, i model){
      bindStatement(statement, (UnivDbModel) model);
   }

   @Override
   public void a(i model, long value){
      setId((UnivDbModel) model, value);
   }

   @Override
   public c_2 b(i model){
      return getPrimaryKeyCondition((UnivDbModel) model);
   }

   @Override
   public boolean c(i model){
      return hasPositiveId((UnivDbModel) model);
   }

   @Override
   public i g(){
      return createModel();
   }

   @Override
   public Class<UnivDbModel> a(){
      return UnivDbModel.class;
   }

   @Override
   public String b(){
      return "UnivDbModel";
   }

   @Override
   protected final String c()
   {
      // The four placeholders match bindStatement's positions 1 to 4; the upper-case names still
      // match the lower-case columns because SQLite identifiers are case-insensitive.
      return "INSERT INTO `UnivDbModel` (`COUNTRY_ID`, `PROVINCE_ID`, `UNIV_ID`, `NAME`) VALUES (?, ?, ?, ?)";
   }

   public void bindStatement(SQLiteStatement statement, UnivDbModel model)
   {
      // The three int ids always bind as numbers; name binds NULL when it is absent.
      statement.bindLong(1, model.country_id);
      statement.bindLong(2, model.province_id);
      statement.bindLong(3, model.univ_id);
      if (model.name != null)
      {
         statement.bindString(4, model.name);
      }
      else
      {
         statement.bindNull(4);
      }
   }

   public void putContentValues(ContentValues contentValues, UnivDbModel model)
   {
      // id is written here even though the insert statement omits it; name is the only column that
      // can be NULL.
      contentValues.put("id", Integer.valueOf(model.id));
      contentValues.put("country_id", Integer.valueOf(model.country_id));
      contentValues.put("province_id", Integer.valueOf(model.province_id));
      contentValues.put("univ_id", Integer.valueOf(model.univ_id));
      if (model.name != null)
      {
         contentValues.put("name", model.name);
      }
      else
      {
         contentValues.putNull("name");
      }
   }

   public boolean hasPositiveId(UnivDbModel model)
   {
      // An id of 0 gives false, and 3 gives true.
      return (model.id > 0);
   }

   public void loadFromCursor(Cursor cursor, UnivDbModel model)
   {
      int m = cursor.getColumnIndex("id");
      // An index of -1 means the cursor lacks the column, and the field keeps its earlier value.
      if (m != -1)
      {
         model.id = cursor.getInt(m);
      }
      int m2 = cursor.getColumnIndex("country_id");
      if (m2 != -1)
      {
         model.country_id = cursor.getInt(m2);
      }
      int m3 = cursor.getColumnIndex("province_id");
      if (m3 != -1)
      {
         model.province_id = cursor.getInt(m3);
      }
      int m4 = cursor.getColumnIndex("univ_id");
      if (m4 != -1)
      {
         model.univ_id = cursor.getInt(m4);
      }
      int m5 = cursor.getColumnIndex("name");
      if (m5 != -1)
      {
         // name alone is checked for SQL NULL; the int columns are read directly with getInt.
         if (cursor.isNull(m5))
         {
            model.name = null;
         }
         else
         {
            model.name = cursor.getString(m5);
         }
      }
   }

   public void setId(UnivDbModel model, long value)
   {
      // Narrowing keeps the low 32 bits: 4294967297 becomes 1.
      model.id = (int) value;
   }

   public long getId(UnivDbModel model)
   {
      return (long) model.id;
   }

   @Override
   public String d()
   {
      return "id";
   }

   public c_2<UnivDbModel> getPrimaryKeyCondition(UnivDbModel model)
   {
      return new c_2<>(UnivDbModel.class, b_2.b("id").a(Integer.valueOf(model.id)));
   }

   @Override
   public String e()
   {
      // The column set matches putContentValues and loadFromCursor, and IF NOT EXISTS avoids an
      // error when the table already exists.
      return "CREATE TABLE IF NOT EXISTS `UnivDbModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `country_id` INTEGER, `province_id` INTEGER, `univ_id` INTEGER, `name` TEXT);";
   }

   public final UnivDbModel createModel()
   {
      return new UnivDbModel();
   }
}
