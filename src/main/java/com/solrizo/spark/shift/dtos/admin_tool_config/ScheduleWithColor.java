/*
 * Immutable schedule entry pairing a name and id with a display color, read from JSON through its
 * builder.
 */
package com.solrizo.spark.shift.dtos.admin_tool_config;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

@Value
@Builder
@AllArgsConstructor
@JsonDeserialize(builder = ScheduleWithColor.ScheduleWithColorBuilder.class)
public class ScheduleWithColor {
    @NonNull @JsonProperty("schedule_name") String scheduleName;
    @NonNull @JsonProperty("schedule_id") String scheduleId;
    @NonNull
    String color;
    @JsonPOJOBuilder(withPrefix = "")
    public static class ScheduleWithColorBuilder {
    }
}
