/*
 * Declares the asynchronous client contract for a remote shift-management service, where each
 * method returns a CompletionStage that yields a typed reply once the remote call answers. In the
 * implementation shown, the methods share no mutable state and need no particular call order.
 */
package com.solrizo.spark.shift.client;

import com.google.inject.ImplementedBy;
import com.solrizo.spark.shift.client.impl.ShiftServiceImpl;
import com.solrizo.spark.shift.dtos.AnalyticSessionDataItem;
import com.solrizo.spark.shift.dtos.Schedule;
import com.solrizo.spark.shift.dtos.ShiftDTO;
import com.solrizo.spark.shift.dtos.ShiftsResponseDTO;
import com.solrizo.spark.shift.dtos.TimeSubjectItem;
import com.solrizo.spark.shift.dtos.admin_tool_config.AdminToolShiftsConfigDTO;
import com.solrizo.spark.shift.dtos.admin_tool_config.Response;
import com.solrizo.spark.shift.dtos.admin_tool_config.ShiftsConfigDataSyncRequest;
import com.solrizo.spark.shift.dtos.subject_schedules.ScheduleDTOs;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletionStage;

/**
 * Guice uses ShiftServiceImpl for this interface whenever no explicit binding overrides it.
 */
@ImplementedBy(ShiftServiceImpl.class)
public interface ShiftService {
    /**
     * Takes the same three keys as getSchedule, and the implementation posts the same request
     * body. The two differ only in the endpoint they call, and both replies are decoded as
     * Schedule.
     */
    CompletionStage<Schedule> getSchedulesForSubjectKey(String organisationKey, String scheduleKey, String shiftKey);

    CompletionStage<ArrayList<TimeSubjectItem>> getTimeSubjects(String organisationKey);

    CompletionStage<Schedule> getSchedule(String organisationKey, String scheduleKey, String shiftKey);

    CompletionStage<ArrayList<ShiftDTO>> getShiftsForSubject(String organisationKey, String subjectKey, LocalDate subjectDate);

    CompletionStage<ShiftsResponseDTO> getShifts(String organisationKey);

    /**
     * The date and shift key travel in one request body together with the organisation and subject
     * keys.
     */
    CompletionStage<ArrayList<AnalyticSessionDataItem>> getAnalyticSessionHourDataByShift(
            String organisationKey, String subjectKey, LocalDate dateFromSubject,
            String shiftKey);

    /**
     * The three admin-tool calls append organisationKey directly to the URL path. Every returned
     * stage completes exceptionally on any non-200 reply, with NoDataFoundException for a
     * NO_DATA_FOUND error.
     */
    CompletionStage<Response.ShiftDataConfigSyncResponse> validateShiftConfigData(String organisationKey,AdminToolShiftsConfigDTO adminToolShiftsConfigDTO);
    /**
     * The data object is serialised as the whole JSON body, and organisationKey goes only into the
     * path.
     */
    CompletionStage<Response.ShiftDataConfigSyncResponse> addUpdateShiftRelatedData(String organisationKey, ShiftsConfigDataSyncRequest data);


    CompletionStage<AdminToolShiftsConfigDTO> getShiftConfigData(String organisationKey);

    /**
     * All dates are sent in one request, so an empty list still makes one call. The reply is
     * decoded as a map from string keys to lists of schedule entries.
     */
    CompletionStage<Map<String, List<ScheduleDTOs.ScheduleEntry>>> getSchedulesForSubjectKeyDateRange(String organisationKey, List<LocalDate> dates);

}
