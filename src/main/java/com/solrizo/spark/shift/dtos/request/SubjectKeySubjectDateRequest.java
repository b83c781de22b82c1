/*
 * Request body that names a subject key, a subject and a calendar date. Jackson builds it from
 * snake_case JSON through the annotated constructor and writes it back with the same key names.
 * The subject key and subject are passed up to WithSubjectAndSubjectKey, and only the date is kept
 * in this class.
 */
package com.solrizo.spark.shift.dtos.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateSerializer;

import java.time.LocalDate;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class SubjectKeySubjectDateRequest extends WithSubjectAndSubjectKey {
    /**
     * Written as ISO date text such as "2026-12-17" by Play's mapper and a plain one alike.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonSerialize(using = LocalDateSerializer.class)
    @JsonDeserialize(using = LocalDateDeserializer.class)
    private final LocalDate date;

    /**
     * With Jackson's default settings, a creator property that is missing from the JSON is passed
     * as null, so a body without a date key leaves the date null.
     */
    @JsonCreator
    public SubjectKeySubjectDateRequest(@JsonProperty("subject_key") String subjectKey, @JsonProperty("subject") String subject,
                                        @JsonProperty("date") LocalDate date) {
        super(subjectKey, subject);
        this.date = date;
    }

    public LocalDate getDate() {
        return date;
    }
}
