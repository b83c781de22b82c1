/*
 * Pairs a subject value with its subject_dn counterpart. Both are plain strings bound from
 * snake_case JSON by the constructor, and either is null when its key is absent.
 */
package com.solrizo.spark.shift.dtos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class TimeSubjectItem {
    private final String subject;
    private final String subjectDn;

    @JsonCreator
    public TimeSubjectItem(@JsonProperty("subject") String subject, @JsonProperty("subject_dn") String subjectDn) {
        this.subject = subject;
        this.subjectDn = subjectDn;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectDn() {
        return subjectDn;
    }
}
