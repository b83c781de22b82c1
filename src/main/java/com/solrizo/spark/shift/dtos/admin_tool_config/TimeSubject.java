/*
 * Immutable subject name paired with its display name, built by Jackson through the Lombok
 * builder.
 */
package com.solrizo.spark.shift.dtos.admin_tool_config;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

@Value
@Builder
@AllArgsConstructor
@JsonDeserialize(builder = TimeSubject.TimeSubjectBuilder.class)
public class TimeSubject {
    /**
     * Both strings are required: a null for either makes build() throw, while empty strings pass.
     */
    @NonNull
    String subject;
    @NonNull String subjectDisplayName;
    @JsonPOJOBuilder(withPrefix = "")
    public static class TimeSubjectBuilder {
    }
}
