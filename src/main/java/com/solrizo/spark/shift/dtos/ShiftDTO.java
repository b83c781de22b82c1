/*
 * Carries one shift's identifier, its display label and whether it is the default shift, bound
 * from snake_case JSON by the annotated constructor. ShiftsResponseDTO holds a list of these.
 */
package com.solrizo.spark.shift.dtos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class ShiftDTO {
    private final String shiftId;
    private final String shiftDisplayName;
    private final boolean defaultShift;

    /**
     * With Jackson's default settings a missing default_shift key is read as false, the same as an
     * explicit false.
     */
    @JsonCreator
    public ShiftDTO(@JsonProperty("shift_id") String shiftId, @JsonProperty("shift_display_name") String shiftDisplayName,
                    @JsonProperty("default_shift") boolean defaultShift) {
        this.shiftId = shiftId;
        this.shiftDisplayName = shiftDisplayName;
        this.defaultShift = defaultShift;
    }

    public String getShiftId() {
        return shiftId;
    }

    public String getShiftDisplayName() {
        return shiftDisplayName;
    }

    public boolean isDefaultShift() {
        return defaultShift;
    }
}
