package com.solrizo.spark.shift.client;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.solrizo.spark.shift.client.exception.NoDataFoundException;
import com.solrizo.spark.shift.client.exception.ServerErrorException;
import com.solrizo.spark.shift.client.impl.ShiftServiceImpl;
import com.solrizo.spark.shift.dtos.ShiftDTO;
import com.solrizo.spark.shift.dtos.ShiftsResponseDTO;
import com.solrizo.spark.shift.dtos.admin_tool_config.AdminToolShiftsConfigDTO;
import com.solrizo.spark.shift.dtos.admin_tool_config.BriefShiftDTO;
import com.solrizo.spark.shift.dtos.admin_tool_config.Description;
import com.solrizo.spark.shift.dtos.admin_tool_config.Response;
import com.solrizo.spark.shift.dtos.admin_tool_config.ScheduleBlock;
import com.solrizo.spark.shift.dtos.admin_tool_config.ShiftPlanDTO;
import com.solrizo.spark.shift.dtos.admin_tool_config.ShiftsConfigDataSyncRequest;
import com.sun.net.httpserver.HttpServer;
import com.typesafe.config.ConfigFactory;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import play.Application;
import play.inject.guice.GuiceApplicationBuilder;
import play.libs.Json;
import play.libs.ws.WSClient;
import standin.ShiftServiceStandIn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Each call of ShiftService as a Play application gets it, against the stand-in of stubs/ serving
 * shift-test-data.json.
 */
class ShiftServiceTest {
    /**
     * Name of the system property that overrides the service URL. ConfigFactory.load gives system
     * properties priority over application.conf.
     */
    private static final String URL_SETTING = "n-workshift-management-service-url";
    private static final LocalDate DAY = LocalDate.of(2026, 12, 17);
    private static HttpServer server;
    private static Application app;
    private static ShiftService service;

    @BeforeAll
    static void start() throws Exception {
        final ObjectNode data = (ObjectNode) new ObjectMapper().readTree(ShiftServiceTest.class.getResource("/shift-test-data.json"));
        // Port 0 lets the operating system pick a free port, which is read back from the server
        // address on the next line.
        server = ShiftServiceStandIn.start(0, data);
        pointSettingAt("http://localhost:" + server.getAddress().getPort());
        app = new GuiceApplicationBuilder().build();
        service = app.injector().instanceOf(ShiftService.class);
    }

    @AfterAll
    static void stop() {
        // Stops Play before stopping the server. It then removes the property and clears the
        // caches, so later test classes in the same JVM load the configuration without the
        // override.
        play.api.Play.stop(app.asScala());
        server.stop(0);
        System.clearProperty(URL_SETTING);
        ConfigFactory.invalidateCaches();
    }

    private static void pointSettingAt(String url) {
        System.setProperty(URL_SETTING, url);
        // ConfigFactory.load caches its result, so without this call later loads would not see the
        // new property.
        ConfigFactory.invalidateCaches();
    }

    private static <T> T get(CompletionStage<T> stage) throws Exception {
        return stage.toCompletableFuture().get();
    }

    @Test
    void injectorGivesTheOneShiftServiceImpl() {
        assertInstanceOf(ShiftServiceImpl.class, service);
        // A second lookup returning the very same object shows that the binding is a singleton.
        assertSame(service, app.injector().instanceOf(ShiftService.class));
    }

    @Test
    void getSchedulesForSubjectKeyReadsTimedItems() throws Exception {
        // The first item's start time comes back as a LocalTime, which checks that the time text
        // in the reply is parsed.
        assertEquals(LocalTime.of(6, 0), get(service.getSchedulesForSubjectKey("org", "line", "day")).getItems().get(0).getStartTime());
    }

    @Test
    void getTimeSubjects() throws Exception {
        assertEquals("Line one", get(service.getTimeSubjects("org")).get(0).getSubjectDn());
    }

    @Test
    void getSchedule() throws Exception {
        assertEquals(LocalTime.of(22, 0), get(service.getSchedule("org", "std", "day")).getItems().get(0).getStartTime());
    }

