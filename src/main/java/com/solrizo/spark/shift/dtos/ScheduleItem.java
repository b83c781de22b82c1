/*
 * Describes one entry of a schedule in snake_case JSON form: a time window, labels and integer
 * counters. Jackson builds it through the annotated constructor. The java.time fields name their
 * own JSR-310 serializers and deserializers, so times travel as text without relying on a module
 * registered on the mapper. Nothing here checks that the start comes before the end or that
 * duration agrees with them.
 */
package com.solrizo.spark.shift.dtos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateTimeSerializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalTimeSerializer;

import java.time.LocalDateTime;
import java.time.LocalTime;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class ScheduleItem {
    /**
     * Written as a string through LocalTimeSerializer and read through LocalTimeDeserializer,
     * which the matching constructor parameter also names, so an input of "09:30" becomes the time
     * 09:30.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonSerialize(using = LocalTimeSerializer.class)
    @JsonDeserialize(using = LocalTimeDeserializer.class)
    private final LocalTime startTime;
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonSerialize(using = LocalTimeSerializer.class)
    @JsonDeserialize(using = LocalTimeDeserializer.class)
    private final LocalTime endTime;
    private final String sessionBlock;
    private final String description;
    /**
     * This and the other int fields are primitives, so with Jackson's default settings a missing
     * key arrives as 0 instead of failing, and 0 cannot be told apart from absent.
     */
    private final int duration;
    private final String type;
    private final String subType;
    private final int overTime;
    private final int applyInCalc;
    /**
     * Held as a LocalDateTime with no zone or offset, so the value alone does not fix an instant.
     * The string shape and the JSR-310 pair match those on the LocalTime fields.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private final LocalDateTime startTimeEpoch;
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private final LocalDateTime endTimeEpoch;

    @JsonCreator
    public ScheduleItem(@JsonProperty("start_time") @JsonDeserialize(using = LocalTimeDeserializer.class) LocalTime startTime,
                        @JsonProperty("end_time") @JsonDeserialize(using = LocalTimeDeserializer.class) LocalTime endTime,
                        @JsonProperty("session_block") String sessionBlock, @JsonProperty("description") String description,
                        @JsonProperty("duration") int duration, @JsonProperty("type") String type,
                        @JsonProperty("sub_type") String subType, @JsonProperty("over_time") int overTime,
                        @JsonProperty("apply_in_calc") int applyInCalc,
                        @JsonProperty("start_time_epoch") @JsonDeserialize(using = LocalDateTimeDeserializer.class) LocalDateTime startTimeEpoch,
                        @JsonProperty("end_time_epoch") @JsonDeserialize(using = LocalDateTimeDeserializer.class) LocalDateTime endTimeEpoch) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.sessionBlock = sessionBlock;
        this.description = description;
        this.duration = duration;
        this.type = type;
        this.subType = subType;
        this.overTime = overTime;
        this.applyInCalc = applyInCalc;
        this.startTimeEpoch = startTimeEpoch;
        this.endTimeEpoch = endTimeEpoch;
    }

    public LocalTime getStartTime() {
        return startTime;
    }

    public LocalTime getEndTime() {
        return endTime;
    }

    public String getSessionBlock() {
        return sessionBlock;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public int getOverTime() {
        return overTime;
    }

    public int getApplyInCalc() {
        return applyInCalc;
    }

    public LocalDateTime getStartTimeEpoch() {
        return startTimeEpoch;
    }

    public LocalDateTime getEndTimeEpoch() {
        return endTimeEpoch;
    }

}
