// Stand-in for the WASH app's backend REST API, written for this project: a small loopback HTTP
// server (JDK HttpServer + Gson) answering the calls of com.renralor.Snackat.api.Api from in-memory
// state (Store) that each new instance loads from stubs/backend/seed.json (or -Dbackend.seed=path).
// Run: java -cp <classes>:<gson jar> backend.BackendStub [port]   (default port 8765)
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import static backend.Store.*;

public class BackendStub {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Filter query keys of Assessment/GetData and the keys they compare in an assessment view. */
    private static final String[][] ASSESSMENT_FILTERS = {{"GovernorateId", "GovernorateID"}, {"MunicipalId", "MunicipalId"},
            {"InfrastructureTypeId", "InfrastructureTypeId"}, {"StatusId", "StatusId"}, {"SeverityId", "SeverityId"},
            {"ResponseStatusId", "ResponseStatusID"}, {"FacilityId", "FacilityId"}};
    /** The same filter keys for OrganizationResponse/GetData (the status is the response's own). */
    private static final String[][] RESPONSE_FILTERS = {{"GovernorateId", "GovernorateID"}, {"MunicipalId", "MunicipalID"},
            {"InfrastructureTypeId", "InfrastructureTypeId"}, {"StatusId", "StatusId"}, {"SeverityId", "SeverityId"},
            {"ResponseStatusId", "ResponseStatusID"}, {"FacilityId", "FacilityID"}};

    private final int port;
    private final Store store;
    private HttpServer server;

    public BackendStub(int port) {
        this.port = port;
        this.store = new Store(System.getProperty("backend.seed", "stubs/backend/seed.json"));
    }

