/*
 * Maps CountryDbModel rows to and from a model whose column values are fetched with a(name) and
 * stored with a(name, value). Each override taking i casts its model to a_2 and delegates to a
 * named helper, so it needs an a_2 instance. Writes use bindStatement or putContentValues, reads
 * use loadFromCursor, and id is read by hasPositiveId, getPrimaryKeyCondition and c.
 */
package cn.lanlarex.www.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.d.a.b_2;
import com.raizlabs.android.dbflow.d.a.c_2;
import com.raizlabs.android.dbflow.e.b.a_2;
import com.raizlabs.android.dbflow.e.i;

import java.util.HashMap;
import java.util.Map;

public final class CountryDbModelAdapter extends com.raizlabs.android.dbflow.e.b.b_2
{
	/**
	 * Column names of the table mapped to their Java types.
	 */
	private final Map<String, Class<?>> columnTypes = new HashMap<>();

	@Override
	public void a( ContentValues values, i model )
	{
		putContentValues( values, (a_2) model );
	}

	@Override
	public void a( Cursor cursor, i model )
	{
		loadFromCursor( cursor, (a_2) model );
	}

	@Override
	public void a( SQLiteStatement statement, i model )
	{
		bindStatement( statement, (a_2) model );
	}

	@Override
	public void a( i model, long value )
	{
		// Goes to the a(a_2, long) override below, which narrows the value to an int id.
		a( (a_2) model, value );
	}

	@Override
	public c_2 b( i model )
	{
		return getPrimaryKeyCondition( (a_2) model );
	}

	@Override
	public boolean c( i model )
	{
		return hasPositiveId( (a_2) model );
	}

	@Override
	public final Class<CountryDbModel> a()
	{
		return CountryDbModel.class;
	}

	public CountryDbModelAdapter()
	{
		super( );
		columnTypes.put("id",int.class);
		columnTypes.put("country_id",int.class);
		columnTypes.put("name",String.class);

	}

	@Override
	public final String b()
	{
		return "CountryDbModel";
	}

	/**
	 * Binds country_id at position 1 and name at position 2 but not id, so the statement's
	 * placeholders must be these two in this order; a null value binds SQL NULL.
	 */
	public void bindStatement( SQLiteStatement sqLiteStatement, a_2<CountryDbModel, ?> countrydbmodel )
	{
		Integer countryId = (Integer) countrydbmodel.a("country_id");
		if( countryId != null )
		{
			sqLiteStatement.bindLong( 1, countryId.intValue());
		}
		else
		{
			sqLiteStatement.bindNull( 1 );
		}
		String name = (String) countrydbmodel.a("name");
		if( name != null )
		{
			sqLiteStatement.bindString( 2, name.toString());
		}
		else
		{
			sqLiteStatement.bindNull( 2 );
		}
	}

	public void putContentValues( ContentValues contentValues, a_2<CountryDbModel, ?> countrydbmodel )
	{
		// Unlike bindStatement this also writes id, and a missing value becomes an explicit NULL
		// entry rather than being left out.
		Integer id = (Integer) countrydbmodel.a("id");
		if( id != null )
		{
			contentValues.put("id",id.intValue());
		}
		else
		{
			contentValues.putNull("id");
		}
		Integer countryId = (Integer) countrydbmodel.a("country_id");
		if( countryId != null )
		{
			contentValues.put("country_id",countryId.intValue());
		}
		else
		{
			contentValues.putNull("country_id");
		}
		String name = (String) countrydbmodel.a("name");
		if( name != null )
		{
			contentValues.put("name",name.toString());
		}
		else
		{
			contentValues.putNull("name");
		}
	}

	public final boolean hasPositiveId( a_2<CountryDbModel, ?> countrydbmodel )
	{
		// A null id throws on unboxing; id 0 gives false, 12 gives true.
		return ((Integer) countrydbmodel.a("id")).intValue() > 0;
	}

	public final c_2<CountryDbModel> getPrimaryKeyCondition( a_2<CountryDbModel, ?> countrydbmodel )
	{
		return new c_2<>(CountryDbModel.class, b_2.b("id").a( countrydbmodel.a( "id" ) ) );
	}

	public final void loadFromCursor( Cursor cursor, a_2<CountryDbModel, ?> countrydbmodel )
	{
		// An index of -1 means the cursor lacks the column, and the model keeps its earlier value
		// for it.
		int m = cursor.getColumnIndex("id");
		if( m != -1 )
		{
			countrydbmodel.a("id",Integer.valueOf(cursor.getInt( m )));
		}
		int m2 = cursor.getColumnIndex("country_id");
		if( m2 != -1 )
		{
			countrydbmodel.a("country_id",Integer.valueOf(cursor.getInt( m2 )));
		}
		int m3 = cursor.getColumnIndex("name");
		if( m3 != -1 )
		{
			// Only name is checked with isNull, so a SQL NULL reaches the model as null.
			if( cursor.isNull( m3 ) )
			{
				countrydbmodel.a("name",null);
			}
			else
			{
				countrydbmodel.a("name",cursor.getString( m3 ));
			}
		}
	}

	@Override
	public final void a( a_2 countrydbmodel, long id )
	{
		// The cast keeps the low 32 bits: 5 stays 5, but 4294967297 becomes 1.
		countrydbmodel.a("id",Integer.valueOf((int) id));
	}

	@Override
	public final long c( a_2 row)
	{
		// Reading through Number widens any boxed numeric id to a long, so Integer 42 gives 42L.
		return ((Number) row.a( "id" )).longValue();
	}
}
