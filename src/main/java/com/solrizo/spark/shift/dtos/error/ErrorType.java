/*
 * Lists error kinds; NO_DATA_FOUND is its only constant.
 */
package com.solrizo.spark.shift.dtos.error;

public enum ErrorType {
    NO_DATA_FOUND
}
