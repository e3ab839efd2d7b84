package compat;

import com.google.gson.internal.sql.SqlTypesSupport;

import factories.DateFactory;

/** Gson's factories for java.sql.Date, Time and Timestamp; only loaded once java.sql is known to exist. */
final class SqlDateFactories {
    static final DateFactory sqlDate = SqlTypesSupport.DATE_FACTORY::create;
    static final DateFactory sqlTime = SqlTypesSupport.TIME_FACTORY::create;
    static final DateFactory sqlTimestamp = SqlTypesSupport.TIMESTAMP_FACTORY::create;
}
