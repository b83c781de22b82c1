/*
 * Lombok value class pairing shift plans with time subjects, which Jackson deserializes through
 * the generated builder.
 */
package com.solrizo.spark.shift.dtos.admin_tool_config;

import java.util.List;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

@Value
@Builder
@Jacksonized
public class AdminToolShiftsConfigDTO {
    List<ShiftPlanDTO> shifts;
    List<TimeSubject> timeSubjects;
}
