/*
 * Maps ProvinceDbModel rows between SQLite and a ProvinceDbModel whose fields are read and written
 * directly. The overrides taking i cast to ProvinceDbModel and delegate to the named helpers. The
 * insert SQL, bindStatement and the create statement must agree: inserts bind country_id,
 * province_id and name, while id is left to the table's AUTOINCREMENT key and is handled as an int
 * through getId and setId.
 */
package cn.lanlarex.www.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.d.a.b_2;
import com.raizlabs.android.dbflow.d.a.c_2;
import com.raizlabs.android.dbflow.e.i;
import com.raizlabs.android.dbflow.e.j;

public final class ProvinceDbModelAdapter extends j {
   @Override
   public long a(i model){
      return getId((ProvinceDbModel) model);
   }

   @Override
   public void a(ContentValues values, i model){
      putContentValues(values, (ProvinceDbModel) model);
   }

   @Override
   public void a(Cursor cursor, i model){
      loadFromCursor(cursor, (ProvinceDbModel) model);
   }

   @Override
   public void a(SQLiteStatement statement, i model){
      bindStatement(statement, (ProvinceDbModel) model);
   }

   @Override
   public void a(i model, long value){
      setId((ProvinceDbModel) model, value);
   }

   @Override
   public c_2 b(i model){
      return getPrimaryKeyCondition((ProvinceDbModel) model);
   }

   @Override
   public boolean c(i model){
      return hasPositiveId((ProvinceDbModel) model);
   }

   @Override
   public i g(){
      return createModel();
   }

   @Override
   public Class<ProvinceDbModel> a(){
      return ProvinceDbModel.class;
   }

   @Override
   public String b(){
      return "ProvinceDbModel";
   }

   @Override
   protected final String c()
   {
      // The three placeholders match bindStatement's positions 1 to 3; the upper-case names still
      // match the lower-case columns because SQLite identifiers are case-insensitive.
      return "INSERT INTO `ProvinceDbModel` (`COUNTRY_ID`, `PROVINCE_ID`, `NAME`) VALUES (?, ?, ?)";
   }

   public void bindStatement(SQLiteStatement statement, ProvinceDbModel model)
   {
      // country_id and province_id are primitive ints and always bind as numbers; only name can
      // bind NULL.
      statement.bindLong(1, model.country_id);
      statement.bindLong(2, model.province_id);
      if (model.name != null)
      {
         statement.bindString(3, model.name);
      }
      else
      {
         statement.bindNull(3);
      }
   }

   public void putContentValues(ContentValues contentValues, ProvinceDbModel model)
   {
      // Unlike bindStatement this writes id as well; only name can be NULL, because the other
      // three are ints.
      contentValues.put("id", Integer.valueOf(model.id));
      contentValues.put("country_id", Integer.valueOf(model.country_id));
      contentValues.put("province_id", Integer.valueOf(model.province_id));
      if (model.name != null)
      {
         contentValues.put("name", model.name);
      }
      else
      {
         contentValues.putNull("name");
      }
   }

   public boolean hasPositiveId(ProvinceDbModel model)
   {
      // An id of 0 or below gives false, and 7 gives true.
      return (model.id > 0);
   }

   public void loadFromCursor(Cursor cursor, ProvinceDbModel model)
   {
      int m = cursor.getColumnIndex("id");
      // An index of -1 means the cursor lacks the column, which leaves that field untouched.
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
      int m4 = cursor.getColumnIndex("name");
      if (m4 != -1)
      {
         if (cursor.isNull(m4))
         {
            model.name = null;
         }
         else
         {
            model.name = cursor.getString(m4);
         }
      }
   }

   public void setId(ProvinceDbModel model, long value)
   {
      // Narrowing keeps the low 32 bits, so 4294967297 becomes 1.
      model.id = (int) value;
   }

   public long getId(ProvinceDbModel model)
   {
      return (long) model.id;
   }

   @Override
   public String d()
   {
      return "id";
   }

   public c_2<ProvinceDbModel> getPrimaryKeyCondition(ProvinceDbModel model)
   {
      return new c_2<>(ProvinceDbModel.class, b_2.b("id").a(Integer.valueOf(model.id)));
   }

   @Override
   public String e()
   {
      // The column set matches putContentValues and loadFromCursor, and IF NOT EXISTS lets this
      // run on an existing table without error.
      return "CREATE TABLE IF NOT EXISTS `ProvinceDbModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `country_id` INTEGER, `province_id` INTEGER, `name` TEXT);";
   }

   public final ProvinceDbModel createModel()
   {
      return new ProvinceDbModel();
   }
}
