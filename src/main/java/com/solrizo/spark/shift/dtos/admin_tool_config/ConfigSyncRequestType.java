/*
 * Kinds of config sync request: adding new data or editing existing data.
 */
package com.solrizo.spark.shift.dtos.admin_tool_config;

public enum ConfigSyncRequestType {
    ADD,
    EDIT
}
