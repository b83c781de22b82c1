/*
 * Wraps a list of ShiftDTO entries together with the multi_shift_configured flag. The two are set
 * independently, so the flag is not worked out from the size of the list.
 */
package com.solrizo.spark.shift.dtos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class ShiftsResponseDTO {
    private final ArrayList<ShiftDTO> shiftDtos;
    private final boolean multiShiftConfigured;

    /**
     * Without a shift_dtos key the list is null rather than empty, so code that loops over it has
     * to check for null first.
     */
    @JsonCreator
    public ShiftsResponseDTO(@JsonProperty("shift_dtos") ArrayList<ShiftDTO> shiftDtos,
                       @JsonProperty("multi_shift_configured") boolean multiShiftConfigured) {
        this.shiftDtos = shiftDtos;
        this.multiShiftConfigured = multiShiftConfigured;
    }

    public ArrayList<ShiftDTO> getShiftDTOS() {
        return shiftDtos;
    }

    public boolean isMultiShiftConfigured() {
        return multiShiftConfigured;
    }
}
