/*
 * Jackson-bound request that adds a shift id to the subject key, subject and date held by its
 * superclass.
 */
package com.solrizo.spark.shift.dtos.request;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.time.LocalDate;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class SubjectKeySubjectDateShiftRequest extends SubjectKeySubjectDateRequest {
    private final String shiftId;

    /**
     * The aliases let a body shaped for AnalyticsCustomRequestWithSubject bind here too:
     * "subjects" fills subject and "session_dates" fills date, while shift_id stays in this class.
     */
    @JsonCreator
    public SubjectKeySubjectDateShiftRequest(
            @JsonProperty("subject_key") String subjectKey,
            @JsonProperty("subject") @JsonAlias("subjects") String subject,
            @JsonProperty("date") @JsonAlias("session_dates") LocalDate date,
            @JsonProperty("shift_id") String shiftId) {
        super(subjectKey, subject, date);
        this.shiftId = shiftId;
    }

    public String getShiftId() {
        return shiftId;
    }
}
