/*
 * Extends Schedule with a grace period and a shift display name, read from snake_case JSON. The
 * creator constructor takes all eight keys, passes the six Schedule ones to the parent constructor
 * and keeps the remaining two here.
 */
package com.solrizo.spark.shift.dtos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class ScheduleWithGracePeriod extends Schedule{
    private final int gracePeriod;
    private final String shiftDisplayName;
    /**
     * grace_period is a primitive int, so a missing key yields 0 under default Jackson settings
     * rather than null. This class does not fix its unit.
     */
    @JsonCreator
    public ScheduleWithGracePeriod(@JsonProperty("id") String id, @JsonProperty("name") String name, @JsonProperty("display_name") String displayName, @JsonProperty("items") ArrayList<ScheduleItem> items, @JsonProperty("subject_key") String subjectKey, @JsonProperty("subjects") ArrayList<String> subjects, @JsonProperty("grace_period") int gracePeriod, @JsonProperty("shift_display_name") String shiftDisplayName) {
        super(id, name, displayName, items, subjectKey, subjects);
        this.gracePeriod = gracePeriod;
        this.shiftDisplayName = shiftDisplayName;
    }

    public int getGracePeriod() {
        return gracePeriod;
    }

    public String getShiftDisplayName() {
        return shiftDisplayName;
    }
}
