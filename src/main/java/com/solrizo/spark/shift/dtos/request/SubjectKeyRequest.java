/*
 * Request body carrying only subject_key, bound by the annotated constructor. It is also the base
 * of WithSubjectAndSubjectKey, whose subclasses pass the key up through super.
 */
package com.solrizo.spark.shift.dtos.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class SubjectKeyRequest {
    private final String subjectKey;

    @JsonCreator
    public SubjectKeyRequest(@JsonProperty("subject_key")String subjectKey) {
        this.subjectKey = subjectKey;
    }

    public String getSubjectKey() {
        return subjectKey;
    }
}
