/*
 * Models a shift request body that Jackson reads with snake_case names, adding an optional
 * node-type filter to the four values passed to the superclass constructor.
 */
package com.solrizo.spark.shift.dtos.request;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

import n_data_integrations.dtos.admin_tool.organization_hierarchy.FactoryLayout;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class SessionHoursRequest extends SubjectKeySubjectDateShiftRequest {
    Optional<List<FactoryLayout.NodeType>> filter;

    /**
     * Jackson builds the object through this constructor, and the aliases let the keys "subjects"
     * and "session_dates" fill subject and date as well.
     */
    @JsonCreator
    public SessionHoursRequest(@JsonProperty("subject_key") String subjectKey,
                               @JsonProperty("subject") @JsonAlias("subjects") String subject,
                               @JsonProperty("date") @JsonAlias("session_dates") LocalDate date,
                               @JsonProperty("shift_id") String shiftId,
                               @JsonProperty("filter") List<FactoryLayout.NodeType> filter) {
        super(subjectKey, subject, date, shiftId);
        // An absent or null "filter" becomes Optional.empty(), so getFilter() never returns null;
        // an empty JSON list stays present but empty, distinct from no filter.
        this.filter = Optional.ofNullable(filter);
    }

    /**
     * Returns the stored Optional itself, and the list inside is the one given to the constructor,
     * not a copy.
     */
    public Optional<List<FactoryLayout.NodeType>> getFilter() {
        return filter;
    }
}
