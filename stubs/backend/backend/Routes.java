// Stand-in for the app's REST backend: the calls of the API table after login, one case per row, each
// reading and changing the in-memory State for the calling employee.
package backend;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Fail;
import backend.State.Compliance;
import backend.State.Employee;
import backend.State.Event;
import backend.State.Favourite;
import backend.State.Notification;
import backend.State.OrgLocation;
import backend.State.OrgSubLocation;
import backend.State.OrgUser;
import backend.State.Organization;
import backend.State.Role;
import backend.State.Shift;
import backend.State.Timesheet;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class Routes {
    static final int PAGE_SIZE = 20;
    static final Set<String> AVAILABILITY = Set.of("available", "na", "unknown");
    static final Set<String> NOTIFICATION_STATUS = Set.of("unseen", "view_short", "read", "closed");
    static final Set<String> TIMESHEET_STATUS = Set.of("pending", "notified", "applied", "assigned", "rejected", "cancelled", "reserved");
    static final List<String> FILL_FIELDS = List.of("time_from", "time_to", "date", "break_mins", "total_mins", "client_name", "position",
            "quality", "note", "signature_timestamp", "min_break_reduction_allowed");

    private final State state;
    private final Gson gson;

    Routes(State state, Gson gson) {
        this.state = state;
        this.gson = gson;
    }

    Object route(Call c) {
        Employee me = c.employee;
        long id = c.ids.isEmpty() ? 0 : c.ids.get(0);
        switch (c.method + " " + c.route) {
            case "GET me" -> {
                String token = c.q("fcm_token");
                if (token != null && !token.isEmpty()) me.fcmToken = token;
                return profile(me);
            }
            case "PUT me/location" -> {
                if (me.location_readonly) throw new Fail(400, "Your location cannot be changed");
                JsonObject b = c.json();
                me.travel_distance = (int) Double.parseDouble(need(b, "travel_distance"));
                me.map_lat = Double.parseDouble(need(b, "map_lat"));
                me.map_lng = Double.parseDouble(need(b, "map_lng"));
                me.require_edit_location = false;
                return new JsonObject();
            }
            case "GET employee_availability" -> { return where(state.availability, a -> a.tm_employee_id == me.tm_employee_id); }
            case "POST employee_availability" -> {
                JsonObject b = c.json();
                String day = LocalDate.parse(need(b, "date_from")).toString(), availability = need(b, "availability");
                if (!AVAILABILITY.contains(availability)) throw new Fail(400, "Unknown availability " + availability);
                State.Availability a = state.availability.stream()
                        .filter(x -> x.tm_employee_id == me.tm_employee_id && x.date_from.equals(day)).findFirst().orElse(null);
                if (a == null) {
                    a = new State.Availability();
                    a.tm_employee_availability_id = State.nextId(state.availability, x -> x.tm_employee_availability_id);
                    a.company_id = me.company_id;
                    a.tm_employee_id = me.tm_employee_id;
                    a.date_from = day;
                    a.created = State.now();
                    state.availability.add(a);
                }
                a.date_to = str(b, "date_to") == null ? day : LocalDate.parse(str(b, "date_to")).toString();
                a.availability = availability;
                a.substatus = str(b, "substatus") == null ? "" : str(b, "substatus");
                a.modified = State.now();
                return new JsonObject();
            }
            case "GET notifications" -> { return where(state.notifications, n -> n.tm_employee_id == me.tm_employee_id); }
            case "PUT notifications/{id}" -> {
                String status = need(c.json(), "notification_status");
                if (!NOTIFICATION_STATUS.contains(status)) throw new Fail(400, "Unknown notification status " + status);
                Notification n = notification(me, id);
                n.notification_status = status;
                n.modified = State.now();
                return new JsonObject();
            }
            case "POST notifications/{id}/received" -> {
                notification(me, id).received = true;
                return new JsonObject();
            }
            case "GET events/my" -> {
                List<JsonObject> list = new ArrayList<>();
                for (Event e : events(me)) {
                    List<Timesheet> mine = myTimesheets(me, e.tm_event_id);
                    if (!mine.isEmpty()) list.add(eventJson(e, shiftsOf(mine), mine));
                }
                return list;
            }
            case "GET events/my/{id}" -> {
                Event e = event(me, id);
                List<Timesheet> mine = myTimesheets(me, id);
                if (mine.isEmpty()) throw new Fail(404, "You have no shift in this event");
                return eventJson(e, shiftsOf(mine), mine);
            }
            case "GET events" -> { return search(c, me); }
            case "GET events/{id}" -> {
                Event e = event(me, id);
                return eventJson(e, where(state.shifts, s -> s.tm_event_id == id), myTimesheets(me, id));
            }
            case "PUT timesheets/status" -> { return putStatus(c.json(), me); }
            case "POST timesheets/{id}/fill" -> { return fill(c, me, id); }
            case "GET timesheets/{id}/distance" -> {
                Timesheet t = myTimesheet(me, id);
                Event e = event(me, c.q("tm_event_id") == null ? t.tm_event_id : Long.parseLong(c.q("tm_event_id")));
                OrgLocation l = location(e.org_location_id);
                JsonObject o = new JsonObject();
                o.addProperty("distance", l == null || l.map_lat == null || (me.map_lat == 0 && me.map_lng == 0) ? 0
                        : metres(me.map_lat, me.map_lng, l.map_lat, l.map_lng));
                return o;
            }
            case "GET organizations" -> { return where(state.organizations, o -> o.company_id == me.company_id); }
            case "GET org_sublocations/{id}" -> { return find(subLocations(me), s -> s.org_sublocation_id == id, 404, "Unknown sub-location"); }
            case "GET roles" -> { return where(state.roles, r -> r.company_id == me.company_id); }
            case "GET api_pages" -> {
                JsonArray list = new JsonArray();
                for (State.Page p : state.api_pages) {
                    JsonObject o = gson.toJsonTree(p).getAsJsonObject();
                    o.remove("description_text");
                    list.add(o);
                }
                return list;
            }
            case "GET api_pages/{id}" -> { return find(state.api_pages, p -> p.id == id, 404, "Unknown page"); }
            case "GET app_versions" -> { return state.app_versions; }
            case "GET employee_favourites" -> { return where(state.favourites, f -> f.tm_employee_id == me.tm_employee_id); }
            case "POST employee_favourites" -> {
                long subId = needLong(c.json(), "org_sublocation_id");
                OrgSubLocation s = find(subLocations(me), x -> x.org_sublocation_id == subId, 400, "Unknown sub-location");
                List<Favourite> existing = where(state.favourites, f -> f.tm_employee_id == me.tm_employee_id && f.org_sublocation_id == subId);
                if (!existing.isEmpty()) return existing.get(0);
                Favourite f = new Favourite();
                f.tm_employee_favourite_id = State.nextId(state.favourites, x -> x.tm_employee_favourite_id);
                f.company_id = me.company_id;
                f.tm_employee_id = me.tm_employee_id;
                f.organization_id = s.organization_id;
                f.org_location_id = s.org_location_id;
                f.org_sublocation_id = subId;
                state.favourites.add(f);
                return f;
            }
            case "DELETE employee_favourites/{id}" -> {
                state.favourites.remove(find(state.favourites,
                        f -> f.tm_employee_favourite_id == id && f.tm_employee_id == me.tm_employee_id, 404, "Unknown favourite"));
                return new JsonObject();
            }
            case "GET compliance" -> { return where(state.compliance, x -> x.tm_employee_id == me.tm_employee_id); }
            case "GET compliance_requirements" -> { return state.compliance_requirements; }
            case "POST compliance/{id}/attachments" -> {
                compliance(me, id).attachments.add(file(c, "file"));
                return new JsonObject();
            }
            case "POST compliance/{id}/approve" -> {
                Compliance x = compliance(me, id);
                LocalDate today = LocalDate.now();
                x.is_active = 1;
                x.is_approved = 1;
                x.active_date = today.toString();
                x.expiry_date = expiry(today, repeatPeriod(x.co_requirement_id));
                if (x.buttons != null && x.buttons.isJsonArray()) {
                    JsonArray kept = new JsonArray();
                    for (JsonElement button : x.buttons.getAsJsonArray()) {
                        if (!"compliance_approve".equals(str(button.getAsJsonObject(), "act"))) kept.add(button);
                    }
                    x.buttons = kept;
                }
                return new JsonObject();
            }
            case "GET employee_introduction" -> { return state.employee_introduction; }
            case "POST employee_introduction/signature" -> {
                Multipart.Part signature = file(c, "file");
                me.introSignature = signature.data;
                me.introSignatureFilename = signature.filename;
                return new JsonObject();
            }
            case "POST employee_introduction/approve_terms" -> {
                me.introTermsApproved = true;
                return new JsonObject();
            }
            case "POST employee_introduction/finish" -> {
                me.introFinished = true;
                return new JsonObject();
            }
            case "GET shifts/create_data" -> { return where(state.organizations, o -> o.company_id == me.company_id && o.employee_create_shifts); }
            case "POST shifts" -> { return createShift(c.json(), me); }
            case "GET shifts/created" -> {
                List<JsonObject> list = new ArrayList<>();
                for (Event e : events(me)) {
                    if (e.created_by == null || e.created_by != me.tm_employee_id) continue;
                    List<Shift> free = where(state.shifts, s -> s.tm_event_id == e.tm_event_id
                            && state.timesheets.stream().noneMatch(t -> t.tm_shift_id == s.tm_shift_id));
                    if (!free.isEmpty()) list.add(eventJson(e, free, List.of()));
                }
                return list;
            }
            case "POST shifts/{id}/assign" -> {
                Shift s = find(state.shifts, x -> x.tm_shift_id == id && x.company_id == me.company_id, 404, "Unknown shift");
                if (state.timesheets.stream().anyMatch(t -> t.tm_shift_id == id && t.tm_employee_id == me.tm_employee_id)) {
                    throw new Fail(400, "You already have this shift");
                }
                return state.newTimesheet(s, me.tm_employee_id, "assigned");
            }
            default -> throw new Fail(404, "Not found: " + c.method + " " + c.path);
        }
    }

    private JsonObject profile(Employee me) {
        JsonObject o = gson.toJsonTree(me).getAsJsonObject();
        o.remove("username");
        o.remove("password");
        o.addProperty("compliance_expiry_date", state.compliance.stream()
                .filter(x -> x.tm_employee_id == me.tm_employee_id && x.is_active == 1 && x.is_approved == 1 && x.expiry_date != null)
                .map(x -> x.expiry_date).min(Comparator.naturalOrder()).orElse(null));
        State.Company company = company(me);
        JsonObject co = gson.toJsonTree(company).getAsJsonObject();
        co.addProperty("employee_introduction", company.employee_introduction && !me.introFinished);
        o.add("company", co);
        return o;
    }

    /** Open shifts: those without a timesheet of this employee, filtered, 20 events a page. */
    private List<JsonObject> search(Call c, Employee me) {
        LocalDate from = c.q("date_from") == null ? LocalDate.now() : LocalDate.parse(c.q("date_from"));
        LocalDate to = c.q("date_to") == null ? null : LocalDate.parse(c.q("date_to"));
        Set<String> handles = new HashSet<>();
        JsonElement statuses = company(me).employee_availability_statuses;
        for (String handle : values(c.qs("substatus"))) {
            handles.add(handle);
            if (statuses == null) continue;
            for (JsonElement st : statuses.getAsJsonArray()) {
                JsonObject o = st.getAsJsonObject();
                if (handle.equals(str(o, "handle")) && o.has("include_handles")) {
                    o.getAsJsonArray("include_handles").forEach(h -> handles.add(h.getAsString()));
                }
            }
        }
        List<String> roles = values(c.qs("tm_role_id")), subs = values(c.qs("org_sublocation_id"));
        List<JsonObject> hits = new ArrayList<>();
        for (Event e : events(me)) {
            List<Shift> open = where(state.shifts, s -> s.tm_event_id == e.tm_event_id
                    && myTimesheets(me, e.tm_event_id).stream().noneMatch(t -> t.tm_shift_id == s.tm_shift_id)
                    && !LocalDate.parse(s.date_from).isBefore(from) && (to == null || !LocalDate.parse(s.date_from).isAfter(to))
                    && (handles.isEmpty() || handles.contains(s.availability_substatus_handle))
                    && (roles.isEmpty() || roles.contains(String.valueOf(s.tm_role_id)))
                    && (subs.isEmpty() || subs.contains(String.valueOf(s.org_sublocation_id))));
            if (!open.isEmpty()) hits.add(eventJson(e, open, List.of()));
        }
        int offset = c.q("offset") == null ? 0 : Integer.parseInt(c.q("offset"));
        if (offset + PAGE_SIZE < hits.size()) c.responseHeaders.put("X-Has-More-Results", "1");
        return hits.subList(Math.min(offset, hits.size()), Math.min(offset + PAGE_SIZE, hits.size()));
    }

    private Timesheet putStatus(JsonObject b, Employee me) {
        String status = need(b, "timesheet_status");
        if (!TIMESHEET_STATUS.contains(status)) throw new Fail(400, "Unknown timesheet status " + status);
        Long timesheetId = lng(b, "tm_timesheet_id"), shiftId = lng(b, "tm_shift_id");
        Event e = event(me, needLong(b, "tm_event_id"));
        Timesheet t;
        if (timesheetId != null) {
            t = myTimesheet(me, timesheetId);
        } else {
            Shift s = shiftId != null
                    ? find(state.shifts, x -> x.tm_shift_id == shiftId && x.tm_event_id == e.tm_event_id, 400, "Unknown shift of this event")
                    : find(state.shifts, x -> x.tm_event_id == e.tm_event_id && myTimesheets(me, e.tm_event_id).stream()
                            .noneMatch(m -> m.tm_shift_id == x.tm_shift_id), 400, "No open shift in this event");
            List<Timesheet> existing = where(myTimesheets(me, e.tm_event_id), x -> x.tm_shift_id == s.tm_shift_id);
            if (existing.isEmpty()) return state.newTimesheet(s, me.tm_employee_id, status);
            t = existing.get(0);
        }
        t.timesheet_status = status;
        t.modified = State.now();
        return t;
    }

    private JsonObject fill(Call c, Employee me, long id) {
        Map<String, Multipart.Part> parts = c.parts();
        Timesheet t = state.timesheets.stream().filter(x -> x.tm_timesheet_id == id).findFirst().orElse(null);
        if (t == null || t.tm_employee_id != me.tm_employee_id || !"assigned".equals(t.timesheet_status)) {
            throw refused("This timesheet is not assigned to you");
        }
        if (t.filled != null) throw refused("This timesheet has already been filled in");
        Map<String, String> fields = new LinkedHashMap<>();
        for (String name : FILL_FIELDS) if (parts.containsKey(name)) fields.put(name, parts.get(name).text());
        if (fields.get("time_from") == null || fields.get("time_to") == null) throw new Fail(400, "The start and finish times are required");
        LocalTime from = LocalTime.parse(fields.get("time_from")), to = LocalTime.parse(fields.get("time_to"));
        if (!to.isAfter(from)) throw refused("The finish time must be after the start time");
        Multipart.Part signature = file(c, "signature");
        t.filled = fields;
        t.signature = signature.data;
        t.signatureFilename = signature.filename;
        t.time_from1 = from.format(State.TIME);
        t.time_to1 = to.format(State.TIME);
        if (fields.get("break_mins") != null) t.break_mins = Integer.parseInt(fields.get("break_mins"));
        if (fields.get("total_mins") != null) t.total_mins = Integer.parseInt(fields.get("total_mins"));
        t.hours = t.total_mins / 60;
        t.modified = State.now();
        return new JsonObject();
    }

    private static Fail refused(String message) {
        return new Fail(400, message).with("display_delete_popup", new com.google.gson.JsonPrimitive(true));
    }

    private JsonObject createShift(JsonObject b, Employee me) {
        long orgId = needLong(b, "organization_id"), locationId = needLong(b, "org_location_id"), subId = needLong(b, "org_sublocation_id"),
                userId = needLong(b, "org_user_id"), roleId = needLong(b, "tm_role_id");
        Organization o = find(state.organizations, x -> x.organization_id == orgId && x.company_id == me.company_id
                && x.employee_create_shifts, 400, "You cannot create shifts for this organisation");
        OrgLocation l = find(o.org_locations, x -> x.org_location_id == locationId, 400, "Unknown location");
        OrgSubLocation sub = find(l.org_sublocations, x -> x.org_sublocation_id == subId, 400, "Unknown sub-location");
        OrgUser u = find(o.org_users, x -> x.org_user_id == userId, 400, "Unknown organisation user");
        Role r = find(state.roles, x -> x.tm_role_id == roleId && x.company_id == me.company_id, 400, "Unknown role");
        Event e = new Event();
        e.tm_event_id = State.nextId(state.events, x -> x.tm_event_id);
        e.company_id = me.company_id;
        e.organization_id = o.organization_id;
        e.org_user_id = u.org_user_id;
        e.org_location_id = l.org_location_id;
        e.name = r.name + " at " + sub.name;
        e.date_from = e.date_to = LocalDate.parse(need(b, "date")).toString();
        e.week_ending = State.weekEnding(e.date_from);
        e.placement_count = 1;
        e.created = e.modified = State.now();
        e.created_by = me.tm_employee_id;
        Shift s = new Shift();
        s.tm_shift_id = State.nextId(state.shifts, x -> x.tm_shift_id);
        s.org_sublocation_id = sub.org_sublocation_id;
        s.tm_role_id = r.tm_role_id;
        s.time_from = LocalTime.parse(need(b, "time_from")).format(State.TIME);
        s.time_to = LocalTime.parse(need(b, "time_to")).format(State.TIME);
        state.events.add(e);
        state.shifts.add(state.completeShift(e, s));
        return eventJson(e, List.of(s), List.of());
    }

    private JsonObject eventJson(Event e, List<Shift> shifts, List<Timesheet> timesheets) {
        JsonObject o = gson.toJsonTree(e).getAsJsonObject();
        o.add("shifts", gson.toJsonTree(shifts));
        o.add("timesheets", gson.toJsonTree(timesheets));
        return o;
    }

    State.Company company(Employee me) {
        return find(state.companies, c -> c.company_id == me.company_id, 500, "The employee's company is missing");
    }

    private List<Event> events(Employee me) {
        List<Event> list = where(state.events, e -> e.company_id == me.company_id);
        list.sort(Comparator.comparing((Event e) -> e.date_from).thenComparingLong(e -> e.tm_event_id));
        return list;
    }

    private Event event(Employee me, long id) {
        return find(state.events, e -> e.tm_event_id == id && e.company_id == me.company_id, 404, "Unknown event");
    }

    private List<Timesheet> myTimesheets(Employee me, long eventId) {
        return where(state.timesheets, t -> t.tm_employee_id == me.tm_employee_id && t.tm_event_id == eventId);
    }

    private Timesheet myTimesheet(Employee me, long id) {
        return find(state.timesheets, t -> t.tm_timesheet_id == id && t.tm_employee_id == me.tm_employee_id, 404, "Unknown timesheet");
    }

    private List<Shift> shiftsOf(List<Timesheet> timesheets) {
        return where(state.shifts, s -> timesheets.stream().anyMatch(t -> t.tm_shift_id == s.tm_shift_id));
    }

    private Notification notification(Employee me, long id) {
        return find(state.notifications, n -> n.notification_id == id && n.tm_employee_id == me.tm_employee_id, 404, "Unknown notification");
    }

    private Compliance compliance(Employee me, long id) {
        return find(state.compliance, x -> x.co_compliance_id == id && x.tm_employee_id == me.tm_employee_id, 404, "Unknown compliance");
    }

    private OrgLocation location(long id) {
        for (Organization o : state.organizations) for (OrgLocation l : o.org_locations) if (l.org_location_id == id) return l;
        return null;
    }

    private List<OrgSubLocation> subLocations(Employee me) {
        List<OrgSubLocation> list = new ArrayList<>();
        for (Organization o : where(state.organizations, x -> x.company_id == me.company_id)) {
            for (OrgLocation l : o.org_locations) list.addAll(l.org_sublocations);
        }
        return list;
    }

    private String repeatPeriod(long requirementId) {
        for (JsonElement r : state.compliance_requirements) {
            if (r.getAsJsonObject().get("co_requirement_id").getAsLong() == requirementId) return str(r.getAsJsonObject(), "repeat_period");
        }
        return null;
    }

    /** The expiry after approval: "one_time" (or none) never expires; else "week", "N_weeks", "month", "N_months", "year", "N_years". */
    static String expiry(LocalDate from, String period) {
        if (period == null || period.equals("one_time")) return null;
        String[] p = period.split("_");
        int n = p.length == 2 ? Integer.parseInt(p[0]) : 1;
        String unit = p[p.length - 1];
        return (unit.startsWith("week") ? from.plusWeeks(n) : unit.startsWith("month") ? from.plusMonths(n) : from.plusYears(n)).toString();
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6_371_000 * Math.asin(Math.sqrt(a)));
    }

    private static Multipart.Part file(Call c, String name) {
        Multipart.Part part = c.parts().get(name);
        if (part == null || part.data.length == 0) throw new Fail(400, "The file part '" + name + "' is missing");
        return part;
    }

    /** List query values, whether repeated or comma-joined. */
    private static List<String> values(List<String> raw) {
        List<String> list = new ArrayList<>();
        for (String v : raw) for (String s : v.split(",")) if (!s.isBlank()) list.add(s.trim());
        return list;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Long lng(JsonObject o, String key) {
        String s = str(o, key);
        return s == null || s.isEmpty() ? null : Long.valueOf(s);
    }

    static String need(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) throw new Fail(400, key + " is required");
        return s;
    }

    static long needLong(JsonObject o, String key) {
        return Long.parseLong(need(o, key));
    }

    static <T> List<T> where(List<T> list, Predicate<T> p) {
        return new ArrayList<>(list.stream().filter(p).toList());
    }

    static <T> T find(List<T> list, Predicate<T> p, int code, String message) {
        return list.stream().filter(p).findFirst().orElseThrow(() -> new Fail(code, message));
    }
}
