/*
 * Wraps a list of ShiftDTO entries under the JSON key shift_dtos, built through the Jackson
 * creator constructor.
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

    @JsonCreator
    public ShiftsResponseDTO(@JsonProperty("shift_dtos") ArrayList<ShiftDTO> shiftDtos) {
        this.shiftDtos = shiftDtos;
    }

    /**
     * Returns the held list itself rather than a copy, so a caller's edits change this response.
     */
    public ArrayList<ShiftDTO> getShiftDTOS() {
        return shiftDtos;
    }
}
