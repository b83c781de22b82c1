/*
 * Implements the shift service client over Play's WSClient. The constructor builds every endpoint
 * URL once from a configured base, and each public method sends one HTTP request whose reply is
 * mapped by withHandledException. Most methods POST a small JSON request object.
 * getShiftConfigData is a GET, and the three config calls put organisationKey in the path.
 * withHandledException converts a 200 body to the declared type with the instance ObjectMapper. It
 * throws NoDataFoundException for a 400 whose error type is NO_DATA_FOUND and ServerErrorException
 * for every other status.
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
import com.solrizo.spark.shift.dtos.ShiftDTO;
import com.solrizo.spark.shift.dtos.ShiftsResponseDTO;
import com.solrizo.spark.shift.dtos.TimeSubjectItem;
import com.solrizo.spark.shift.dtos.admin_tool_config.AdminToolShiftsConfigDTO;
import com.solrizo.spark.shift.dtos.admin_tool_config.Response;
import com.solrizo.spark.shift.dtos.admin_tool_config.ShiftsConfigDataSyncRequest;
import com.solrizo.spark.shift.dtos.error.Error;
import com.solrizo.spark.shift.dtos.request.ScheduleForShiftRequest;
import com.solrizo.spark.shift.dtos.request.SubjectKeyAndDateRange;
import com.solrizo.spark.shift.dtos.request.SubjectKeyRequest;
import com.solrizo.spark.shift.dtos.request.SubjectKeySubjectDateRequest;
import com.solrizo.spark.shift.dtos.request.SubjectKeySubjectDateShiftRequest;
import com.solrizo.spark.shift.dtos.subject_schedules.ScheduleDTOs;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.libs.Json;
import play.libs.ws.WSClient;
import play.libs.ws.WSResponse;
import play.mvc.Http;

import util.Configurations;

/**
 * One instance is shared per injector, and every field is final and assigned once in the
 * constructor.
 */
@Singleton
public class ShiftServiceImpl implements ShiftService {
    /**
     * Inserted between the configured service URL and each versioned path.
     */
    private static final String SHIFT_SERVICE_BASE = "/shift_services";
    private static final Logger logger = LoggerFactory.getLogger(ShiftServiceImpl.class);
    private final WSClient ws;
    /**
     * A plain ObjectMapper created here is used only to convert 200 replies. Error bodies are read
     * through play.libs.Json instead.
     */
    private final ObjectMapper om;

    private final String getSchedulesForSubjectKeyEndpoint;
    private final String getTimeSubjectsEndpoint;
    private final String getScheduleEndpoint;
    private final String getShiftsForSubjectEndpoint;
    private final String getShiftEndpoint;
    private final String getAnalyticSessionDataEndpoint;
    private final String validateShiftConfigDataEndPoint;
    private final String addUpdateShiftConfigEndPoint;
    private final String getShiftConfigEndPoint;
    private final String getSchedulesForSubjectKeyDateRangeEndpoint;


    @Inject
    public ShiftServiceImpl(WSClient ws) {
        this.ws = ws;
        this.om = new ObjectMapper();
        // The configuration value is read once, at construction. For a configured value B,
        // getScheduleEndpoint becomes B/shift_services/v3/getschedule.
        final String endpointBase = Configurations.getString("n-workshift-management-service-url") + SHIFT_SERVICE_BASE;
        this.getSchedulesForSubjectKeyEndpoint = endpointBase + "/v3/getschedulesforsubjectkey";
        this.getTimeSubjectsEndpoint = endpointBase + "/v3/gettimesubjects";
        this.getScheduleEndpoint = endpointBase + "/v3/getschedule";
        this.getShiftsForSubjectEndpoint = endpointBase + "/v3/getshiftsforsubject";
        this.getShiftEndpoint = endpointBase + "/v3/getshifts";
        // This is the one endpoint on the v2 path; the other query calls use v3.
        this.getAnalyticSessionDataEndpoint = endpointBase + "/v2/getanalyticsessionhours";
        // These three end with a slash because the caller's organisationKey is appended as the last
        // path segment. For organisationKey = "abc" the path ends in "/v1/validateShiftConfigData/abc".
        this.validateShiftConfigDataEndPoint = endpointBase + "/v1/validateShiftConfigData/";
        this.addUpdateShiftConfigEndPoint = endpointBase + "/v1/addUpdateShiftData/";
        this.getShiftConfigEndPoint = endpointBase + "/v1/getShiftConfigData/";
        // It has no trailing slash, because organisationKey travels in the request body, not the
        // path.
        this.getSchedulesForSubjectKeyDateRangeEndpoint = endpointBase + "/v1/getSchedulesForSubjectKeyDateRange";

    }

