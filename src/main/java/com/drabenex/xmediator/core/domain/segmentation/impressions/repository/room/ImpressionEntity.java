/*
 * The Room row for one impression in the impressions table; the constructor sets every column, and
 * multi-word fields map to snake_case column names.
 */
package com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored impression; the ad type is kept by its name.
 */
@Entity(tableName = "impressions")
public class ImpressionEntity {
    /**
     * A second insert with the same id replaces this row under the DAO's REPLACE strategy.
     */
    @PrimaryKey
    @NonNull
    public String id;

    @ColumnInfo(name = "session_id")
    @NonNull
    public String sessionId;

    /**
     * Stored as a long and compared with < and BETWEEN by the deletes and the date filter.
     */
    public long timestamp;

    @ColumnInfo(name = "placement_id")
    @NonNull
    public String placementId;

    @ColumnInfo(name = "ad_type")
    @NonNull
    public String adType;

    /**
     * The value the revenue aggregates average, sum and take the maximum of.
     */
    public float price;

    /**
     * The only column allowed to hold null.
     */
    @ColumnInfo(name = "network_name")
    @Nullable
    public String networkName;

    public ImpressionEntity(@NonNull String id, @NonNull String sessionId, long timestamp, @NonNull String placementId,
                            @NonNull String adType, float price, @Nullable String networkName) {
        this.id = id;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.placementId = placementId;
        this.adType = adType;
        this.price = price;
        this.networkName = networkName;
    }
}
