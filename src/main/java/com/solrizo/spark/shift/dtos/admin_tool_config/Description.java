/*
 * Labels for schedule block kinds. Each is written to JSON as its lowercase text and read back
 * through fromString.
 */
package com.solrizo.spark.shift.dtos.admin_tool_config;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.stream.Stream;

public enum Description {
    Work("work", "WORK"),
    TeaBreak("tea break", "TEA BREAK"),
    Break("break", "BREAK"),
    Lunch("lunch", "LUNCH");

    private final String asString;
    private final String displayName;

    /**
     * Matching ignores case, so "Tea Break" gives TeaBreak. Null or unknown text falls back to
     * Work instead of failing.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static Description fromString(String s) {
        return Stream.of(values())
                .filter(description -> description.asString.equalsIgnoreCase(s))
                .findFirst()
                .orElse(Work);
    }

    @JsonValue
    @Override
    public String toString() {
        return asString;
    }

    Description(String asString, String displayName) {
        this.asString = asString;
        this.displayName = displayName;
    }
}
