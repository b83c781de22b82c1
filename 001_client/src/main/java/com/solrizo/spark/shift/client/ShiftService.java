/*
 * Declares the asynchronous client calls for schedules, time subjects, shifts and analytic-session
 * hour data, each keyed by a subject key. Every method returns a CompletionStage that resolves to
 * the decoded server result.
 */
package com.solrizo.spark.shift.client;

import com.google.inject.ImplementedBy;
import com.solrizo.spark.shift.client.impl.ShiftServiceImpl;
import com.solrizo.spark.shift.dtos.AnalyticSessionDataItem;
import com.solrizo.spark.shift.dtos.Schedule;
import com.solrizo.spark.shift.dtos.ShiftItem;
import com.solrizo.spark.shift.dtos.ShiftsResponseDTO;
import com.solrizo.spark.shift.dtos.TimeSubjectItem;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.CompletionStage;

/**
 * Guice uses this as a just-in-time default, so an explicit module binding for ShiftService takes
 * precedence over ShiftServiceImpl.
 */
@ImplementedBy( ShiftServiceImpl.class )
public interface ShiftService {

    public CompletionStage<Schedule> getSchedulesForSubjectKey( final String subjectKey, final String detailKey, final String shiftKey );

    public CompletionStage<ArrayList<TimeSubjectItem>> getTimeSubjects( final String subjectKey );

    /**
     * This takes the same three-key shape as getSchedulesForSubjectKey, with a schedule name where
     * that method takes a detail key.
     */
    public CompletionStage<Schedule> getSchedule( final String subjectKey, final String scheduleName, final String shiftKey );

    public CompletionStage<ArrayList<ShiftItem>> getShiftsForSubject(final String subjectKey, final String analyticSessionKey, final LocalDate date);

    public CompletionStage<ShiftsResponseDTO> getShifts( final String subjectKey );

    public CompletionStage<ArrayList<AnalyticSessionDataItem>> getAnalyticSessionHourDataByShift(final String subjectKey, final String analyticSessionKey, final LocalDate date, final String shiftKey );
}
