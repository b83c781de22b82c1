/*
 * Jackson request body that extends the subject key, subject and date request with a shift
 * identifier, with every field bound from snake_case JSON keys.
 */
package com.solrizo.spark.shift.dtos.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.time.LocalDate;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class SubjectKeySubjectDateShiftRequest extends SubjectKeySubjectDateRequest
{
    private final String shiftId;

    /**
     * Jackson builds the object through this constructor. The subject_key, subject and date values
     * go to the parent, and a shift_id absent from the JSON arrives as null.
     */
    @JsonCreator
    public SubjectKeySubjectDateShiftRequest(
            @JsonProperty("subject_key") String subjectKey,
            @JsonProperty("subject") String subject,
            @JsonProperty("date") LocalDate date,
            @JsonProperty("shift_id") String shiftId
    ) {
        super(subjectKey, subject, date);
        this.shiftId = shiftId;
    }

    public String getShiftId() {
        return shiftId;
    }
}
