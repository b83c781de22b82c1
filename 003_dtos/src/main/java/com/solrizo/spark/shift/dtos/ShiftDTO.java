/*
 * Immutable shift record mapped to snake_case JSON. The Jackson creator constructor binds shift_id
 * and shift_display_name, and the getters expose the same values when the object is written back
 * out.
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


    /**
     * A key missing from the JSON reaches this constructor as null, and nothing here rejects it.
     */
    @JsonCreator
    public ShiftDTO(@JsonProperty("shift_id") String shiftId, @JsonProperty("shift_display_name") String shiftDisplayName) {
        this.shiftId = shiftId;
        this.shiftDisplayName = shiftDisplayName;
    }

    public String getShiftId() {
        return shiftId;
    }

    public String getShiftDisplayName() {
        return shiftDisplayName;
    }
}
