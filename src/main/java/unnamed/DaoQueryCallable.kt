package unnamed

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** Runs a one-shot query on a DAO's database and reads its rows by kind (1 apex rows, 4 gyro samples, 7 phone status samples). */
class DaoQueryCallable(
	private val dao: DatabaseHolder,
	private val kind: Int,
	private val query: RoomSQLiteQuery,
) : Callable<List<Any>> {
	override fun call(): List<Any> =
		try {
			Rows.list(DbQueryUtil.query(dao.db, query)) { cursor ->
				when (kind) {
					// The session PDF reads the rows as leaderboard lines.
					1 -> Rows.apexRow(cursor).let { LeaderboardEntry(it.position, it.kartNumber, it.driverName, it.lastLapMs, it.bestLapMs, it.gapMs, it.lapCount) }
					4 -> Rows.gyroSample(cursor)
					else -> Rows.phoneStatus(cursor)
				}
			}
		} finally {
			query.release()
		}
}
