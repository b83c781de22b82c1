/*
 * Jackson-bound request body that carries a subject key (kept by the superclass), a subject given
 * under either of two JSON keys, one session date and a list of session keys, with getters
 * exposing the resolved subject, the date and the keys.
 */
package com.solrizo.spark.shift.dtos.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.time.LocalDate;
import java.util.ArrayList;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class AnalyticsCustomRequestWithSubject extends SubjectKeyRequest {
    private final String subjects;
    private final String subject;
    private final LocalDate sessionDate;
    private final ArrayList<String> sessionKey;

    /**
     * The explicit JSON names decide binding for these parameters; "session_dates" fills a single
     * LocalDate, not a list.
     */
    @JsonCreator
    public AnalyticsCustomRequestWithSubject(
            @JsonProperty("subject_key") String subjectKey,
            @JsonProperty("subject") String subject,
            @JsonProperty("subjects") String subjects,
            @JsonProperty("session_dates") LocalDate sessionDate,
            @JsonProperty("session_key") ArrayList<String> sessionKey) {
        super(subjectKey);
        this.subjects = subjects;
        this.subject = subject;
        this.sessionDate = sessionDate;
        this.sessionKey = sessionKey;
    }

    // "subject" takes precedence over "subjects" when both are given
    public String getSubjects() {
        // Only null falls through, so an empty-string subject still wins; with subject null and
        // subjects "math" the result is "math".
        return subject != null ? subject : subjects;
    }

    public LocalDate getSessionDate() {
        return sessionDate;
    }

    public ArrayList<String> getSessionKey() {
        return sessionKey;
    }
}
