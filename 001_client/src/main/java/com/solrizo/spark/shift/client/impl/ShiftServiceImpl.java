/*
 * Implements the shift client by POSTing a JSON request object to a fixed endpoint on a remote
 * shift service and converting the JSON reply into the expected type. The endpoint URLs are built
 * once in the constructor from configuration and then only read, so the singleton instance can be
 * shared. Each public call follows the same path: build the request DTO, post it, then map the
 * response through a function from withHandledException. That function returns a converted value
 * only for status 200. Every other status is logged and thrown, which completes the returned stage
 * exceptionally.
 */
package com.solrizo.spark.shift.client.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.solrizo.spark.shift.client.ShiftService;
import com.solrizo.spark.shift.client.exception.NoDataFoundException;
import com.solrizo.spark.shift.client.exception.ServerErrorException;
import com.solrizo.spark.shift.dtos.AnalyticSessionDataItem;
import com.solrizo.spark.shift.dtos.Schedule;
import com.solrizo.spark.shift.dtos.ShiftItem;
import com.solrizo.spark.shift.dtos.ShiftsResponseDTO;
import com.solrizo.spark.shift.dtos.TimeSubjectItem;
import com.solrizo.spark.shift.dtos.request.ScheduleForShiftRequest;
import com.solrizo.spark.shift.dtos.request.SubjectKeyRequest;
import com.solrizo.spark.shift.dtos.request.SubjectKeySubjectDateRequest;
import com.solrizo.spark.shift.dtos.request.SubjectKeySubjectDateShiftRequest;
import com.typesafe.config.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.libs.Json;
import play.libs.ws.WSClient;
import play.libs.ws.WSResponse;

@Singleton
public class ShiftServiceImpl implements ShiftService {

    /**
     * This path segment is appended to the configured service root before each versioned endpoint
     * path.
     */
    private static final String SHIFT_SERVICE_BASE = "/shift_services";
    private static final Logger logger = LoggerFactory.getLogger( ShiftServiceImpl.class );

    private final WSClient ws;
    /**
     * The mapper is used only to convert an already parsed JsonNode into result types. It is
     * created here rather than injected, so it carries Jackson's default settings.
     */
    private final ObjectMapper om;

    private final String getSchedulesForSubjectKeyEndpoint;
    private final String getTimeSubjectsEndpoint;
    private final String getScheduleEndpoint;
    private final String getShiftsForSubjectEndpoint;
    private final String getShiftEndpoint;
    private final String getanalyticSessionDataEndpoint;


    @Inject
    public ShiftServiceImpl( final WSClient ws, final Config config) {

        this.ws = ws;
        this.om = new ObjectMapper();

        // Config.getString throws if "ms-uri1" is absent, so construction fails at once. The value
        // is concatenated as-is, so a trailing slash in it would produce a doubled slash in every
        // endpoint.
        final String baseUrl = config.getString("ms-uri1") + SHIFT_SERVICE_BASE;

        this.getSchedulesForSubjectKeyEndpoint = baseUrl + "/v3/getschedulesforsubjectkey";
        this.getTimeSubjectsEndpoint = baseUrl + "/v3/gettimesubjects";
        this.getScheduleEndpoint = baseUrl +  "/v3/getschedule";
        this.getShiftsForSubjectEndpoint = baseUrl +   "/v3/getshiftsforsubject";
        this.getShiftEndpoint = baseUrl +   "/v3/getshifts";
        // The analytic-hours endpoint is under v2, while every other endpoint here is under v3.
        this.getanalyticSessionDataEndpoint = baseUrl + "/v2/getanalyticsessionhours";
    }

    @Override
    public CompletionStage<Schedule> getSchedulesForSubjectKey( final String subjectKey, final String detailKey, final String shiftKey ) {

        // The three keys travel in the POST body rather than the URL. The reply becomes a Schedule
        // only on a 200 status.
        return ws.url( getSchedulesForSubjectKeyEndpoint )
            .post( Json.toJson( new ScheduleForShiftRequest( subjectKey, detailKey, shiftKey ) ) )
            .thenApply( withHandledException( "getSchedulesForSubjectKey", Schedule.class ) );
    }

    @Override
    public CompletionStage<ArrayList<TimeSubjectItem>> getTimeSubjects( final String subjectKey ) {

        // The anonymous TypeReference subclass keeps the ArrayList element type at runtime, which
        // a Class literal cannot express because of erasure.
        return ws.url( getTimeSubjectsEndpoint )
            .post( Json.toJson( new SubjectKeyRequest( subjectKey ) ) )
            .thenApply( withHandledException( "getTimeSubjects", new TypeReference<ArrayList<TimeSubjectItem >>() {}));
    }

