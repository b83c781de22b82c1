/*
 * Carries the error type and message that the shift service sends back on failure. Jackson fills
 * it through the annotated constructor from snake_case keys such as error_type.
 */
package com.solrizo.spark.shift.dtos.error;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/**
 * Body of a 400 reply from the shift service.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class Error {
    private final ErrorType errorType;
    private final String message;

    /**
     * Jackson has to build objects through this constructor, because both fields are final and the
     * class has no setters.
     */
    @JsonCreator
    public Error(@JsonProperty("error_type") ErrorType errorType, @JsonProperty("message") String message) {
        this.errorType = errorType;
        this.message = message;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }
}
