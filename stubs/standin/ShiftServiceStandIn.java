// Stand-in for the shift management service, which can't be had here: a small HTTP server that
// answers the endpoints ShiftServiceImpl calls from a JSON data file, by the values in each
// request. Arguments: the port (default 9100) and the data file (default stubs/sample-data.json).
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Set;

public class ShiftServiceStandIn {
    private static final ObjectMapper om = new ObjectMapper();
    // The request keys that lead down an endpoint's tree, in this order where the body has them.
    private static final List<String> KEYS = List.of("subject_key", "subject", "date", "shift_id");
    private static final Set<String> TREE_ENDPOINTS = Set.of("v3/getschedulesforsubjectkey", "v3/gettimesubjects",
            "v3/getschedule", "v3/getshiftsforsubject", "v3/getshifts", "v2/getanalyticsessionhours");
    private static final String CONFIGS = "getShiftConfigData";

    private final ObjectNode data;

    private ShiftServiceStandIn(ObjectNode data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        final int port = args.length > 0 ? Integer.parseInt(args[0]) : 9100;
        final File file = new File(args.length > 1 ? args[1] : "stubs/sample-data.json");
        start(port, (ObjectNode) om.readTree(file));
        System.out.println("Shift service stand-in listening on http://localhost:" + port);
    }

    /**
     * Starts a server on the port (0 for a free one) that answers from data, which it changes as
     * configs are stored.
     */
    public static HttpServer start(int port, ObjectNode data) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/shift_services/", new ShiftServiceStandIn(data)::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        // "/shift_services/v3/getshifts" splits into "", "shift_services", "v3", "getshifts".
        final String[] path = exchange.getRequestURI().getPath().split("/");
        final boolean post = exchange.getRequestMethod().equals("POST");
        final JsonNode body = post ? om.readTree(exchange.getRequestBody()) : null;
        final String endpoint = path.length > 3 ? path[2] + "/" + path[3] : "";
        final String organisationKey = path.length == 5 ? path[4] : null;
        final ObjectNode configs = data.withObject("/" + CONFIGS);

        if (post && path.length == 4 && TREE_ENDPOINTS.contains(endpoint)) {
            JsonNode node = data.path(path[3]);
            for (String key : KEYS) {
                if (body.has(key)) {
                    node = node.path(body.get(key).asText());
                }
            }
            answerOrNoData(exchange, node, endpoint + " " + body);
        } else if (post && path.length == 4 && endpoint.equals("v1/getSchedulesForSubjectKeyDateRange")) {
            final JsonNode byDate = data.path(path[3]).path(body.path("subject_key").asText());
            final ObjectNode reply = om.createObjectNode();
            for (JsonNode date : body.path("datetime")) {
                if (byDate.has(date.asText())) {
                    reply.set(date.asText(), byDate.get(date.asText()));
                }
            }
            answerOrNoData(exchange, byDate.isMissingNode() ? byDate : reply, endpoint + " " + body);
        } else if (!post && organisationKey != null && endpoint.equals("v1/getShiftConfigData")) {
            answerOrNoData(exchange, configs.path(organisationKey), "the config of " + organisationKey);
        } else if (post && organisationKey != null && endpoint.equals("v1/addUpdateShiftData")) {
            final JsonNode oldConfig = body.get("oldConfig");
            if (oldConfig != null && !oldConfig.isNull() && !oldConfig.equals(configs.get(organisationKey))) {
                reply(exchange, 200, status("MANUAL_MODIFICATION", "The stored config of " + organisationKey + " is not the old config"));
            } else {
                configs.set(organisationKey, body.get("config"));
                reply(exchange, 200, status("SUCCESS", "Stored the config of " + organisationKey));
            }
        } else if (post && organisationKey != null && endpoint.equals("v1/validateShiftConfigData")) {
            final boolean noShifts = body.path("shifts").isEmpty();
            reply(exchange, 200, noShifts ? status("ERROR", "The config has no shifts") : status("SUCCESS", "The config is valid"));
        } else {
            reply(exchange, 404, om.createObjectNode().put("message", "No such endpoint"));
        }
    }

    private static void answerOrNoData(HttpExchange exchange, JsonNode node, String request) throws IOException {
        if (node.isMissingNode()) {
            reply(exchange, 400, om.createObjectNode().put("error_type", "NO_DATA_FOUND").put("message", "No data for " + request));
        } else {
            reply(exchange, 200, node);
        }
    }

    private static ObjectNode status(String status, String message) {
        return om.createObjectNode().put("status", status).put("message", message);
    }

    private static void reply(HttpExchange exchange, int status, JsonNode body) throws IOException {
        final byte[] bytes = om.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
