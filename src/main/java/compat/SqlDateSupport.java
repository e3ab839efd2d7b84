/*
 * Checks once, at class load, whether java.sql.Date exists. If it does, the three factories point
 * at the SqlDateFactories instances; otherwise all three stay null and HAS_SQL_DATE is false.
 */
package compat;

import factories.DateFactory;

public abstract class SqlDateSupport
{
	public static final boolean HAS_SQL_DATE;
	public static DateFactory dateFactory, timeFactory, timestampFactory;

	static
	{
		boolean has;
		try
		{
			Class.forName("java.sql.Date");
			has = true;
		}
		catch (ClassNotFoundException e)
		{
			has = false;
		}
		HAS_SQL_DATE = has;
		if (has)
		{
			dateFactory = SqlDateFactories.sqlDate;
			timeFactory = SqlDateFactories.sqlTime;
			timestampFactory = SqlDateFactories.sqlTimestamp;
		}
		else
		{
			dateFactory = null;
			timeFactory = null;
			timestampFactory = null;
		}
	}
}
