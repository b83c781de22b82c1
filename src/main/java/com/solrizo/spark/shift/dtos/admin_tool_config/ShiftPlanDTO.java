/*
 * Immutable pairing of one brief shift with its schedule blocks, deserialized through the builder.
 */
package com.solrizo.spark.shift.dtos.admin_tool_config;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

@Value
@Builder
@AllArgsConstructor
@JsonDeserialize(builder = ShiftPlanDTO.ShiftPlanDTOBuilder.class)
public class ShiftPlanDTO {
    /**
     * Both fields must be non-null, but an empty block list is still accepted because only null is
     * rejected.
     */
    @NonNull BriefShiftDTO shift;
    @NonNull List<ScheduleBlock> scheduleBlocks;
    @JsonPOJOBuilder(withPrefix = "")
    public static class ShiftPlanDTOBuilder {
    }
}
