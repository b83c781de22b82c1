/*
 * Immutable value types for a shift's subject schedule, read from and written to JSON with
 * Jackson: a ScheduleEntry holds the schedule's names and ids plus a list of SessionBlock time
 * blocks. JSON keys are snake_case, and null fields are left out when writing. Reading goes
 * through the Lombok builders, because @Value makes every field private final with no setters.
 * @With gives copies with one field changed.
 */
package com.solrizo.spark.shift.dtos.subject_schedules;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.With;

import java.util.List;

/**
 * Classes nested in an interface are implicitly public and static, so the interface only groups
 * them.
 */
public interface ScheduleDTOs {

    /**
     * With snake_case naming, shiftDisplayName maps to the JSON key shift_display_name.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonDeserialize(builder = ScheduleEntry.ScheduleEntryBuilder.class)
    @Value
    @Builder
    @With
    @AllArgsConstructor
    class ScheduleEntry {
        List<SessionBlock> schedule;
        List<String> subjects;
        String shiftDisplayName;
        String scheduleDisplayName;
        String subjectKey;
        String scheduleName;
        String shiftId;
        String scheduleId;
        /**
         * Boxed Long, so a missing grace period stays null and is left out of the output.
         */
        Long gracePeriod;

        // Lombok completes this builder; declared here so Jackson can use it for deserialization
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class ScheduleEntryBuilder {
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonDeserialize(builder = SessionBlock.SessionBlockBuilder.class)
    @Value
    @Builder
    @With
    @AllArgsConstructor
    class SessionBlock {
        /**
         * These names are already single lowercase words, so snake_case leaves keys such as
         * starttime unchanged; epoch values are kept as strings.
         */
        String starttime;
        String endtime;
        String sessionblock;
        String description;
        String duration;
        String type;
        String subtype;
        String applycalc;
        String overtime;
        String starttimeepoch;
        String endtimeepoch;

        // Lombok completes this builder; declared here so Jackson can use it for deserialization
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class SessionBlockBuilder {
        }
    }
}
