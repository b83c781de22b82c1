/*
 * Checks the DTO classes' own Jackson rules through Play's Json. A Play application is therefore
 * built before all tests and stopped after them, since Play's Json uses the mapper the application
 * sets up. Each test reads or writes a small JSON literal and checks fields, defaults, aliases or
 * the written form.
 */
package com.solrizo.spark.shift.dtos;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.solrizo.spark.shift.dtos.admin_tool_config.AdminToolShiftsConfigDTO;
import com.solrizo.spark.shift.dtos.admin_tool_config.BriefShiftDTO;
import com.solrizo.spark.shift.dtos.admin_tool_config.ConfigSyncRequestType;
import com.solrizo.spark.shift.dtos.admin_tool_config.Description;
import com.solrizo.spark.shift.dtos.admin_tool_config.ShiftsConfigDataSyncRequest;
import com.solrizo.spark.shift.dtos.request.AnalyticsCustomRequestWithSubject;
import com.solrizo.spark.shift.dtos.request.ScheduleItemAtRequest;
import com.solrizo.spark.shift.dtos.request.SessionHoursRequest;
import com.solrizo.spark.shift.dtos.request.SubjectKeySubjectDateShiftRequest;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import play.Application;
import play.inject.guice.GuiceApplicationBuilder;
import play.libs.Json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The DTOs' own rules, read with Play's Json as it is in a Play application.
 */
class DtoRulesTest {
    private static Application app;

    @BeforeAll
    static void start() {
        app = new GuiceApplicationBuilder().build();
    }

    @AfterAll
    static void stop() {
        play.api.Play.stop(app.asScala());
    }

    private static <T> T read(String json, Class<T> type) {
        // Single quotes are turned into double quotes so the JSON can sit inside Java strings
        // without escapes. As a result, a value that itself contains an apostrophe cannot be
        // written this way.
        return Json.fromJson(Json.parse(json.replace('\'', '"')), type);
    }

    @Test
    void descriptionReadsAnyCaseFallsBackToWorkAndWritesLowercase() throws Exception {
        // Reading ignores case and takes the space as in the written form. An unknown name such as
        // nap gives Work instead of failing.
        assertEquals(Description.TeaBreak, read("'TEA BREAK'", Description.class));
        assertEquals(Description.Work, read("'nap'", Description.class));
        // A plain ObjectMapper reads the enum too, so this rule sits in the enum itself and not in
        // Play's mapper settings.
        assertEquals(Description.Lunch, new ObjectMapper().readValue("\"Lunch\"", Description.class));
        // The enum is written in lower case, with a space between words.
        assertEquals("\"tea break\"", Json.stringify(Json.toJson(Description.TeaBreak)));
    }

    @Test
    void syncRequestIsAddWithoutOldConfigAndEditWithIt() {
        final AdminToolShiftsConfigDTO config = AdminToolShiftsConfigDTO.builder().build();
        final ShiftsConfigDataSyncRequest add = ShiftsConfigDataSyncRequest.builder().config(config).build();
        // A request with no old config is ADD. Giving both configs makes it EDIT.
        assertEquals(ConfigSyncRequestType.ADD, add.getConfigSyncRequestType());
        assertEquals(ConfigSyncRequestType.EDIT, new ShiftsConfigDataSyncRequest(config, config).getConfigSyncRequestType());
        final JsonNode written = Json.toJson(add);
        assertTrue(written.has("config"));
        // Only config is written. The derived request type and the null old config are left out of
        // the JSON.
        assertEquals(1, written.size());
    }

    @Test
    void analyticsRequestPrefersSubjectToSubjects() {
        // When both keys are present, subject wins. subjects is used only when subject is absent.
        assertEquals("a", read("{'subject': 'a', 'subjects': 'b'}", AnalyticsCustomRequestWithSubject.class).getSubjects());
        assertEquals("b", read("{'subjects': 'b'}", AnalyticsCustomRequestWithSubject.class).getSubjects());
    }

    @Test
    void sessionHoursFilterIsEmptyWhenAbsentAndPresentWhenEmpty() {
        // An absent filter gives Optional.empty, while an empty array gives an Optional holding an
        // empty list, so callers can tell the two cases apart.
        assertEquals(Optional.empty(), read("{'subject_key': 'org'}", SessionHoursRequest.class).getFilter());
        assertEquals(Optional.of(List.of()), read("{'filter': []}", SessionHoursRequest.class).getFilter());
    }

    @Test
    void shiftRequestsReadTheirAliases() {
        // SessionHoursRequest must keep the aliases it inherits from
        // SubjectKeySubjectDateShiftRequest.
        for (Class<? extends SubjectKeySubjectDateShiftRequest> type : List.of(SubjectKeySubjectDateShiftRequest.class, SessionHoursRequest.class)) {
            // subjects is read as the subject and session_dates as the date, whichever of the two
            // classes is being read.
            final SubjectKeySubjectDateShiftRequest request = read("{'subjects': 'line', 'session_dates': '2026-12-17'}", type);
            assertEquals("line", request.getSubject());
            assertEquals(LocalDate.of(2026, 12, 17), request.getDate());
        }
    }

    @Test
    void scheduleItemAtRequestReadsShiftIdAndTime() {
        final ScheduleItemAtRequest request = read("{'shift_id': 'day', 'time': '14:05'}", ScheduleItemAtRequest.class);
        assertEquals("day", request.getShiftId());
        assertEquals(LocalTime.of(14, 5), request.getTime());
    }

    @Test
    void briefShiftWithoutARequiredFieldFailsToRead() {
        // Without displayName, reading fails. Play's Json.fromJson wraps Jackson's exception in a
        // RuntimeException, which is why the broad type is asserted. These keys are camelCase,
        // unlike the snake_case request DTOs.
        assertThrows(RuntimeException.class, () -> read("{'startTime': '06:00', 'endTime': '14:00', 'runningDays': []}", BriefShiftDTO.class));
        assertEquals("Day", read("{'startTime': '06:00', 'endTime': '14:00', 'displayName': 'Day', 'runningDays': []}", BriefShiftDTO.class)
                .getDisplayName());
    }
}
