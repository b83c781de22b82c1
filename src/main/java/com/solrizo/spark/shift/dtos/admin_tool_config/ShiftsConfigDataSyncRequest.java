/*
 * Immutable sync request holding a new config and, optionally, the previous one; the request type
 * is derived from which of them is present rather than stored.
 */
package com.solrizo.spark.shift.dtos.admin_tool_config;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

@Value
@Builder
@AllArgsConstructor
@JsonDeserialize(builder = ShiftsConfigDataSyncRequest.ShiftsConfigDataSyncRequestBuilder.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ShiftsConfigDataSyncRequest {
    AdminToolShiftsConfigDTO config;
    AdminToolShiftsConfigDTO oldConfig;

    @JsonIgnore
    public ConfigSyncRequestType getConfigSyncRequestType(){
        return oldConfig == null ? ConfigSyncRequestType.ADD : ConfigSyncRequestType.EDIT;
    }

    @JsonPOJOBuilder(withPrefix = "")
    public static class ShiftsConfigDataSyncRequestBuilder{

    }

}
