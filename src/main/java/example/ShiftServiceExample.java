/*
 * Command-line driver that makes one ShiftService call per run. The first argument is mapped to a
 * service method, and the remaining arguments are parsed into strings, LocalDate values or DTOs
 * read from JSON files. The program waits on the returned stage, so it blocks until the service
 * answers. The Play application is stopped whether the call succeeds or fails.
 */
package example;

import com.solrizo.spark.shift.client.ShiftService;
import com.solrizo.spark.shift.dtos.admin_tool_config.AdminToolShiftsConfigDTO;
import com.solrizo.spark.shift.dtos.admin_tool_config.ShiftsConfigDataSyncRequest;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import play.Application;
import play.inject.guice.GuiceApplicationBuilder;
import play.libs.Json;

/**
 * Does a Play application's part: builds the application, takes ShiftService from its injector,
 * runs the one call named by the first argument with the rest as its arguments (dates as
 * yyyy-mm-dd, configs as JSON files) and prints the result as JSON, or the failure.
 */
public class ShiftServiceExample {
    public static void main(String[] args) throws Exception {
        final Application app = new GuiceApplicationBuilder().build();
        try {
            final ShiftService service = app.injector().instanceOf(ShiftService.class);
            // If the stage failed, get() rethrows that as ExecutionException, whose cause is the
            // service's own exception. An unknown call name or a missing argument is thrown
            // straight from call() instead and leaves main uncaught.
            System.out.println(Json.prettyPrint(Json.toJson(call(service, args).toCompletableFuture().get())));
        } catch (ExecutionException e) {
            // Prints only the cause's simple class name and its message, for example
            // "NoDataFoundException: No data for ...", with no stack trace.
            System.out.println(e.getCause().getClass().getSimpleName() + ": " + e.getCause().getMessage());
        } finally {
            play.api.Play.stop(app.asScala());
        }
    }

    private static CompletionStage<?> call(ShiftService service, String[] a) throws IOException {
        // Argument positions follow each method's parameter order. Too few arguments fail with
        // ArrayIndexOutOfBoundsException, and an empty array already fails on a[0].
        return switch (a[0]) {
            case "getSchedulesForSubjectKey" -> service.getSchedulesForSubjectKey(a[1], a[2], a[3]);
            case "getTimeSubjects" -> service.getTimeSubjects(a[1]);
            case "getSchedule" -> service.getSchedule(a[1], a[2], a[3]);
            case "getShiftsForSubject" -> service.getShiftsForSubject(a[1], a[2], LocalDate.parse(a[3]));
            case "getShifts" -> service.getShifts(a[1]);
            case "getAnalyticSessionHourDataByShift" -> service.getAnalyticSessionHourDataByShift(a[1], a[2], LocalDate.parse(a[3]), a[4]);
            case "validateShiftConfigData" -> service.validateShiftConfigData(a[1], read(a[2], AdminToolShiftsConfigDTO.class));
            case "addUpdateShiftRelatedData" -> service.addUpdateShiftRelatedData(a[1], read(a[2], ShiftsConfigDataSyncRequest.class));
            case "getShiftConfigData" -> service.getShiftConfigData(a[1]);
            // Every argument after the subject key is parsed as one date, so passing two dates
            // asks for two days. If no dates are given, the list is empty.
            case "getSchedulesForSubjectKeyDateRange" -> service.getSchedulesForSubjectKeyDateRange(a[1],
                    Arrays.stream(a, 2, a.length).map(LocalDate::parse).collect(Collectors.toList()));
            default -> throw new IllegalArgumentException("Unknown call " + a[0]);
        };
    }

    private static <T> T read(String file, Class<T> type) throws IOException {
        // Reads the file as a tree with Play's mapper and then converts it to the type, so the
        // same Jackson settings apply as when the result is printed.
        return Json.fromJson(Json.mapper().readTree(new File(file)), type);
    }
}