    @Override
    public CompletionStage<Schedule> getSchedule( final String subjectKey, final String scheduleName, final String shiftKey ) {

        return ws.url( getScheduleEndpoint )
            .post( Json.toJson( new ScheduleForShiftRequest( subjectKey, scheduleName, shiftKey) ) )
            .thenApply( withHandledException( "getSchedule", Schedule.class ) );
    }

    @Override
    public CompletionStage<ArrayList<ShiftItem>> getShiftsForSubject(final String subjectKey, final String analyticSessionKey, final LocalDate timeClockDate) {

        return ws.url( getShiftsForSubjectEndpoint )
            .post( Json.toJson( new SubjectKeySubjectDateRequest( subjectKey, analyticSessionKey, timeClockDate ) ) )
            .thenApply( withHandledException( "getShiftsForSubject", new TypeReference<ArrayList<ShiftItem>>() {}) );
    }

    @Override
    public CompletionStage<ShiftsResponseDTO> getShifts( final String subjectKey ) {

        return ws.url( getShiftEndpoint )
            .post( Json.toJson( new SubjectKeyRequest( subjectKey ) ) )
            .thenApply( withHandledException( "getShifts", new TypeReference<ShiftsResponseDTO>() {}) );
    }


    @Override
    public CompletionStage<ArrayList<AnalyticSessionDataItem>> getAnalyticSessionHourDataByShift(
        final String subjectKey, final String analyticSessionKey, final LocalDate timeClockDate, final String shiftKey) {

        return ws.url( getanalyticSessionDataEndpoint )
            .post( Json.toJson( new SubjectKeySubjectDateShiftRequest( subjectKey, analyticSessionKey, timeClockDate, shiftKey ) ) )
            .thenApply( withHandledException( "getAnalyticSessionHoursByShift", new TypeReference<ArrayList<AnalyticSessionDataItem>>() {}) );
    }



    //
    // ERROR HANDLING
    //

    private <R> Function<WSResponse, R> withHandledException( final String operationName, final Class<R> type ) {

        // This overload serves non-generic targets such as Schedule and delegates to the
        // mapping-function form.
        return withHandledException( operationName, jsonNode -> om.convertValue( jsonNode, type ) );
    }

    private <R> Function<WSResponse, R> withHandledException( final String operationName, final TypeReference<R> reference ) {

        // This overload serves generic targets, such as lists, whose element type must survive
        // erasure.
        return withHandledException( operationName, jsonNode -> om.convertValue( jsonNode, reference ) );
    }

    private <R> Function<WSResponse, R> withHandledException(
        final String operationName, final Function<JsonNode, R> mappingFunction ) {

        // The lambda runs inside thenApply, so an exception thrown here completes the dependent
        // stage exceptionally, wrapped in a CompletionException.
        return response -> {

            final int status = response.getStatus();

            switch( status ) {
                case 400:

                    // A 400 body is expected to be a JSON error object with a type and a message.
                    // It is parsed before anything is logged.
                    final com.solrizo.spark.shift.dtos.error.Error e =
                        Json.fromJson( response.asJson(), com.solrizo.spark.shift.dtos.error.Error.class );

                    logger.error( "Error from server of type {} for call {} with message {}",
                                  e.getErrorType(), operationName, e.getMessage() );

                    // Only NO_DATA_FOUND becomes a NoDataFoundException. Any other error type
                    // breaks out to the generic failure path below and ends in
                    // ServerErrorException.
                    switch( e.getErrorType() ) {
                        case NO_DATA_FOUND:
                            throw new NoDataFoundException( e.getMessage() );

                    }
                    break;
                case 200:

                    // 200 is the only status treated as success. A 201 or 204, for example, falls
                    // through and throws.
                    return mappingFunction.apply( response.asJson() );
            }

            // may also be 5xx status
            if( status >= 500 && status < 600 ) {

                logger.error( "Server or gateway error" );
            }

            // also includes cases of unsuccessful 4xx status
            logger.error( "Status {} from server. {} : {}. Request failed",
                          status, response.getStatusText(), response.getBody() );

            // For example, a 503 from getShifts logs both lines, then throws with the message
            // "Call to getShifts failed. Got 503 response from server".
            throw new ServerErrorException( operationName, "Got " + status + " response from server" );
        };
    }
}
