/*
 * Keeps impressions in a Room database. Filters become one WHERE clause whose values are bound.
 */
package com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room

import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import com.drabenex.xmediator.core.domain.segmentation.impressions.ImpressionFilter
import com.drabenex.xmediator.core.domain.segmentation.impressions.ImpressionRecord
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each query runs on Dispatchers.IO through io; the four aggregates share one SQL builder, and
 * filter-driven deletes go through the raw database.
 */
class RoomImpressionRepository(context: Context) {
    /**
     * The database file name; opening a different name would give a separate, empty store.
     */
    private val database = Room.databaseBuilder(context, ImpressionDatabase::class.java, "xmediator_impressions.db").build()
    private val dao = database.impressionDao()

    /**
     * The ad type is stored by its enum name, the same form the ad_type queries and the AdTypes
     * filter use.
     */
    internal suspend fun insert(record: ImpressionRecord) = io {
        dao.insert(
            ImpressionEntity(
                record.id,
                record.sessionId,
                record.timestamp,
                record.placementId,
                record.adType.name,
                record.price,
                record.networkName
            )
        )
    }

    /**
     * Matching prices 1.0 and 3.0 give 2.0; with no matching row the result is 0.0.
     */
    suspend fun getAverageRevenue(filters: Set<ImpressionFilter>): Double = aggregate("AVG(price)", filters)

    /**
     * The sum of matching prices, or 0.0 when nothing matches.
     */
    suspend fun getTotalRevenue(filters: Set<ImpressionFilter>): Double = aggregate("SUM(price)", filters)

    suspend fun getMaxRevenue(filters: Set<ImpressionFilter>): Double = aggregate("MAX(price)", filters)

    /**
     * COUNT(*) comes back through the Double query and is converted to Long; no matches give 0.
     */
    suspend fun countImpressions(filters: Set<ImpressionFilter>): Long = aggregate("COUNT(*)", filters).toLong()

    /**
     * Counts by ad type alone through the DAO's fixed query, bypassing the filter builder.
     */
    suspend fun countImpressions(adType: AdType): Long = io { dao.countImpressions(adType.name) }

    suspend fun deleteOldImpressions(sessionId: String, timestamp: Long) = io { dao.deleteOldImpressions(sessionId, timestamp) }

    suspend fun deleteOlderThan(timestamp: Long) = io { dao.deleteOlderThan(timestamp) }

    suspend fun deleteOldest(adType: AdType, count: Long) = io { dao.deleteOldest(adType.name, count) }

    /**
     * With no filters the clause is null, so every row in the table is deleted.
     */
    suspend fun deleteImpressions(filters: Set<ImpressionFilter>): Int = io {
        val (where, args) = whereClause(filters)
        // Uses the writable database directly because the DAO has no delete that takes a built
        // clause.
        database.openHelper.writableDatabase.delete("impressions", where, args)
    }

    /**
     * AVG(price) with one SessionId filter gives SELECT AVG(price) FROM impressions WHERE
     * session_id = ? with the id as the single argument.
     */
    private suspend fun aggregate(expression: String, filters: Set<ImpressionFilter>): Double = io {
        val (where, args) = whereClause(filters)
        val sql = "SELECT $expression FROM impressions" + (where?.let { " WHERE $it" } ?: "")
        // An aggregate over no rows yields SQL NULL, which arrives as null and falls back to 0.0.
        dao.queryNumber(SimpleSQLiteQuery(sql, args)) ?: 0.0
    }

    /**
     * Joins the filters with AND, each value bound as an argument; null when there is no filter.
     */
    private fun whereClause(filters: Set<ImpressionFilter>): Pair<String?, Array<Any?>> {
        // Bound values are collected in the same order their placeholders appear in the joined
        // conditions.
        val args = mutableListOf<Any?>()
        // Adds each value as an argument and emits one ? for it, so two ad types become (?,?).
        fun inList(values: Collection<Any>) = values.joinToString(",", "(", ")") { args.add(it); "?" }
        // Filters are mapped in the set's iteration order, so placeholders and arguments line up;
        // DateRange adds the start and then the end.
        val conditions = filters.map { filter ->
            when (filter) {
                is ImpressionFilter.DateRange -> "timestamp BETWEEN ? AND ?".also { args.addAll(listOf(filter.startDate, filter.endDate)) }
                is ImpressionFilter.AdTypes -> "ad_type IN " + inList(filter.adTypes.map { it.name })
                is ImpressionFilter.SessionId -> "session_id = ?".also { args.add(filter.sessionId) }
                is ImpressionFilter.AdSpaces -> "placement_id IN " + inList(filter.adSpaces)
            }
        }
        // A SessionId filter plus an AdSpaces filter with two spaces give session_id = ? AND
        // placement_id IN (?,?) with three arguments; an empty set gives null and no arguments.
        return conditions.takeIf { it.isNotEmpty() }?.joinToString(" AND ") to args.toTypedArray()
    }

    /**
     * Moves each DAO call off the caller's thread, since Room rejects queries on the main thread.
     */
    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }
}