    @Override
    public CompletionStage<Schedule> getSchedulesForSubjectKey(String organisationKey, String scheduleKey, String shiftKey) {
        // Posts a ScheduleForShiftRequest and decodes the 200 body directly as Schedule.
        return ws.url(getSchedulesForSubjectKeyEndpoint)
                .post(Json.toJson(new ScheduleForShiftRequest(organisationKey, scheduleKey, shiftKey)))
                .thenApply(withHandledException("getSchedulesForSubjectKey", Schedule.class));
    }

    @Override
    public CompletionStage<ArrayList<TimeSubjectItem>> getTimeSubjects(String organisationKey) {
        return ws.url(getTimeSubjectsEndpoint)
                .post(Json.toJson(new SubjectKeyRequest(organisationKey)))
                .thenApply(withHandledException("getTimeSubjects", new TypeReference<ArrayList<TimeSubjectItem>>() {}));
    }

    @Override
    public CompletionStage<Schedule> getSchedule(String organisationKey, String scheduleKey,String shiftKey) {
        return ws.url(getScheduleEndpoint)
                .post(Json.toJson(new ScheduleForShiftRequest(organisationKey, scheduleKey, shiftKey)))
                .thenApply(withHandledException("getSchedule", Schedule.class));
    }

    @Override
    public CompletionStage<ArrayList<ShiftDTO>> getShiftsForSubject(String organisationKey, String subjectKey, LocalDate subjectDate) {
        return ws.url(getShiftsForSubjectEndpoint)
                .post(Json.toJson(new SubjectKeySubjectDateRequest(organisationKey, subjectKey, subjectDate)))
                .thenApply(withHandledException("getShiftsForSubject", new TypeReference<ArrayList<ShiftDTO>>() {}));
    }

    @Override
    public CompletionStage<ShiftsResponseDTO> getShifts(String organisationKey) {
        return ws.url(getShiftEndpoint)
                .post(Json.toJson(new SubjectKeyRequest(organisationKey)))
                .thenApply(withHandledException("getShifts", new TypeReference<ShiftsResponseDTO>() {}));
    }

    @Override
    public CompletionStage<ArrayList<AnalyticSessionDataItem>> getAnalyticSessionHourDataByShift(String organisationKey, String subjectKey, LocalDate dateFromSubject,
                                                                                                 String shiftKey) {
        return ws.url(getAnalyticSessionDataEndpoint)
                .post(Json.toJson(new SubjectKeySubjectDateShiftRequest(organisationKey, subjectKey, dateFromSubject, shiftKey)))
                .thenApply(withHandledException("getAnalyticSessionHoursByShift", new TypeReference<ArrayList<AnalyticSessionDataItem>>() {}));
    }

    @Override
    public CompletionStage<Response.ShiftDataConfigSyncResponse> validateShiftConfigData(String organisationKey, AdminToolShiftsConfigDTO adminToolShiftsConfigDTO) {
        // organisationKey is concatenated as given, so its characters become part of the path, and
        // a null key becomes the text "null".
        return ws.url(validateShiftConfigDataEndPoint + organisationKey)
                .post(Json.toJson(adminToolShiftsConfigDTO))
                .thenApply(withHandledException("validateShiftConfigData",Response.ShiftDataConfigSyncResponse.class));
    }

