/*
 * Thrown when a 400 response carries error type NO_DATA_FOUND.
 */
package com.solrizo.spark.shift.client.exception;

public class NoDataFoundException extends BadRequestException {


    public NoDataFoundException( final String msg ) {
        super( msg );
    }
}
