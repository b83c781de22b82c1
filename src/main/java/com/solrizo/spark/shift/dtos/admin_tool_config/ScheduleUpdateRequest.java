/*
 * Immutable request carrying a subject key, a shift id and a list of colored schedules; Jackson
 * builds it through the Lombok builder and leaves null fields out when writing it.
 */
package com.solrizo.spark.shift.dtos.admin_tool_config;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

@Value
@Builder
@AllArgsConstructor
@JsonDeserialize(builder = ScheduleUpdateRequest.ScheduleUpdateRequestBuilder.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ScheduleUpdateRequest {
    String subjectKey;
    String shiftId;
    List<ScheduleWithColor> scheduleList;

    /**
     * An empty prefix makes Jackson call builder methods named exactly like the fields, such as
     * shiftId(...), rather than withShiftId(...).
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class ScheduleUpdateRequestBuilder {
    }
}
