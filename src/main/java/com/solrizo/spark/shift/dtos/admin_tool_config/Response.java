/*
 * Groups the result payloads for config sync and schedule updates. Each is a Lombok value class
 * built by Jackson through its builder, and both share the status enum.
 */
package com.solrizo.spark.shift.dtos.admin_tool_config;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface Response {
    @Value
    @Builder
    @Jacksonized
    class ShiftDataConfigSyncResponse {
        ResponseStatus status;
        String message;
    }
    @Value
    @Builder
    @Jacksonized
    class SchedulesUpdateResponse {
        ResponseStatus status;
    }

    enum ResponseStatus {
        SUCCESS,
        ERROR,
        MANUAL_MODIFICATION
    }
}