    public BackendStub start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot listen on port " + port, e);
        }
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        new BackendStub(port).start();
        System.out.println("Backend stand-in listening on http://localhost:" + port + "/");
    }

    // ---- HTTP plumbing ------------------------------------------------------------------------

    private static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    /** Ends a request early with a wrapped error answer. */
    private static final class Fail extends RuntimeException {
        final Reply reply;

        Fail(int code, String message) {
            super(message, null, false, false);
            reply = wrap(code, "Failed", message, new JsonArray());
        }
    }

    private static Reply wrap(int code, String status, String message, JsonArray data) {
        return new Reply(code, obj("Data", data, "Message", message, "Pagination", null, "Status", status));
    }

    private static Reply ok(String message, JsonElement... data) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data) a.add(e);
        return wrap(200, "Success", message, a);
    }

    private static final class Request {
        final String method, route, id, body;
        final Map<String, String> query;
        JsonObject user;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String[] parts = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            route = (parts.length > 1 ? parts[0] + "/" + parts[1] : parts[0]).toLowerCase();
            id = parts.length > 2 ? parts[2] : null;
            query = params(ex.getRequestURI().getRawQuery());
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        String q(String key) {
            return query.get(key);
        }

        JsonObject json() {
            try {
                JsonElement e = new JsonParser().parse(body);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (JsonParseException ignored) {
                // answered below
            }
            throw new Fail(400, "The request body must be a JSON object.");
        }
    }

    /** Parses a query string or form body; keys match case-insensitively, as on the real backend. */
    private static Map<String, String> params(String raw) {
        Map<String, String> out = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(new Request(ex), ex.getRequestHeaders().getFirst("Authorization"));
        } catch (Fail f) {
            reply = f.reply;
        } catch (RuntimeException e) {
            reply = wrap(500, "Failed", "An error has occurred: " + e, new JsonArray());
        }
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(Request r, String authorization) {
        if (r.route.equals("token") && r.method.equals("POST")) return token(r);
        if (r.route.equals("user/forgetpassword") && r.method.equals("POST")) return forgetPassword(r);
        String token = authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7) ? authorization.substring(7).trim() : null;
        r.user = store.user(token == null ? null : store.tokens.get(token));
        if (r.user == null) throw new Fail(401, "Authorization has been denied for this request.");
        switch (r.method + " " + r.route) {
            case "GET user/getdata": return ok("", store.userData(r.user));
            case "POST user/editprofile": return editProfile(r);
            case "POST user/adddevice": return addDevice(r);
            case "DELETE user/deletedevice": return deleteDevice(r);
            case "GET user/getnotification": return notifications(r);
            case "GET assessment/getdata": return assessments(r);
            case "GET assessment/getdetails": return assessmentDetails(r);
            case "POST assessment/saveassessment": return saveAssessment(r);
            case "POST assessment/savecomment": return saveComment(r);
            case "POST assessment/saveresponse": return saveAssessmentResponse(r);
            case "DELETE assessment/deleteassessment": return deleteAssessment(r);
            case "GET assessment/getreport": return report(r);
            case "GET capacity/getdata": return capacities(r);
            case "POST capacity/savecapacity": return saveCapacity(r);
            case "DELETE capacity/delete": return deleteCapacity(r);
            case "GET organizationresponse/getdata": return responses(r);
            case "GET organizationresponse/getdetails": return responseDetails(r);
            case "POST organizationresponse/saveresponse": return saveOrganizationResponse(r);
            case "POST organizationresponse/saveresponsedetails": return saveResponseDetails(r);
            case "DELETE organizationresponse/deleteorgresponse": return deleteResponse(r);
            default: throw new Fail(404, "No HTTP resource was found that matches the request URI.");
        }
    }

    private static List<JsonObject> firstRows(Request r, List<JsonObject> rows) {
        Integer n = toInt(r.q("RowCount"));
        return n != null && n >= 0 && n < rows.size() ? rows.subList(0, n) : rows;
    }

    // ---- account ------------------------------------------------------------------------------

    private Reply token(Request r) {
        Map<String, String> form = params(r.body);
        if (!"password".equals(form.get("grant_type"))) return new Reply(400, obj("error", "unsupported_grant_type"));
        JsonObject u = store.userByEmail(form.get("username"));
        if (u == null || !Objects.equals(str(u, "Password"), form.get("password"))) {
            return new Reply(200, obj("error", "invalid_grant", "error_description", "The user name or password is incorrect."));
        }
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        store.tokens.put(token, integer(u, "UserId"));
        return new Reply(200, obj("access_token", token, "token_type", "bearer", "expires_in", 86399,
                "UserId", str(u, "UserId"), "UserName", str(u, "Email")));
    }

    private Reply forgetPassword(Request r) {
        String email = str(r.json(), "Email");
        if (store.userByEmail(email) == null) throw new Fail(400, "No account is registered with this email.");
        return ok("A link to reset your password has been sent to " + email.trim() + ".");
    }

    private Reply editProfile(Request r) {
        JsonObject in = r.json();
        if (str(in, "FullName") != null) put(r.user, "FullName", str(in, "FullName"));
        if (str(in, "Mobile") != null) put(r.user, "Mobile", str(in, "Mobile"));
        return ok("Profile updated successfully.");
    }

    private Reply addDevice(Request r) {
        Map<String, String> form = params(r.body);
        String deviceId = form.get("DeviceId");
        if (deviceId == null || deviceId.isEmpty()) throw new Fail(400, "DeviceId is required.");
        List<JsonObject> list = store.devices.computeIfAbsent(integer(r.user, "UserId"), k -> new ArrayList<>());
        boolean known = list.removeIf(d -> str(d, "DeviceId").equals(deviceId));
        list.add(obj("DeviceId", deviceId, "FCMToken", form.get("FCMToken"), "DeviceType", toInt(form.get("DeviceType"))));
        return ok(known ? "Device updated successfully." : "Device registered successfully.");
    }

    private Reply deleteDevice(Request r) {
        List<JsonObject> list = store.devices.get(integer(r.user, "UserId"));
        if (list == null || !list.removeIf(d -> str(d, "DeviceId").equals(r.q("DeviceId")))) throw new Fail(404, "Device not found.");
        return ok("Device deleted successfully.");
    }

    private Reply notifications(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : store.notifications) {
            if (Objects.equals(integer(n, "UserId"), integer(r.user, "UserId"))) out.add(store.notificationView(n));
        }
        newestFirst(out, "ID");
        return wrap(200, "Success", "", array(out));
    }

    // ---- assessments --------------------------------------------------------------------------

    private static boolean matches(JsonObject v, Request r, String[][] filters) {
        for (String[] f : filters) {
            Integer wanted = toInt(r.q(f[0]));
            if (wanted != null && !wanted.equals(integer(v, f[1]))) return false;
        }
        LocalDate from = day(r.q("DateFrom")), to = day(r.q("DateTo")), d = day(str(v, "IncidentDate"));
        return (from == null || d != null && !d.isBefore(from)) && (to == null || d != null && !d.isAfter(to));
    }

    private JsonObject assessment(Integer id) {
        JsonObject a = find(store.assessments, "Id", id);
        if (a == null) throw new Fail(400, "Incident not found.");
        return a;
    }

    private Reply assessments(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.assessments) {
            JsonObject v = store.assessmentView(a, r.user);
            if (matches(v, r, ASSESSMENT_FILTERS)) out.add(v);
        }
        newestFirst(out, "Id");
        return wrap(200, "Success", "", array(firstRows(r, out)));
    }

    private Reply assessmentDetails(Request r) {
        JsonObject a = find(store.assessments, "Id", toInt(r.id));
        if (a == null) return wrap(200, "Faild", "Incident not found.", new JsonArray());
        List<JsonObject> actions = store.actionsFor(a, r.user);
        JsonArray organizations = new JsonArray();
        for (JsonObject resp : store.responses) {
            if (!integer(resp, "IncidentId").equals(integer(a, "Id"))) continue;
            organizations.add(obj("Id", integer(resp, "OrganizationId"), "IsTransfered", 1, "OrganizationName", store.orgName(integer(resp, "OrganizationId"))));
        }
        JsonArray assessmentData = new JsonArray();
        assessmentData.add(store.assessmentView(a, r.user));
        return ok("", obj("AssessmentData", assessmentData, "CanComment", 1, "CanResponse", actions.isEmpty() ? 0 : 1,
                "OrganizationsData", organizations, "ResponseData", array(actions),
                "ResponseTimelineData", store.timelineOf(integer(a, "Id"), null, r.user)));
    }

    private Reply saveAssessment(Request r) {
        JsonObject in = r.json(), user = r.user;
        Integer id = integer(in, "Id");
        boolean isNew = id == null || id == 0;
        JsonObject a;
        if (isNew) {
            id = nextId(store.assessments, "Id");
            a = obj("Id", id, "IncidentCode", String.format("INC-%04d", id), "UserId", integer(user, "UserId"),
                    "OrganizationId", orgOf(user), "CreatedAt", now(), "UpdatedAt", null, "IncidentOrganizationId", null);
        } else {
            a = assessment(id);
            put(a, "UpdatedAt", now());
        }
        for (String k : new String[]{"IncidentDescription", "AffectedUnit", "Comment", "ResponseDescription"}) put(a, k, str(in, k));
        for (String k : new String[]{"AffectedPopulation", "EstimatedBudget", "MunicipalId", "FacilityId", "InfrastructureTypeId", "ResponseOrganizationId"}) {
            put(a, k, integer(in, k));
        }
        put(a, "AffectedQuantity", dbl(in, "AffectedQuantity"));
        put(a, "Lat", dbl(in, "Lat"));
        put(a, "Long", dbl(in, "Long"));
        LocalDate incidentDay = day(str(in, "IncidentDate"));
        put(a, "IncidentDate", dayText(incidentDay == null ? LocalDate.now() : incidentDay));
        put(a, "FacilityName", integer(a, "FacilityId") == null ? str(in, "FacilityName") : null);
        Integer severity = integer(in, "SeverityId"), status = integer(in, "StatusId"), responseStatus = integer(in, "ResponseStatusID");
        put(a, "SeverityId", store.find("Severities", "SeverityId", severity) == null ? DEFAULT_SEVERITY : severity);
        put(a, "StatusId", store.find("IncidentStatuses", "StatusId", status) == null ? 1 : status);
        JsonObject rs = store.find("IncidentResponseStatuses", "ResponseStatusId", responseStatus);
        put(a, "ResponseStatusID", rs == null ? NO_RESPONSE : responseStatus);
        JsonArray items = new JsonArray();
        JsonElement sent = get(in, "RequestedItems");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                items.add(obj("ItemName", str(item, "ItemName"), "ItemQty", integer(item, "ItemQty"), "ItemUnit", str(item, "ItemUnit")));
            }
        }
        a.add("RequestedItems", items);
        if (isNew) store.assessments.add(a);

        Integer org = integer(a, "ResponseOrganizationId");
        Set<Integer> concerned = new LinkedHashSet<>(List.of(orgOf(user)));
        if (rs != null && (integer(rs, "IsDefault") == 1 || bool(rs, "HasOrganizations")) && store.orgName(org) != null) {
            put(a, "IncidentOrganizationId", integer(store.openResponse(a, org, str(a, "ResponseDescription")), "ID"));
            concerned.add(org);
        }
        if (isNew) {
            store.notify(concerned, true, "assessmentDetails", id, "New incident <b>" + str(a, "IncidentCode") + "</b> reported in <b>"
                    + store.name("Municipals", "MunicipalId", integer(a, "MunicipalId"), "MunicipalName") + "</b>");
        }
        return ok(isNew ? "Incident added successfully." : "Incident updated successfully.", store.assessmentView(a, user));
    }

    private Reply saveComment(Request r) {
        JsonObject in = r.json();
        JsonObject a = assessment(integer(in, "IncidentId"));
        store.addTimeline(r.user, integer(a, "Id"), null, null, "Comment", str(in, "CommentDescription"));
        return ok("Comment added successfully.");
    }

    private Reply saveAssessmentResponse(Request r) {
        JsonObject in = r.json();
        JsonObject a = assessment(integer(in, "IncidentId"));
        JsonObject action = store.find("AssessmentActions", "ID", integer(in, "ActionId"));
        if (action == null) throw new Fail(400, "Action not found.");
        if (store.actionsFor(a, r.user).stream().noneMatch(x -> integer(x, "ID").equals(integer(action, "ID")))) {
            throw new Fail(403, "You are not allowed to take this action on this incident.");
        }
        String description = str(in, "ActionDescription");
        store.addTimeline(r.user, integer(a, "Id"), null, integer(action, "ID"), str(action, "ActionName"), description);
        if (integer(action, "ResponseStatusId") != null) put(a, "ResponseStatusID", integer(action, "ResponseStatusId"));
        if (integer(action, "StatusId") != null) put(a, "StatusId", integer(action, "StatusId"));
        put(a, "UpdatedAt", now());
        JsonElement orgs = get(in, "OrganizationList");
        if (bool(action, "HasOrganizations") && orgs != null && orgs.isJsonArray()) {
            for (JsonElement e : orgs.getAsJsonArray()) {
                Integer org = toInt(e.getAsString());
                if (store.orgName(org) != null) store.openResponse(a, org, description);
            }
        }
        store.notify(List.of(integer(a, "OrganizationId")), true, "assessmentDetails", integer(a, "Id"),
                "<b>" + str(action, "ActionName") + "</b> on incident <b>" + str(a, "IncidentCode") + "</b>");
        return ok("Action saved successfully.");
    }

    private Reply deleteAssessment(Request r) {
        JsonObject a = find(store.assessments, "Id", toInt(r.id));
        if (a == null) throw new Fail(404, "Incident not found.");
        if (!store.canDelete(a, r.user)) throw new Fail(403, "You are not allowed to delete this incident.");
        Integer id = integer(a, "Id");
        store.assessments.remove(a);
        store.responses.removeIf(x -> integer(x, "IncidentId").equals(id));
        store.timeline.removeIf(x -> integer(x, "IncidentId").equals(id));
        return ok("Incident deleted successfully.");
    }

    private Reply report(Request r) {
        LocalDate from = day(r.q("DateFrom")), to = day(r.q("DateTo"));
        List<JsonObject> inRange = new ArrayList<>();
        int previous = 0;
        long days = from == null || to == null ? 0 : ChronoUnit.DAYS.between(from, to) + 1;
        for (JsonObject a : store.assessments) {
            LocalDate d = day(str(a, "IncidentDate"));
            if ((from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) inRange.add(a);
            else if (days > 0 && d.isBefore(from) && !d.isBefore(from.minusDays(days))) previous++;
        }
        int[] byStatus = new int[4];
        for (JsonObject a : inRange) {
            int s = integer(a, "ResponseStatusID") - NO_RESPONSE;
            if (s >= 0 && s < 4) byStatus[s]++;
        }
        JsonArray severities = new JsonArray();
        for (JsonElement e : store.lookup("Severities")) {
            Integer severity = integer(e.getAsJsonObject(), "SeverityId");
            long count = inRange.stream().filter(a -> severity.equals(integer(a, "SeverityId"))).count();
            severities.add(obj("IncidentCount", count, "SeverityName", str(e.getAsJsonObject(), "SeverityName")));
        }
        return ok("", obj("CompletedCount", String.valueOf(byStatus[3]), "OngoingCount", String.valueOf(byStatus[2]),
                "PlannedCount", String.valueOf(byStatus[1]), "NoResponseCount", String.valueOf(byStatus[0]),
                "TotalIncidents", String.valueOf(inRange.size()), "IncidentsGrowth", String.valueOf(days > 0 ? inRange.size() - previous : 0),
                "SeverityStat", severities));
    }

    // ---- capacities ---------------------------------------------------------------------------

    private JsonObject capacity(Integer id, JsonObject user) {
        JsonObject c = find(store.capacities, "ID", id);
        if (c == null || !topAdmin(user) && !Objects.equals(orgOf(user), integer(c, "OrganizationId"))) throw new Fail(404, "Capacity not found.");
        return c;
    }

    private Reply capacities(Request r) {
        List<JsonObject> out = new ArrayList<>();
        Integer org = toInt(r.q("OrganizationId")), type = toInt(r.q("CapacityTypeId")), id = toInt(r.q("CapacityId"));
        Double timeFrom = toDouble(r.q("ResponseTimeFrameFrom")), timeTo = toDouble(r.q("ResponseTimeFrameTo"));
        Double totalFrom = toDouble(r.q("TotalCapacityFrom")), totalTo = toDouble(r.q("TotalCapacityTo"));
        for (JsonObject c : store.capacities) {
            JsonObject v = store.capacityView(c);
            double time = integer(v, "ResponseTimeframe"), total = dbl(v, "TotalCapacity");
            if (!topAdmin(r.user) && !Objects.equals(orgOf(r.user), integer(v, "OrganizationId"))) continue;
            if (org != null && !org.equals(integer(v, "OrganizationId")) || type != null && !type.equals(integer(v, "CapacityTypeId"))
                    || id != null && !id.equals(integer(v, "ID")) || timeFrom != null && time < timeFrom || timeTo != null && time > timeTo
                    || totalFrom != null && total < totalFrom || totalTo != null && total > totalTo) continue;
            out.add(v);
        }
        newestFirst(out, "ID");
        return wrap(200, "Success", "", array(firstRows(r, out)));
    }

    private Reply saveCapacity(Request r) {
        JsonObject in = r.json();
        Integer id = integer(in, "ID");
        boolean isNew = id == null || id == 0;
        Integer org = topAdmin(r.user) && integer(in, "OrganizationId") != null ? integer(in, "OrganizationId") : orgOf(r.user);
        if (store.orgName(org) == null) throw new Fail(400, "Organization not found.");
        JsonObject type = store.find("CapacityTypes", "CapacityTypeId", integer(in, "CapacityTypeId"));
        if (type == null) throw new Fail(400, "Capacity type not found.");
        JsonObject c = isNew ? obj("ID", nextId(store.capacities, "ID")) : capacity(id, r.user);
        put(c, "OrganizationId", org);
        put(c, "CapacityTypeId", integer(type, "CapacityTypeId"));
        put(c, "ResponseTimeframe", integer(in, "ResponseTimeframe"));
        put(c, "AverageCost", dbl(in, "AverageCost"));
        put(c, "OperationalCapacity", dbl(in, "OperationalCapacity"));
        put(c, "StockCapacity", dbl(in, "StockCapacity"));
        put(c, "TargetBeneficiaries", integer(in, "TargetBeneficiaries"));
        if (!isNew) return ok("Capacity updated successfully.");
        store.capacities.add(c);
        store.notify(List.of(org), false, "OrganizationCapacity", integer(c, "ID"),
                "New capacity <b>" + str(type, "CapacityTypeName") + "</b> added for <b>" + store.orgName(org) + "</b>");
        return ok("Capacity added successfully.");
    }

    private Reply deleteCapacity(Request r) {
        store.capacities.remove(capacity(toInt(r.id), r.user));
        return ok("Capacity deleted successfully.");
    }

    // ---- organization responses ---------------------------------------------------------------

    /** The response with that id if the user may see it (top admin, or the response's organization). */
    private JsonObject visibleResponse(Integer id, JsonObject user) {
        JsonObject resp = find(store.responses, "ID", id);
        return resp != null && own(resp, user) ? resp : null;
    }

    private Reply responses(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject resp : store.responses) {
            if (!own(resp, r.user)) continue;
            JsonObject v = store.responseView(resp, r.user);
            if (matches(v, r, RESPONSE_FILTERS)) out.add(v);
        }
        newestFirst(out, "ID");
        return wrap(200, "Success", "", array(firstRows(r, out)));
    }

    private Reply responseDetails(Request r) {
        JsonObject resp = visibleResponse(toInt(r.id), r.user);
        if (resp == null) return wrap(200, "Failed", "Organization response not found.", new JsonArray());
        boolean open = !finished(resp);
        JsonArray actions = new JsonArray();
        for (JsonElement e : store.lookup("OrganizationActions")) {
            JsonObject act = e.getAsJsonObject();
            if (open) actions.add(obj("ActionName", str(act, "ActionName"), "HasData", bool(act, "HasData"),
                    "ActionId", integer(act, "ActionId"), "IsFinished", integer(act, "IsFinished")));
        }
        Integer org = integer(resp, "OrganizationId");
        JsonArray organizations = new JsonArray(), data = new JsonArray();
        organizations.add(obj("Id", org, "IsTransfered", 1, "OrganizationName", store.orgName(org)));
        data.add(store.responseView(resp, r.user));
        return ok("", obj("AssessmentData", data, "CanComment", 1, "CanResponse", open ? 1 : 0, "CanResponseDetails", open ? 1 : 0,
                "ShowResponseDetails", hasDetails(resp) ? 1 : 0, "OrganizationsData", organizations, "ResponseData", actions,
                "ResponseTimelineData", store.timelineOf(integer(resp, "IncidentId"), integer(resp, "ID"), r.user)));
    }

    private Reply saveOrganizationResponse(Request r) {
        JsonObject in = r.json();
        JsonObject resp = visibleResponse(integer(in, "IncidentOrganizationId"), r.user);
        if (resp == null) return wrap(200, "Failed", "Organization response not found.", new JsonArray());
        JsonObject action = store.find("OrganizationActions", "ActionId", integer(in, "ActionId"));
        if (action == null) return wrap(200, "Failed", "Action not found.", new JsonArray());
        if (finished(resp)) return wrap(200, "Failed", "This response is completed; no more actions can be taken.", new JsonArray());
        store.addTimeline(r.user, integer(resp, "IncidentId"), integer(resp, "ID"), integer(action, "ActionId"),
                str(action, "ActionName"), str(in, "ActionDescription"));
        if (integer(action, "ResponseStatusId") != null) put(resp, "ResponseStatusID", integer(action, "ResponseStatusId"));
        put(resp, "UpdatedAt", now());
        JsonObject a = find(store.assessments, "Id", integer(resp, "IncidentId"));
        store.notify(List.of(), true, "organizationResponseDetails", integer(resp, "ID"), "<b>" + store.orgName(integer(resp, "OrganizationId"))
                + "</b>: <b>" + str(action, "ActionName") + "</b> on incident <b>" + str(a, "IncidentCode") + "</b>");
        return ok("Action saved successfully.");
    }

    private Reply saveResponseDetails(Request r) {
        JsonObject in = r.json();
        JsonObject resp = visibleResponse(integer(in, "ID"), r.user);
        if (resp == null) return wrap(200, "Failed", "Organization response not found.", new JsonArray());
        if (finished(resp)) return wrap(200, "Failed", "This response is completed; its data can no longer be changed.", new JsonArray());
        Integer activityId = integer(in, "ResponseActivityId");
        JsonObject activity = store.find("OrganizationResponseActivities", "ResponseActivitId", activityId);
        if (activityId != null && activity == null) return wrap(200, "Failed", "Response activity not found.", new JsonArray());
        for (String k : new String[]{"ResponseDescription", "ImplementingPartners", "DonorName", "StartDate", "EndDate", "ActivityUnit", "Comment"}) {
            put(resp, k, text(in, k));
        }
        for (String k : new String[]{"BudgetSpent", "ReachedBoys", "ReachedGirls", "ReachedMen", "ReachedWomen", "ReachedElderlyMen",
                "ReachedElderlyWomen", "ReachedDisabled", "ReachedIndividuals"}) {
            put(resp, k, toInt(text(in, k)));
        }
        put(resp, "ActivityQty", toDouble(text(in, "ActivityQty")));
        put(resp, "ResponseSectorId", integer(in, "ResponseSectorId"));
        put(resp, "ResponseActivityId", activityId);
        put(resp, "ResponseActivityName", activity == null ? null : str(activity, "ActivityName"));
        if (activity != null && str(resp, "ActivityUnit") == null) put(resp, "ActivityUnit", str(activity, "ActivityUnit"));
        put(resp, "ResponsedUserId", integer(r.user, "UserId"));
        put(resp, "UpdatedAt", now());
        return ok("Response data saved successfully.");
    }

    private Reply deleteResponse(Request r) {
        JsonObject resp = visibleResponse(toInt(r.id), r.user);
        if (resp == null) throw new Fail(404, "Organization response not found.");
        if (integer(resp, "ResponseStatusID") != ONGOING) throw new Fail(403, "Only an ongoing response can be deleted.");
        Integer id = integer(resp, "ID");
        store.responses.remove(resp);
        store.timeline.removeIf(t -> id.equals(integer(t, "OrganizationResponseId")));
        for (JsonObject a : store.assessments) if (id.equals(integer(a, "IncidentOrganizationId"))) put(a, "IncidentOrganizationId", null);
        return ok("Organization response deleted successfully.");
    }
}
