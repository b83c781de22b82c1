/*
 * Jackson request body that pairs a subject key, held by the parent, with a list of dates. The
 * jsr310 LocalDate serializer and deserializer convert each date in the list.
 */
package com.solrizo.spark.shift.dtos.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateSerializer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class SubjectKeyAndDateRange extends SubjectKeyRequest {

    /**
     * Setting contentUsing applies the converters to each element, so the list stays a JSON array
     * of date strings. Deserialised lists are built as ArrayList.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonSerialize(as = ArrayList.class, contentUsing = LocalDateSerializer.class)
    @JsonDeserialize(as = ArrayList.class, contentUsing = LocalDateDeserializer.class)
    private List<LocalDate> date;

    /**
     * The creator takes the date list from the datetime key and passes only the subject key to the
     * parent constructor.
     */
    @JsonCreator
    public SubjectKeyAndDateRange(
            @JsonProperty("subject_key") String subjectKey,
            @JsonProperty("datetime") List<LocalDate> date
    ) {
        super(subjectKey);
        this.date = date;
    }

    /**
     * Returns the stored list itself without copying, so changes made through it reach this
     * request.
     */
    public List<LocalDate> getDate() {
        return date;
    }

}
