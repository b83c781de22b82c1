/*
 * Short shift summary built by Lombok. Every field is NonNull, so building it fails if any field
 * is null, including when Jackson builds it.
 */
package com.solrizo.spark.shift.dtos.admin_tool_config;

import java.time.DayOfWeek;
import java.util.List;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

@Jacksonized
@Builder
@Value
public class BriefShiftDTO {
    @NonNull
    String startTime;
    @NonNull
    String endTime;
    @NonNull
    String displayName;
    @NonNull
    List<DayOfWeek> runningDays;
}
