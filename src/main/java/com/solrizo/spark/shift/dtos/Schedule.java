/*
 * Holds one schedule in snake_case JSON form, with a list of ScheduleItem entries, a subject key
 * and the subjects it covers. Jackson builds it through the annotated constructor, and the getters
 * give the same values back when it is written out.
 */
package com.solrizo.spark.shift.dtos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class Schedule {
    private final String id;
    private final String name;
    private final String displayName;
    private final ArrayList<ScheduleItem> items;
    private final String subjectKey;
    private final ArrayList<String> subjects;

    @JsonCreator
    public Schedule(@JsonProperty("id")String id,@JsonProperty("name")String name, @JsonProperty("display_name") String displayName,
                    @JsonProperty("items")ArrayList<ScheduleItem> items,@JsonProperty("subject_key")String subjectKey,
                    @JsonProperty("subjects") ArrayList<String> subjects) {
        this.name = name;
        this.displayName = displayName;
        this.id = id;
        this.items = items;
        this.subjectKey = subjectKey;
        this.subjects = subjects;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public ArrayList<ScheduleItem> getItems() {
        return items;
    }
    public String getSubjectKey() {
        return subjectKey;
    }

    public ArrayList<String> getSubjects() {
        return subjects;
    }
}