    @Test
    void getShiftsForSubject() throws Exception {
        final ShiftDTO shift = get(service.getShiftsForSubject("org", "line", DAY)).get(0);
        assertEquals("day", shift.getShiftId());
        assertTrue(shift.isDefaultShift());
    }

    @Test
    void getShifts() throws Exception {
        final ShiftsResponseDTO shifts = get(service.getShifts("org"));
        assertEquals(2, shifts.getShiftDTOS().size());
        assertTrue(shifts.getShiftDTOS().get(0).isDefaultShift());
        assertTrue(shifts.isMultiShiftConfigured());
        // Also checks that the flag is written under the snake_case key multi_shift_configured
        // rather than under a name taken from the is-getter.
        assertTrue(Json.toJson(shifts).get("multi_shift_configured").asBoolean());
    }

    @Test
    void getAnalyticSessionHourDataByShift() throws Exception {
        assertEquals(420, get(service.getAnalyticSessionHourDataByShift("org", "line", DAY, "day")).get(0).getTotalWorkingMinutes());
    }

    @Test
    void getSchedulesForSubjectKeyDateRangeKeepsTheDatesServed() throws Exception {
        final var byDate = get(service.getSchedulesForSubjectKeyDateRange("org", List.of(DAY, DAY.plusDays(2))));
        assertEquals(Set.of("2026-12-17"), byDate.keySet());
        assertEquals("day", byDate.get("2026-12-17").get(0).getShiftId());
    }

    @Test
    void getShiftConfigData() throws Exception {
        assertEquals("Line one", get(service.getShiftConfigData("org")).getTimeSubjects().get(0).getSubjectDisplayName());
    }

    private static final AdminToolShiftsConfigDTO CONFIG = AdminToolShiftsConfigDTO.builder()
            .shifts(List.of(ShiftPlanDTO.builder()
                    .shift(BriefShiftDTO.builder().startTime("06:00").endTime("14:00").displayName("Day").runningDays(List.of(DayOfWeek.MONDAY)).build())
                    .scheduleBlocks(List.of(ScheduleBlock.builder().startTime("06:00").endTime("10:00").description(Description.Lunch).build()))
                    .build()))
            .timeSubjects(List.of())
            .build();

    @Test
    void validateShiftConfigData() throws Exception {
        assertEquals(Response.ResponseStatus.SUCCESS, get(service.validateShiftConfigData("org", CONFIG)).getStatus());
    }

    @Test
    void addUpdateShiftRelatedDataStoresTheConfigThatIsReadBack() throws Exception {
        final ShiftsConfigDataSyncRequest add = ShiftsConfigDataSyncRequest.builder().config(CONFIG).build();
        assertEquals(Response.ResponseStatus.SUCCESS, get(service.addUpdateShiftRelatedData("new-org", add)).getStatus());
        assertEquals(CONFIG, get(service.getShiftConfigData("new-org")));
    }

    @Test
    void noDataFoundArrivesInTheStageWithTheServerMessage() {
        // The call returns a stage without throwing. The failure shows only when the stage is
        // waited on.
        final CompletionStage<ShiftsResponseDTO> stage = service.getShifts("missing");
        final ExecutionException e = assertThrows(ExecutionException.class, () -> get(stage));
        assertInstanceOf(NoDataFoundException.class, e.getCause());
        assertEquals("No data for v3/getshifts {\"subject_key\":\"missing\"}", e.getCause().getMessage());
    }

    @Test
    void otherStatusEndsInServerErrorException() {
        pointSettingAt("http://localhost:" + server.getAddress().getPort() + "/elsewhere");
        final ShiftService elsewhere = new ShiftServiceImpl(app.injector().instanceOf(WSClient.class));
        pointSettingAt("http://localhost:" + server.getAddress().getPort());
        final ExecutionException e = assertThrows(ExecutionException.class, () -> get(elsewhere.getShifts("org")));
        assertInstanceOf(ServerErrorException.class, e.getCause());
        // The 404 reply becomes a ServerErrorException whose message names the method and the
        // status.
        assertEquals("Call to getShifts failed. Got 404 response from server", e.getCause().getMessage());
    }
}
