// Stand-in for the WASH app's backend data layer, written for this project: the in-memory state of
// the backend stand-in (BackendStub), loaded from stubs/backend/seed.json, plus the rules that turn
// stored rows into the JSON shapes the app reads (names from the lookups, per-user flags).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final int NO_RESPONSE = 24, ONGOING = 26, COMPLETED = 27, DEFAULT_SEVERITY = 20;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.US);
    private static final Pattern DAY = Pattern.compile("^\\s*(\\d{4})-(\\d{1,2})-(\\d{1,2})");

    final JsonObject seed;
    final List<JsonObject> users, assessments, responses, timeline, capacities, notifications;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, List<JsonObject>> devices = new HashMap<>();

    Store(String path) {
        try (Reader in = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read backend seed " + path, e);
        }
        users = rows("Users");
        assessments = rows("Assessments");
        responses = rows("OrganizationResponses");
        timeline = rows("Timeline");
        capacities = rows("Capacities");
        notifications = rows("Notifications");
    }

    private List<JsonObject> rows(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    // ---- JSON helpers -------------------------------------------------------------------------

    /** The value of key k (matched case-insensitively, as the real backend's binder does), or null. */
    static JsonElement get(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null) {
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                if (en.getKey().equalsIgnoreCase(k)) e = en.getValue();
            }
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Double dbl(JsonObject o, String k) {
        return toDouble(str(o, k));
    }

    static Integer integer(JsonObject o, String k) {
        return toInt(str(o, k));
    }

    static boolean bool(JsonObject o, String k) {
        String s = str(o, k);
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    static Double toDouble(String s) {
        if (s == null) return null;
        try {
            double d = Double.parseDouble(s.trim());
            return Double.isFinite(d) ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Integer toInt(String s) {
        Double d = toDouble(s);
        return d == null ? null : (int) Math.round(d);
    }

    /** Text as sent, except that "" and "null" (how the app sends empty fields) become null. */
    static String text(JsonObject o, String k) {
        String s = str(o, k);
        return s == null || s.trim().isEmpty() || s.equals("null") ? null : s;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonObject find(Iterable<? extends JsonElement> rows, String idKey, Integer id) {
        if (id == null) return null;
        for (JsonElement e : rows) {
            if (id.equals(integer(e.getAsJsonObject(), idKey))) return e.getAsJsonObject();
        }
        return null;
    }

    static int nextId(List<JsonObject> rows, String idKey) {
        int max = 0;
        for (JsonObject o : rows) max = Math.max(max, integer(o, idKey));
        return max + 1;
    }

    static void newestFirst(List<JsonObject> rows, String idKey) {
        rows.sort(Comparator.comparing((JsonObject o) -> integer(o, idKey)).reversed());
    }

    // ---- dates --------------------------------------------------------------------------------

    /** A day written yyyy-M-d (the app's form, padding optional, a time part ignored), or null. */
    static LocalDate day(String s) {
        Matcher m = s == null ? null : DAY.matcher(s);
        if (m == null || !m.find()) return null;
        try {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        } catch (DateTimeException e) {
            return null;
        }
    }

    static String dayText(LocalDate d) {
        return d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    /** The display form of a stored time stamp (the app shows the *New fields as they are). */
    static String shown(String stamp) {
        try {
            return stamp == null ? null : LocalDateTime.parse(stamp, STAMP).format(SHOWN);
        } catch (DateTimeException e) {
            return stamp;
        }
    }

    // ---- lookups and users --------------------------------------------------------------------

    JsonArray lookup(String key) {
        return seed.getAsJsonArray(key);
    }

    JsonObject find(String lookupKey, String idKey, Integer id) {
        return find(lookup(lookupKey), idKey, id);
    }

    String name(String lookupKey, String idKey, Integer id, String nameKey) {
        return str(find(lookupKey, idKey, id), nameKey);
    }

    JsonObject user(Integer id) {
        return find(users, "UserId", id);
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users) if (str(u, "Email").equalsIgnoreCase(email == null ? "" : email.trim())) return u;
        return null;
    }

    static boolean topAdmin(JsonObject u) {
        return "TopAdmin".equals(str(u, "RoleName"));
    }

    static Integer orgOf(JsonObject u) {
        return integer(u, "OrganizationId");
    }

    String orgName(Integer orgId) {
        return name("Organizations", "OrganizationId", orgId, "OrganizationName");
    }

    JsonObject userData(JsonObject u) {
        JsonObject d = obj("UserId", integer(u, "UserId"), "FullName", str(u, "FullName"), "Email", str(u, "Email"),
                "Mobile", str(u, "Mobile"), "Image", null, "Gender", null, "RoleName", str(u, "RoleName"),
                "OrganizationId", orgOf(u), "OrganizationName", orgName(orgOf(u)));
        JsonArray permissions = new JsonArray();
        for (JsonElement p : u.getAsJsonArray("Permissions")) permissions.add(find("Permissions", "PermissionID", p.getAsInt()).deepCopy());
        d.add("Permissions", permissions);
        for (String k : new String[]{"PageComponents", "Governorates", "Municipals", "InfrastructureTypes", "IncidentStatuses",
                "IncidentResponseStatuses", "Severities", "Organizations", "CapacityTypes", "OrganizationResponseSectors",
                "OrganizationResponseActivities"}) {
            d.add(k, lookup(k).deepCopy());
        }
        JsonArray facilities = new JsonArray();
        for (JsonElement e : lookup("Facilities")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            JsonObject muni = find("Municipals", "MunicipalId", integer(f, "MunicipalBoundarieID"));
            put(f, "GovernorateID", integer(muni, "GovernorateID"));
            put(f, "MunicipalName", str(muni, "MunicipalName"));
            put(f, "InfrastructureTypeName", name("InfrastructureTypes", "InfrastructureTypeId", integer(f, "InfrastructureTypeID"), "InfrastructureTypeName"));
            facilities.add(f);
        }
        d.add("Facilities", facilities);
        return d;
    }

    // ---- assessments (incidents) --------------------------------------------------------------

    boolean canRespond(JsonObject a, JsonObject u) {
        return integer(a, "ResponseStatusID") != COMPLETED && (topAdmin(u) || Objects.equals(orgOf(u), integer(a, "OrganizationId")));
    }

    boolean canDelete(JsonObject a, JsonObject u) {
        return topAdmin(u) || Objects.equals(integer(u, "UserId"), integer(a, "UserId"));
    }

    /** The actions the user may take on an incident; assigning organizations is for top admins. */
    List<JsonObject> actionsFor(JsonObject a, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        if (!canRespond(a, u)) return out;
        for (JsonElement e : lookup("AssessmentActions")) {
            JsonObject act = e.getAsJsonObject();
            if (topAdmin(u) || !bool(act, "HasOrganizations")) {
                out.add(obj("ActionName", str(act, "ActionName"), "HasOrganizations", bool(act, "HasOrganizations"), "ID", integer(act, "ID")));
            }
        }
        return out;
    }

    static String coordinate(JsonObject o, String k) {
        Double d = dbl(o, k);
        return d == null ? null : BigDecimal.valueOf(d).toPlainString();
    }

    JsonObject assessmentView(JsonObject a, JsonObject u) {
        JsonObject v = a.deepCopy();
        JsonObject muni = find("Municipals", "MunicipalId", integer(a, "MunicipalId"));
        Integer gov = integer(muni, "GovernorateID");
        JsonObject facility = find("Facilities", "FacilityID", integer(a, "FacilityId"));
        JsonObject status = find("IncidentStatuses", "StatusId", integer(a, "StatusId"));
        LocalDate incidentDay = day(str(a, "IncidentDate"));
        put(v, "GovernorateID", gov);
        put(v, "GovernorateName", name("Governorates", "GovernorateID", gov, "GovernorateName"));
        put(v, "MuniName", str(muni, "MunicipalName"));
        if (facility != null) put(v, "FacilityName", str(facility, "FacilityName"));
        put(v, "InfrastructureTypeName", name("InfrastructureTypes", "InfrastructureTypeId", integer(a, "InfrastructureTypeId"), "InfrastructureTypeName"));
        put(v, "SeverityName", name("Severities", "SeverityId", integer(a, "SeverityId"), "SeverityName"));
        put(v, "ResponseStatusName", name("IncidentResponseStatuses", "ResponseStatusId", integer(a, "ResponseStatusID"), "ResponseStatusName"));
        put(v, "StatusName", str(status, "StatusName"));
        put(v, "IsFinshed", bool(status, "IsFinshed"));
        put(v, "Lat", coordinate(a, "Lat"));
        put(v, "Long", coordinate(a, "Long"));
        put(v, "UserFullName", str(user(integer(a, "UserId")), "FullName"));
        put(v, "IncidentDateNew", incidentDay == null ? null : incidentDay.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        put(v, "CreatedAtNew", shown(str(a, "CreatedAt")));
        put(v, "UpdatedAtNew", shown(str(a, "UpdatedAt")));
        put(v, "OrganizationCount", responses.stream().filter(r -> integer(r, "IncidentId").equals(integer(a, "Id"))).count());
        put(v, "CanDelete", canDelete(a, u) ? 1 : 0);
        put(v, "CanResponse", canRespond(a, u) ? 1 : 0);
        return v;
    }

    // ---- organization responses ---------------------------------------------------------------

    static boolean own(JsonObject r, JsonObject u) {
        return topAdmin(u) || Objects.equals(orgOf(u), integer(r, "OrganizationId"));
    }

    static boolean finished(JsonObject r) {
        return integer(r, "ResponseStatusID") == COMPLETED;
    }

    static boolean hasDetails(JsonObject r) {
        return str(r, "ResponseDescription") != null || str(r, "StartDate") != null || str(r, "ResponseActivityId") != null;
    }

    /** Opens a response of the organization to the incident (or returns its open one) and tells its users. */
    JsonObject openResponse(JsonObject a, int orgId, String description) {
        for (JsonObject r : responses) {
            if (integer(r, "IncidentId").equals(integer(a, "Id")) && integer(r, "OrganizationId") == orgId && !finished(r)) return r;
        }
        JsonObject r = obj("ID", nextId(responses, "ID"), "IncidentId", integer(a, "Id"), "OrganizationId", orgId,
                "ResponseStatusID", ONGOING, "IncidentResponseDescription", description, "CreatedAt", now(),
                "UpdatedAt", null, "ResponsedUserId", null);
        responses.add(r);
        notify(List.of(orgId), false, "organizationResponseDetails", integer(r, "ID"),
                "Incident <b>" + str(a, "IncidentCode") + "</b> was assigned to <b>" + orgName(orgId) + "</b>");
        return r;
    }

    JsonObject responseView(JsonObject r, JsonObject u) {
        JsonObject a = assessmentView(find(assessments, "Id", integer(r, "IncidentId")), u);
        JsonObject v = r.deepCopy();
        for (String k : new String[]{"AffectedPopulation", "AffectedQuantity", "AffectedUnit", "FacilityName", "GovernorateName",
                "GovernorateID", "IncidentCode", "IncidentDate", "IncidentDescription", "InfrastructureTypeId",
                "InfrastructureTypeName", "Lat", "Long", "MuniName", "SeverityName", "SeverityId", "StatusId", "StatusName", "UserFullName"}) {
            v.add(k, a.get(k));
        }
        Integer status = integer(r, "ResponseStatusID");
        put(v, "FacilityID", a.get("FacilityId"));
        put(v, "MunicipalID", a.get("MunicipalId"));
        put(v, "ResponseStatusId", status);
        put(v, "ResponseStatusName", name("IncidentResponseStatuses", "ResponseStatusId", status, "ResponseStatusName"));
        put(v, "OrganizationName", orgName(integer(r, "OrganizationId")));
        put(v, "CreatedAtNew", shown(str(r, "CreatedAt")));
        put(v, "TransferDateNew", shown(str(r, "CreatedAt")));
        put(v, "UpdatedAtNew", shown(str(r, "UpdatedAt")));
        put(v, "CanDelete", own(r, u) && status == ONGOING ? 1 : 0);
        put(v, "CanResponse", own(r, u) && !finished(r) ? 1 : 0);
        return v;
    }

    // ---- timeline and notifications -----------------------------------------------------------

    JsonObject addTimeline(JsonObject u, Integer incidentId, Integer responseId, Integer actionId, String actionName, String text) {
        JsonObject t = obj("ID", nextId(timeline, "ID"), "IncidentId", incidentId, "OrganizationResponseId", responseId,
                "UserId", integer(u, "UserId"), "ActionId", actionId, "ResponseActionName", actionName,
                "CommentDescription", text, "CreatedAt", now());
        timeline.add(t);
        return t;
    }

    /** Timeline of an incident (responseId null) or of one organization response, newest first. */
    JsonArray timelineOf(Integer incidentId, Integer responseId, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : timeline) {
            if (!Objects.equals(integer(t, "IncidentId"), incidentId) || !Objects.equals(integer(t, "OrganizationResponseId"), responseId)) continue;
            JsonObject author = user(integer(t, "UserId"));
            out.add(obj("ID", integer(t, "ID"), "CanDeleted", Objects.equals(integer(t, "UserId"), integer(u, "UserId")) ? 1 : 0,
                    "CommentDescription", str(t, "CommentDescription"), "CreatedAt", str(t, "CreatedAt"),
                    "CreatedAtNew", shown(str(t, "CreatedAt")), "OrganizationName", orgName(orgOf(author)),
                    "ResponseActionName", str(t, "ResponseActionName"), "UserId", integer(t, "UserId"), "UserName", str(author, "FullName")));
        }
        newestFirst(out, "ID");
        return array(out);
    }

    /** Records a notification for every user of the given organizations (and the top admins if asked). */
    void notify(Collection<Integer> orgIds, boolean topAdmins, String source, Integer referenceId, String html) {
        for (JsonObject u : users) {
            if (!orgIds.contains(orgOf(u)) && !(topAdmins && topAdmin(u))) continue;
            notifications.add(obj("ID", nextId(notifications, "ID"), "UserId", integer(u, "UserId"), "NotificationSource", source,
                    "ReferenceId", referenceId, "NotificationText", html, "CreatedDate", now(), "IsRead", false));
        }
    }

    JsonObject notificationView(JsonObject n) {
        JsonObject v = n.deepCopy();
        put(v, "CreatedDateNew", shown(str(n, "CreatedDate")));
        put(v, "IconPath", null);
        put(v, "NotificationURL", null);
        put(v, "TypeCode", str(n, "NotificationSource"));
        put(v, "TypeText", null);
        return v;
    }

    // ---- capacities ---------------------------------------------------------------------------

    JsonObject capacityView(JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonObject type = find("CapacityTypes", "CapacityTypeId", integer(c, "CapacityTypeId"));
        double total = (dbl(c, "OperationalCapacity") == null ? 0 : dbl(c, "OperationalCapacity"))
                + (dbl(c, "StockCapacity") == null ? 0 : dbl(c, "StockCapacity"));
        put(v, "OrganizationName", orgName(integer(c, "OrganizationId")));
        put(v, "CapacityTypeName", str(type, "CapacityTypeName"));
        put(v, "ActivityUnit", str(type, "ActivityUnit"));
        put(v, "TotalCapacity", total);
        put(v, "TotalBudget", Math.round((dbl(c, "AverageCost") == null ? 0 : dbl(c, "AverageCost")) * total));
        return v;
    }
}