    @Override
    public CompletionStage<Response.ShiftDataConfigSyncResponse> addUpdateShiftRelatedData(String organisationKey, ShiftsConfigDataSyncRequest data) {
        return ws.url(addUpdateShiftConfigEndPoint + organisationKey)
                .post(Json.toJson(data))
                .thenApply(withHandledException("addUpdateShiftData",Response.ShiftDataConfigSyncResponse.class));
    }

    @Override
    public CompletionStage<AdminToolShiftsConfigDTO> getShiftConfigData(String organisationKey) {
        // This is a GET with no body, so organisationKey is the only input.
        return ws.url(getShiftConfigEndPoint + organisationKey)
                .get()
                .thenApply(withHandledException("getShiftConfigData",AdminToolShiftsConfigDTO.class));
    }

    @Override
    public CompletionStage<Map<String, List<ScheduleDTOs.ScheduleEntry>>> getSchedulesForSubjectKeyDateRange(String organisationKey, List<LocalDate> dates) {
        return ws.url(getSchedulesForSubjectKeyDateRangeEndpoint)
                .post(Json.toJson(new SubjectKeyAndDateRange(organisationKey,dates)))
                .thenApply(withHandledException("getSchedulesForSubjectKeyDateRange", new TypeReference<Map<String, List<ScheduleDTOs.ScheduleEntry>>>() {}));
    }

    /**
     * For non-generic targets. It wraps the Class in a converter and delegates to the
     * function-based variant.
     */
    private <R> Function<WSResponse, R> withHandledException(String methodName, Class<R> type) {
        return withHandledException(methodName, node -> om.convertValue(node, type));
    }

    /**
     * For generic targets such as lists and maps. It delegates to the same function-based variant.
     */
    private <R> Function<WSResponse, R> withHandledException(String methodName, TypeReference<R> reference) {
        return withHandledException(methodName, node -> om.convertValue(node, reference));
    }

    /**
     * Returns a function that thenApply runs on the reply. Any exception it throws completes the
     * returned stage exceptionally, wrapped in a CompletionException.
     */
    private <R> Function<WSResponse, R> withHandledException(String methodName, Function<JsonNode, R> function) {
        return response -> {
            int status = response.getStatus();
            switch (status) {
                case Http.Status.OK:
                    // asJson parses the body, and the converter maps that tree onto the target
                    // type. A body that does not fit the type makes Jackson throw, which also
                    // fails the stage.
                    return function.apply(response.asJson());
                case Http.Status.BAD_REQUEST: {
                    // A 400 body is expected to carry the Error shape with an error type and a
                    // message.
                    final Error e = Json.fromJson(response.asJson(), Error.class);
                    logger.error("Error from server of type {} for call {} with message {}", e.getErrorType(), methodName, e.getMessage());
                    // NO_DATA_FOUND is the only error type with its own exception. Any other type
                    // reaches the break below.
                    switch (e.getErrorType()) {
                        case NO_DATA_FOUND:
                            throw new NoDataFoundException(e.getMessage());
                    }
                    // Leaves the outer switch, so a 400 of another type falls through to the
                    // generic failure. For example, a 400 with a different type is logged twice
                    // and ends as ServerErrorException with "Got 400 response from server".
                    break;
                }
            }
            // A 5xx status only adds an extra log line; the outcome is the same exception as for
            // any other status. A 503 logs this line, then the status line, then throws.
            if (status >= 500 && status < 600) {
                logger.error("Server or gateway error");
            }
            // The full response body is logged, which keeps the server's explanation for statuses
            // this method does not decode.
            logger.error("Status {} from server. {} : {}. Request failed", status, response.getStatusText(), response.getBody());
            // The caller's method name is passed with the message, so a 404 yields "Got 404
            // response from server" tied to that call.
            throw new ServerErrorException(methodName, "Got " + status + " response from server");
        };
    }
}
