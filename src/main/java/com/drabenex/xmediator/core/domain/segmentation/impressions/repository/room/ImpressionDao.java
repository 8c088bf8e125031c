/*
 * Room data access for the impressions table: fixed queries for insert, count and deletes, plus
 * one raw query for numbers built at run time.
 */
package com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

@Dao
public interface ImpressionDao {
    /**
     * A row whose id is already stored is overwritten by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ImpressionEntity impression);

    /**
     * Runs a query that answers one number, such as an aggregate; null when there is no row to
     * aggregate.
     */
    @RawQuery
    Double queryNumber(SupportSQLiteQuery query);

    /**
     * Rows of the given session always stay; only other sessions' rows older than the timestamp
     * go.
     */
    @Query("DELETE FROM impressions WHERE session_id != :sessionId AND timestamp < :timestamp")
    void deleteOldImpressions(String sessionId, long timestamp);

    @Query("DELETE FROM impressions WHERE timestamp < :timestamp")
    void deleteOlderThan(long timestamp);

    @Query("SELECT COUNT(*) FROM impressions WHERE ad_type = :adType")
    long countImpressions(String adType);

    /**
     * With count 3 and five rows of that type, the three with the earliest timestamps are deleted.
     */
    @Query("DELETE FROM impressions WHERE id IN (SELECT id FROM impressions WHERE ad_type = :adType ORDER BY timestamp ASC LIMIT :count)")
    void deleteOldest(String adType, long count);
}
