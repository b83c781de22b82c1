/*
 * Unchecked failure for unmapped non-200 responses; its message starts with the failed call's
 * name.
 */
package com.solrizo.spark.shift.client.exception;

public class ServerErrorException extends RuntimeException {

    public ServerErrorException( final String callName, final String msg ) {
        super( "Call to " + callName + " failed. " + msg );
    }
}
