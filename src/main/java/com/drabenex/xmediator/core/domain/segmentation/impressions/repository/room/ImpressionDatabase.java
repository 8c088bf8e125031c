/*
 * The Room database of impressions: one entity table at schema version 1, reached through its DAO.
 */
package com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {ImpressionEntity.class}, version = 1, exportSchema = false)
public abstract class ImpressionDatabase extends RoomDatabase {
    public abstract ImpressionDao impressionDao();
}
