/*
 * An immutable snake_case JSON value for one planned session entry, read through its Lombok
 * builder and written without null fields.
 */
package com.solrizo.spark.shift.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

@Value
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@Builder
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = SessionPlanData.SessionPlanDataBuilder.class)
public class SessionPlanData {
    /**
     * Maps to "src_type" and subjectKey to "subject_key"; the all-lowercase names below keep their
     * spelling unchanged in JSON.
     */
    String srcType;
    String subjectKey;
    String starttime;
    String endtime;
    String sessionblock;
    /**
     * Boxed Integer, so a missing duration stays null and is left out of the output.
     */
    Integer duration;
    String subtype;

    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class SessionPlanDataBuilder {
    }
}
