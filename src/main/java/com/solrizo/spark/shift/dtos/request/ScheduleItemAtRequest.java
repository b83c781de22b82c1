/*
 * Request body asking about a time within a shift for a subject. subject_key and subject go to
 * WithSubjectAndSubjectKey, while shift_id and time stay here. The time is a LocalTime with no
 * date or zone, so it stands for a time of day only.
 */
package com.solrizo.spark.shift.dtos.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalTimeSerializer;

import java.time.LocalTime;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class ScheduleItemAtRequest extends WithSubjectAndSubjectKey {
    private final String shiftId;
    /**
     * Written as text through LocalTimeSerializer and read through LocalTimeDeserializer. An input
     * of "14:05" becomes 14:05, and text that cannot be parsed makes deserialization of the whole
     * request fail.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonSerialize(using = LocalTimeSerializer.class)
    @JsonDeserialize(using = LocalTimeDeserializer.class)
    private final LocalTime time;

    @JsonCreator
    public ScheduleItemAtRequest(@JsonProperty("subject_key")String subjectKey, @JsonProperty("subject")String subject,
                                 @JsonProperty("shift_id")String shiftId, @JsonProperty("time")LocalTime time) {
        super(subjectKey, subject);
        this.shiftId = shiftId;
        this.time = time;
    }

    public String getShiftId() {
        return shiftId;
    }

    public LocalTime getTime() {
        return time;
    }
}
