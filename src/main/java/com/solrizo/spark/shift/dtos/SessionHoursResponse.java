/*
 * Holds two immutable Jackson-mapped value types: a SessionHours wraps a list of
 * SessionWithSubject, and each of those pairs a subject string with a list of
 * AnalyticSessionDataItem. JSON names are snake_case, null fields are left out when written, and
 * reading goes through the Lombok builders, whose methods carry no prefix.
 */
package com.solrizo.spark.shift.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.With;

import java.util.ArrayList;
import java.util.List;

public interface SessionHoursResponse {
    @Value
    @With
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = SessionHours.SessionHoursBuilder.class)
    @AllArgsConstructor
    public static class SessionHours {
        /**
         * Read and written under the JSON name "session_with_subjects".
         */
        List<SessionWithSubject> sessionWithSubjects;

        /**
         * The builder repeats the snake_case naming because Jackson matches incoming JSON names
         * against the builder's methods, not the class fields.
         */
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class SessionHoursBuilder {
        }
    }

    @Value
    @With
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = SessionWithSubject.SessionWithSubjectBuilder.class)
    @AllArgsConstructor
    public static class SessionWithSubject {
        String subject;
        /**
         * Typed as ArrayList rather than List, so the builder and the generated with-method accept
         * only ArrayList values.
         */
        ArrayList<AnalyticSessionDataItem> analyticSessionDataItems;

        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class SessionWithSubjectBuilder {
        }
    }
}
