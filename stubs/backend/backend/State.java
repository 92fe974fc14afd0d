// Stand-in for the app's REST backend: the in-memory state of the stand-in server, loaded from the seed
// file (stubs/backend/seed.json). Field names are the JSON keys of the API; transient fields are what
// reached the server (signatures, attachments, tokens) and are never sent back.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.ToLongFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class State {
    public static class Company {
        public long company_id;
        public String company = "", company_logo_url = "", phone, length_units = "metric";
        public double map_lat, map_lng;
        public JsonElement employee_availability_statuses;
        public boolean employee_introduction, ste_pay_rate_in_app, app_shift_code_display, app_org_sublocation_display;
    }

    public static class Employee {
        public long tm_employee_id, company_id;
        public String username, password, entity = "tm_employee", title = "", forename = "", surname = "", email = "", image_url = "";
        public double map_lat, map_lng;
        public int travel_distance;
        public boolean location_readonly, require_edit_location, compliance_module, employee_allow_reduced_break, employee_favourite_sublocations;
        public transient String fcmToken, introSignatureFilename;
        public transient byte[] introSignature;
        public transient boolean introTermsApproved, introFinished;
    }

    public static class Organization {
        public long organization_id, company_id = 1;
        public String name = "", website, timesheet_style = "default", phone_number, timesheet_rules;
        public Integer time_round, mileage_paid;
        public JsonElement min_break_mins;
        public int fixed_break_times;
        public boolean employee_create_shifts;
        public List<OrgLocation> org_locations = new ArrayList<>();
        public List<OrgUser> org_users = new ArrayList<>();
    }

    public static class OrgLocation {
        public long org_location_id, organization_id;
        public String name = "", street_name = "", town = "", post_code = "", country = "", county, location_type;
        public Double map_lat, map_lng;
        public JsonElement min_break_mins;
        public List<OrgSubLocation> org_sublocations = new ArrayList<>();
    }

    public static class OrgSubLocation {
        public long org_sublocation_id, org_location_id, organization_id, company_id;
        public String name = "", sublocation_cost_code = "", sublocation_code = "";
        public JsonElement min_break_mins;
    }

    public static class OrgUser {
        public long org_user_id, organization_id, company_id;
        public String forename = "", surname = "", email = "", org_user_type = "", position = "";
        public int is_active = 1;
    }

    public static class Role {
        public long tm_role_id, company_id = 1;
        public String name = "";
        public int is_active = 1;
        public List<String> positions = new ArrayList<>();
        public JsonElement min_breaks = new JsonArray();
    }

    public static class Event {
        public long tm_event_id, company_id = 1, organization_id, org_user_id, org_location_id;
        public String name = "", date_from, date_to, week_ending, notes = "", event_status = "active", created, modified;
        public int placement_count;
        public Long created_by;
    }

    public static class Shift {
        public long tm_shift_id, company_id, organization_id, tm_event_id, org_sublocation_id, location_global_id, tm_role_id;
        public String tm_role_name, shift_code, date_from, time_from, time_to, keywords, notes = "", availability_substatus_handle, pay_rate;
        public int placement_count = 1;
        public long group_leader_id, group_driver_id;
        public Long tm_availability_type_id;
    }

    public static class Timesheet {
        public long tm_timesheet_id, company_id, organization_id, tm_event_id, tm_shift_id, org_sublocation_id, tm_long_term_id,
                tm_employee_id, tm_timesheets_summary_id, tm_role_id;
        public int hours, dayofweek, break_mins, mileage, taxi_auth, total_mins, overtime_mins, hols_mins, travel_mins,
                company_approval, org_approval, is_bank_holiday;
        public String timesheet_date = "", time_from1 = "", time_to1 = "", time_from2 = "", time_to2 = "", created = "", modified = "",
                timesheet_status = "", hour_rate = "0.00", billing_rate = "0.00", holiday_status = "", bank_holiday_rate = "0.00",
                shift_type = "", comment = "";
        /** The text fields of the filled-timesheet upload; null until filled. */
        public transient Map<String, String> filled;
        public transient byte[] signature;
        public transient String signatureFilename;
    }

    public static class Availability {
        public long tm_employee_availability_id, company_id = 1, tm_employee_id;
        public String date_from, date_to, availability, substatus = "", notes = "", created = "", modified = "";
    }

    public static class Notification {
        public long notification_id, tm_employee_id, company_id = 1, user_from_id;
        public String notification_status = "unseen", notification_type = "info", handle = "", name = "", desc_short = "", desc_long,
                created = "", modified = "";
        public JsonElement buttons, add_info;
        public transient boolean received;
    }

    public static class Page {
        public long id;
        public String name = "", modified = "", description_text = "";
        public int promote;
    }

    public static class Favourite {
        public long tm_employee_favourite_id, company_id, tm_employee_id, organization_id, org_location_id, org_sublocation_id;
    }

    public static class Compliance {
        public long co_compliance_id, co_requirement_id, tm_employee_id;
        public int is_active = 1, is_approved;
        public String compliance_period = "", expiry_date, active_date;
        public JsonElement buttons;
        public transient List<Multipart.Part> attachments = new ArrayList<>();
    }

    public List<Company> companies;
    public List<Employee> employees;
    public List<Organization> organizations;
    public List<Role> roles;
    public List<Event> events = new ArrayList<>();
    public List<Shift> shifts = new ArrayList<>();
    public List<Timesheet> timesheets = new ArrayList<>();
    public List<Availability> availability;
    public List<Notification> notifications;
    public List<Page> api_pages;
    public List<Favourite> favourites;
    public List<Compliance> compliance;
    public JsonArray app_versions, compliance_requirements, employee_introduction;

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final Pattern RELATIVE_DATE = Pattern.compile("@(m?)([+-]?\\d+)(.*)");

    static String now() { return LocalDateTime.now().format(DATE_TIME); }

    static <T> long nextId(List<T> list, ToLongFunction<T> id) {
        return list.stream().mapToLong(id).max().orElse(0) + 1;
    }

    /** Reads the seed; a string "@N" becomes the date today+N days, "@mN" day N of this month (the rest is kept). */
    static State load(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        resolveDates(root, LocalDate.now());
        Gson gson = new Gson();
        State s = new State();
        s.companies = list(gson, root, "companies", Company.class);
        s.employees = list(gson, root, "employees", Employee.class);
        s.organizations = list(gson, root, "organizations", Organization.class);
        s.roles = list(gson, root, "roles", Role.class);
        s.availability = list(gson, root, "availability", Availability.class);
        s.notifications = list(gson, root, "notifications", Notification.class);
        s.api_pages = list(gson, root, "api_pages", Page.class);
        s.favourites = list(gson, root, "favourites", Favourite.class);
        s.compliance = list(gson, root, "compliance", Compliance.class);
        s.app_versions = root.getAsJsonArray("app_versions");
        s.compliance_requirements = root.getAsJsonArray("compliance_requirements");
        s.employee_introduction = root.getAsJsonArray("employee_introduction");
        for (Organization o : s.organizations) {
            for (OrgUser u : o.org_users) { u.organization_id = o.organization_id; u.company_id = o.company_id; }
            for (OrgLocation l : o.org_locations) {
                l.organization_id = o.organization_id;
                for (OrgSubLocation sub : l.org_sublocations) {
                    sub.org_location_id = l.org_location_id; sub.organization_id = o.organization_id; sub.company_id = o.company_id;
                }
            }
        }
        // Events carry their shifts, and shifts their timesheets; the state keeps them as flat lists.
        for (JsonElement ev : root.getAsJsonArray("events")) {
            JsonArray shifts = ev.getAsJsonObject().remove("shifts").getAsJsonArray();
            Event e = gson.fromJson(ev, Event.class);
            if (e.date_to == null) e.date_to = e.date_from;
            e.week_ending = weekEnding(e.date_from);
            e.created = e.modified = now();
            e.placement_count = shifts.size();
            s.events.add(e);
            for (JsonElement sh : shifts) {
                JsonElement ts = sh.getAsJsonObject().remove("timesheets");
                Shift shift = s.completeShift(e, gson.fromJson(sh, Shift.class));
                s.shifts.add(shift);
                if (ts == null) continue;
                for (JsonElement t : ts.getAsJsonArray()) {
                    JsonObject o = t.getAsJsonObject();
                    Timesheet timesheet = s.newTimesheet(shift, o.get("tm_employee_id").getAsLong(), o.get("timesheet_status").getAsString());
                    timesheet.tm_timesheet_id = o.get("tm_timesheet_id").getAsLong();
                }
            }
        }
        return s;
    }

    private static <T> List<T> list(Gson gson, JsonObject root, String key, Class<T> type) {
        List<T> list = gson.fromJson(root.get(key), TypeToken.getParameterized(ArrayList.class, type).getType());
        return list == null ? new ArrayList<>() : list;
    }

    private static void resolveDates(JsonElement e, LocalDate today) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonPrimitive p = resolved(a.get(i), today);
                if (p != null) a.set(i, p); else resolveDates(a.get(i), today);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonPrimitive p = resolved(entry.getValue(), today);
                if (p != null) entry.setValue(p); else resolveDates(entry.getValue(), today);
            }
        }
    }

    private static JsonPrimitive resolved(JsonElement e, LocalDate today) {
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return null;
        Matcher m = RELATIVE_DATE.matcher(e.getAsString());
        if (!m.matches()) return null;
        int n = Integer.parseInt(m.group(2));
        LocalDate date = m.group(1).isEmpty() ? today.plusDays(n) : today.withDayOfMonth(1).plusDays(n - 1);
        return new JsonPrimitive(date + m.group(3));
    }

    static String weekEnding(String date) {
        return LocalDate.parse(date).with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)).toString();
    }

    /** Fills in what a shift takes from its event and role. */
    Shift completeShift(Event e, Shift s) {
        s.tm_event_id = e.tm_event_id;
        s.company_id = e.company_id;
        s.organization_id = e.organization_id;
        s.location_global_id = e.org_location_id;
        if (s.date_from == null) s.date_from = e.date_from;
        roles.stream().filter(r -> r.tm_role_id == s.tm_role_id).findFirst().ifPresent(r -> s.tm_role_name = r.name);
        return s;
    }

    /** Adds a timesheet of the employee on the shift, with the given status. */
    Timesheet newTimesheet(Shift s, long employeeId, String status) {
        Timesheet t = new Timesheet();
        t.tm_timesheet_id = nextId(timesheets, x -> x.tm_timesheet_id);
        t.company_id = s.company_id;
        t.organization_id = s.organization_id;
        t.tm_event_id = s.tm_event_id;
        t.tm_shift_id = s.tm_shift_id;
        t.org_sublocation_id = s.org_sublocation_id;
        t.tm_employee_id = employeeId;
        t.tm_role_id = s.tm_role_id;
        t.timesheet_date = s.date_from;
        t.dayofweek = LocalDate.parse(s.date_from).getDayOfWeek().getValue();
        t.time_from1 = s.time_from;
        t.time_to1 = s.time_to;
        long mins = java.time.Duration.between(LocalTime.parse(s.time_from), LocalTime.parse(s.time_to)).toMinutes();
        t.total_mins = (int) (mins < 0 ? mins + 24 * 60 : mins);
        t.hours = t.total_mins / 60;
        t.timesheet_status = status;
        t.created = t.modified = now();
        timesheets.add(t);
        return t;
    }
}
