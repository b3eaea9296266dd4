package unnamed

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's pooled RoomSQLiteQuery as the files call it: bindString takes the value first. */
class StatementQuery private constructor(private val query: RoomSQLiteQuery) : SupportSQLiteQuery by query {
	fun bindString(value: String, index: Int) = query.bindString(index, value)

	fun bindLong(value: Long, index: Int) = query.bindLong(index, value)

	fun release() = query.release()

	companion object {
		@JvmStatic
		fun acquire(sql: String, argumentCount: Int) = StatementQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
	}
}

typealias SqlQuery = StatementQuery
