/*
 * Immutable record of one analytic session read from snake_case JSON. It holds the session block
 * labels, the total working minutes and the session plan name, each bound by the creator
 * constructor and read back through getters.
 */
package com.solrizo.spark.shift.dtos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;

@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy.class)
public class AnalyticSessionDataItem {
    private final ArrayList<String> sessionBlockList;
    private final int totalWorkingMinutes;
    private final String sessionPlanName;
    /**
     * Minutes arrive under total_working_mins, which differs from the field name, so the explicit
     * JsonProperty names govern binding. Being an int, it becomes 0 when the key is absent under
     * default Jackson settings.
     */
    @JsonCreator
    public AnalyticSessionDataItem(@JsonProperty("session_block_list") ArrayList<String> sessionBlockList, @JsonProperty("total_working_mins") int totalWorkingMinutes, @JsonProperty("session_plan_name") String sessionPlanName) {
        this.sessionBlockList = sessionBlockList;
        this.totalWorkingMinutes = totalWorkingMinutes;
        this.sessionPlanName = sessionPlanName;
    }

    public ArrayList<String> getSessionBlockList() {
        return sessionBlockList;
    }

    public int getTotalWorkingMinutes() {
        return totalWorkingMinutes;
    }

    public String getSessionPlanName() {
        return sessionPlanName;
    }
}
