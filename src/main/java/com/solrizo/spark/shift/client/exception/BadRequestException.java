/*
 * Package-private abstract unchecked base for the client's 400-response exceptions.
 */
package com.solrizo.spark.shift.client.exception;

abstract class BadRequestException extends RuntimeException {

    BadRequestException( final String msg ) {
        super( msg );
    }
}
