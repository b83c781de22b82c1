/*
 * Request body naming a shift for a subject. subject_key and subject are passed to
 * WithSubjectAndSubjectKey, which stores them, and shift_id stays on this class.
 */
package com.solrizo.spark.shift.dtos.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class ScheduleForShiftRequest extends WithSubjectAndSubjectKey {
    private final String shiftId;

    /**
     * The inherited fields are final and set only by super, so JSON binding reaches them only
     * through this constructor.
     */
    @JsonCreator
    public ScheduleForShiftRequest(@JsonProperty("subject_key")String subjectKey, @JsonProperty("subject")String subject,
                                   @JsonProperty("shift_id")String shiftId) {
        super(subjectKey, subject);
        this.shiftId = shiftId;
    }

    public String getShiftId() {
        return shiftId;
    }
}
