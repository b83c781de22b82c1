/*
 * One timed block of a schedule. Start, end and description must be non-null, while duration and
 * sessionBlock are plain ints that default to 0 when the builder does not set them.
 */
package com.solrizo.spark.shift.dtos.admin_tool_config;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

@Value
@Builder
@Jacksonized
public class ScheduleBlock {
    @NonNull
    String startTime;
    @NonNull
    String endTime;
    @NonNull
    Description description;
    int duration;
    int sessionBlock;
}
