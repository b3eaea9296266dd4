package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/** A query with no arguments (androidx.sqlite's SimpleSQLiteQuery). */
class Ei(sql: String) : SupportSQLiteQuery by SimpleSQLiteQuery(sql)
