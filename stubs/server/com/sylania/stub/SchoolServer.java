// A stand-in for the school's HTTP server, for tests and local runs. It keeps its data in memory,
// seeded from seed.json, and computes every answer from that data and from what earlier requests
// stored: there are no canned answers.
package com.sylania.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import jakarta.mail.BodyPart;
import jakarta.mail.MessagingException;
import jakarta.mail.internet.ContentDisposition;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;
import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class SchoolServer {
  // sent name, stored name; the first ten are whole numbers
  private static final String[] FIELDS = {"teacherId", "teacher_id", "stdId", "std_id", "classId", "class_id",
      "subjectId", "subject_id", "totalMarks", "total_marks", "passMarks", "pass_marks", "excellentMarks", "excellent_mark",
      "goodMarks", "good_marks", "averageMarks", "average_marks", "poorMarks", "poor_marks", "testDate", "test_date",
      "unitTitle", "unit_title", "description", "description", "start_time", "start_time", "end_time", "end_time"};

  /**
   * Every table lives here; handle reads and changes it only while holding this object's lock, and
   * data() hands out this same object.
   */
  private final JsonObject data;
  /**
   * Uploads land under uploads/<unit test id>/ inside this directory, and stored docs_path values
   * are relative to it.
   */
  private final Path uploadRoot;
  private final HttpServer server;

  /**
   * Loads the seed from the class path root, binds to the loopback address only and routes every
   * path under /api/ to handle; a port of 0 lets the system choose, which baseUrl then reports.
   */
  public SchoolServer(int port) throws IOException {
    try (InputStream in = SchoolServer.class.getResourceAsStream("/seed.json")) {
      if (in == null) throw new IOException("seed.json is not on the class path");
      data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
    uploadRoot = Files.createTempDirectory("school-server");
    server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    server.createContext("/api/", this::handle);
  }

  public void start() { server.start(); }
  /**
   * A delay of 0 stops at once without waiting for exchanges still in progress.
   */
  public void stop() { server.stop(0); }
  public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/"; }
  public JsonObject data() { return data; }
  /**
   * Takes a stored docs_path, such as uploads/3/plan.pdf, and gives the file saved for it.
   */
  public File uploadedFile(String docsPath) { return uploadRoot.resolve(docsPath).toFile(); }

  public static void main(String[] args) throws IOException {
    // The port comes from the first argument, else 8080; a non-numeric argument ends in
    // NumberFormatException.
    SchoolServer s = new SchoolServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    s.start();
    System.out.println(s.baseUrl());
  }

  // code 200 means a refusal in the JSON protocol; any other code is sent as plain text.
  @SuppressWarnings("serial")
  private static class Fail extends RuntimeException {
    final int code;

    Fail(int code, String message) { super(message); this.code = code; }
  }

  /**
   * For failures the app is meant to see: the client gets HTTP 200 with status 0 and this message.
   */
  private static Fail refuse(String message) { return new Fail(200, message); }

  private void handle(HttpExchange ex) throws IOException {
    try {
      URI uri = ex.getRequestURI();
      // The context prefix guarantees /api/ here, so only the endpoint name is left, e.g.
      // home_notices or report/student_report.
      String path = uri.getPath().substring("/api/".length());
      JsonObject q = query(uri.getRawQuery());
      // The body is read whole before taking the lock, so a slow upload does not hold it.
      byte[] body = ex.getRequestBody().readAllBytes();
      // One lock around each whole request keeps a write, such as saveUnitTest's checks and
      // insert, from interleaving with another request.
      synchronized (data) {
        if (path.startsWith("report/")) {
          send(ex, 200, "text/csv", report(path.substring("report/".length()), q));
        } else {
          send(ex, 200, "application/json", answer(path, q, body, ex.getRequestHeaders().getFirst("Content-Type")).toString());
        }
      }
    } catch (Fail f) {
      // Refusals keep HTTP 200 so the app reads status 0 and the message; other codes, such as 404
      // for an unknown endpoint or 400 for a bad report query, go out as plain text.
      if (f.code == 200) send(ex, 200, "application/json", obj("status", 0, "message", f.getMessage()).toString());
      else send(ex, f.code, "text/plain", f.getMessage());
    } catch (RuntimeException | IOException | MessagingException e) {
      // Anything else, such as a malformed multipart body or a non-numeric stored field, becomes a
      // 500 carrying the exception's text.
      send(ex, 500, "text/plain", String.valueOf(e));
    }
  }

  /**
   * Input comes from three places: home_notices, chat_list and send_message read a JSON body,
   * chat_users, class_subject and teacher_unit_tests read the query string, and the two unit test
   * endpoints read a multipart body whose boundary comes from type.
   */
  private JsonObject answer(String path, JsonObject q, byte[] body, String type) throws IOException, MessagingException {
    switch (path) {
      case "home_notices": return homeNotices(json(body));
      case "chat_list": return chatList(json(body));
      case "send_message": return sendMessage(json(body));
      case "chat_users": {
        int id = reqInt(q, "user_id", 200);
        // Every user except the one asking, so the caller never appears in their own list.
        return ok("Users", list(filter("users", u -> num(u, "user_id") != id), "user_id", "name", "type"));
      }
      case "standards": return ok("Standards", obj("standard_data", list(rows("standards"), "std_id", "std_name")));
      case "class_subject": {
        int std = reqInt(q, "std_id", 200);
        // An unknown standard is refused rather than answered with two empty lists.
        if (find("standards", "std_id", std) == null) throw refuse("Unknown standard");
        return ok("Classes and subjects", obj(
            "class_data", list(filter("classes", c -> num(c, "std_id") == std), "class_id", "class_name"),
            "subject_data", list(filter("subjects", s -> num(s, "std_id") == std), "subject_id", "subject_name")));
      }
      case "teacher_unit_tests": return unitTests(reqInt(q, "teacher_id", 200));
      case "add_unit_test": return saveUnitTest(false, type, body);
      case "edit_unit_test": return saveUnitTest(true, type, body);
      default: throw new Fail(404, "No such endpoint: " + path);
    }
  }

  private JsonObject homeNotices(JsonObject p) {
    String type = reqStr(p, "userType", 200);
    String when = reqStr(p, "dateTime", 200);
    // Keeps notices for the caller's type or for ALL dated no later than the first ten characters
    // of dateTime; dates compare as strings, so both must use the yyyy-MM-dd form, and a dateTime
    // shorter than ten characters ends in a 500.
    List<JsonObject> found = filter("notices", n -> (str(n, "type").equals(type) || str(n, "type").equals("ALL"))
        && str(n, "notice_date").compareTo(when.substring(0, 10)) <= 0);
    // reversed applies to the whole chain: newest date first, and on the same date the higher
    // notice_id first, so ids 4 and 7 come out as 7, 4.
    found.sort(Comparator.comparing((JsonObject n) -> str(n, "notice_date"))
        .thenComparingInt(n -> num(n, "notice_id")).reversed());
    return ok("Notices", list(found, "notice_id", "title", "description", "notice_date"));
  }

  private JsonObject chatList(JsonObject p) {
    int from = reqInt(p, "fromUserId", 200);
    int to = reqInt(p, "toUserId", 200);
    // Messages in both directions between the pair, oldest id first; neither user is checked to
    // exist, so unknown ids just give an empty list.
    List<JsonObject> found = filter("messages", m -> num(m, "from_user_id") == from && num(m, "to_user_id") == to
        || num(m, "from_user_id") == to && num(m, "to_user_id") == from);
    found.sort(Comparator.comparingInt(m -> num(m, "msg_id")));
    JsonArray out = new JsonArray();
    for (JsonObject m : found) {
      out.add(obj("msg_id", m.get("msg_id"), "msg_text", m.get("msg_text"),
          "tag", num(m, "from_user_id") == from ? "outgoing_msg" : "incoming_msg", "sent_at", m.get("sent_at")));
    }
    return ok("Messages", out);
  }

  private JsonObject sendMessage(JsonObject p) {
    int from = reqInt(p, "fromUserId", 200);
    int to = reqInt(p, "toUserId", 200);
    String text = reqStr(p, "msg", 200);
    // Both users must exist and the text must hold more than whitespace before anything is stored.
    if (find("users", "user_id", from) == null || find("users", "user_id", to) == null) throw refuse("Unknown user");
    if (text.trim().isEmpty()) throw refuse("The message is empty");
    // The id is one above the largest stored msg_id, so chatList's id order follows send order;
    // sent_at is the server's local time.
    table("messages").add(obj("msg_id", nextId("messages", "msg_id"), "from_user_id", from, "to_user_id", to,
        "msg_text", text, "sent_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
    return ok("Message sent", null);
  }

  private JsonObject unitTests(int teacher) {
    List<JsonObject> found = filter("unit_tests", u -> num(u, "teacher_id") == teacher);
    // Highest unit_test_id first, each row with its names filled in by named.
    found.sort(Comparator.comparingInt((JsonObject u) -> num(u, "unit_test_id")).reversed());
    JsonArray out = new JsonArray();
    for (JsonObject u : found) out.add(named(u));
    return ok("Unit tests", out);
  }

  private JsonObject named(JsonObject u) {
    // Works on a deep copy so the added names never reach the stored row; a missing standard,
    // class or subject gives an empty name.
    JsonObject o = u.deepCopy();
    o.addProperty("standard_name", name("standards", "std_id", num(u, "std_id"), "std_name"));
    o.addProperty("class_name", name("classes", "class_id", num(u, "class_id"), "class_name"));
    o.addProperty("subject_name", name("subjects", "subject_id", num(u, "subject_id"), "subject_name"));
    return o;
  }

  private JsonObject saveUnitTest(boolean edit, String type, byte[] body) throws IOException, MessagingException {
    // The data part carries the JSON fields and a doc part with a non-empty file name carries the
    // upload; other parts are ignored and a later matching part replaces an earlier one.
    MimeMultipart parts = new MimeMultipart(new ByteArrayDataSource(body, type));
    JsonObject p = null;
    BodyPart doc = null;
    for (int i = 0; i < parts.getCount(); i++) {
      BodyPart part = parts.getBodyPart(i);
      String[] cd = part.getHeader("Content-Disposition");
      String name = cd == null ? null : new ContentDisposition(cd[0]).getParameter("name");
      if ("data".equals(name)) p = json(part.getInputStream().readAllBytes());
      else if ("doc".equals(name) && part.getFileName() != null && !part.getFileName().isEmpty()) doc = part;
    }
    if (p == null) throw refuse("The data part is missing");
    // An edit must name an existing unit test, and stdId, classId and subjectId are required on
    // edit too.
    JsonObject stored = edit ? find("unit_tests", "unit_test_id", reqInt(p, "unitTestId", 200)) : null;
    if (edit && stored == null) throw refuse("No such unit test");
    int std = reqInt(p, "stdId", 200);
    JsonObject c = find("classes", "class_id", reqInt(p, "classId", 200));
    JsonObject s = find("subjects", "subject_id", reqInt(p, "subjectId", 200));
    if (find("standards", "std_id", std) == null) throw refuse("Unknown standard");
    // Class and subject must both belong to the given standard, so a class from another standard
    // is refused.
    if (c == null || num(c, "std_id") != std) throw refuse("Unknown class for this standard");
    if (s == null || num(s, "std_id") != std) throw refuse("Unknown subject for this standard");
    JsonObject u = new JsonObject();
    // Edits keep their id; new tests get one above the current maximum.
    int id = edit ? num(stored, "unit_test_id") : nextId("unit_tests", "unit_test_id");
    u.addProperty("unit_test_id", id);
    // Present fields are copied under their stored name, whole numbers through reqInt so 12 and "
    // 12 " both work; an absent field becomes 0 or an empty string when adding, and is left out
    // when editing so the merge below keeps the stored value.
    for (int i = 0; i < FIELDS.length; i += 2) {
      // Pairs up to i=18 (poorMarks) are whole numbers; from testDate at i=20 on, values stay
      // strings.
      boolean whole = i < 20;
      if (has(p, FIELDS[i])) {
        u.add(FIELDS[i + 1], whole ? new JsonPrimitive(reqInt(p, FIELDS[i], 200)) : new JsonPrimitive(reqStr(p, FIELDS[i], 200)));
      } else if (!edit) {
        u.add(FIELDS[i + 1], whole ? new JsonPrimitive(0) : new JsonPrimitive(""));
      }
    }
    // A new upload wins; otherwise an edit keeps docPath if sent, and an edit with neither gets an
    // empty docs_path, clearing an earlier document.
    if (doc != null) u.addProperty("docs_path", store(id, doc));
    else u.addProperty("docs_path", edit && has(p, "docPath") ? reqStr(p, "docPath", 200) : "");
    if (!edit) {
      table("unit_tests").add(u);
      return ok("Unit test added", new JsonPrimitive("Unit test added successfully"));
    }
    // stored is the live row inside the table, so overwriting its entries updates data in place;
    // keys absent from u keep their values.
    for (Map.Entry<String, JsonElement> e : u.entrySet()) stored.add(e.getKey(), e.getValue());
    return ok("Unit test updated", new JsonPrimitive("Unit test updated successfully"));
  }

  private String store(int id, BodyPart doc) throws IOException, MessagingException {
    // Keeps only the last segment of the client's file name, backslashes counting as separators,
    // so C:\docs\plan.pdf becomes plan.pdf; a second upload of that name for the same test
    // overwrites the first.
    String name = new File(doc.getFileName().replace('\\', '/')).getName();
    Path target = Files.createDirectories(uploadRoot.resolve("uploads/" + id)).resolve(name);
    Files.write(target, doc.getInputStream().readAllBytes());
    return "uploads/" + id + "/" + name;
  }

  /**
   * Each kind writes a header row, then one row per record; parameters are checked with code 400,
   * so a missing or non-numeric one gives a plain-text 400 rather than a JSON refusal.
   */
  private String report(String kind, JsonObject q) {
    StringBuilder csv = new StringBuilder();
    switch (kind) {
      case "exam_time_table":
        line(csv, "Date", "Start", "End", "Standard", "Class", "Subject", "Title");
        // All unit tests in table order, with no filter by teacher or date.
        for (JsonObject u : rows("unit_tests")) {
          JsonObject n = named(u);
          line(csv, str(n, "test_date"), str(n, "start_time"), str(n, "end_time"), str(n, "standard_name"),
              str(n, "class_name"), str(n, "subject_name"), str(n, "unit_title"));
        }
        break;
      case "student_report":
        line(csv, "Student ID", "Name", "Standard", "Class");
        for (JsonObject s : students(q)) {
          JsonObject n = named(s);
          line(csv, str(n, "student_id"), str(n, "name"), str(n, "standard_name"), str(n, "class_name"));
        }
        break;
      case "employee_report":
        line(csv, "Employee ID", "Name", "Type", "Designation");
        for (JsonObject e : employees(q)) line(csv, str(e, "emp_id"), str(e, "name"), str(e, "type"), str(e, "designation"));
        break;
      case "employee_attendance":
        attendance(csv, employees(q), "emp_id", "employee_attendance", month(q), "Employee ID");
        break;
      case "student_attendance":
        // Without date this gives month totals; with date, each student's status that day, the
        // first record if there are several, or - when there is none.
        if (!has(q, "date")) {
          attendance(csv, students(q), "student_id", "student_attendance", month(q), "Student ID");
          break;
        }
        line(csv, "Student ID", "Name", "Status");
        for (JsonObject s : students(q)) {
          List<JsonObject> that = filter("student_attendance",
              r -> num(r, "student_id") == num(s, "student_id") && str(r, "date").equals(str(q, "date")));
          line(csv, str(s, "student_id"), str(s, "name"), that.isEmpty() ? "-" : str(that.get(0), "status"));
        }
        break;
      case "fee_collection": {
        int std = reqInt(q, "std_id", 400);
        String status = reqStr(q, "fc_type", 400);
        line(csv, "Student ID", "Name", "Date", "Amount", "Status");
        // Fees with exactly the requested status whose student is in std_id; fees of unknown
        // students are skipped.
        for (JsonObject f : filter("fees", f -> str(f, "status").equals(status))) {
          JsonObject s = find("students", "student_id", num(f, "student_id"));
          if (s == null || num(s, "std_id") != std) continue;
          line(csv, str(s, "student_id"), str(s, "name"), str(f, "date"), str(f, "amount"), status);
        }
        break;
      }
      case "fee_summary": {
        String by = reqStr(q, "summary_type", 400);
        // Standard wise keys rows by standard name in table order and lists every standard even at
        // zero; any other summary_type keys by the date's first seven characters, year and month,
        // sorted by the TreeMap.
        boolean perStandard = by.equals("Standard wise");
        Map<String, BigDecimal[]> sums = perStandard ? new LinkedHashMap<>() : new TreeMap<>();
        for (JsonObject s : perStandard ? rows("standards") : List.<JsonObject>of()) sums.put(str(s, "std_name"), zeros());
        for (JsonObject f : rows("fees")) {
          // Column 0 sums Paid and column 1 Pending; other statuses are skipped, but the key is
          // worked out first, so in monthly mode a date shorter than seven characters still ends
          // in a 500.
          int col = List.of("Paid", "Pending").indexOf(str(f, "status"));
          JsonObject s = find("students", "student_id", num(f, "student_id"));
          String key = perStandard ? (s == null ? "" : str(named(s), "standard_name")) : str(f, "date").substring(0, 7);
          if (col < 0 || perStandard && !sums.containsKey(key)) continue;
          BigDecimal[] sum = sums.computeIfAbsent(key, k -> zeros());
          // BigDecimal keeps amounts exact: Paid 1500 and 250.50 under one key sum to 1750.50, and
          // toPlainString below prints it without an exponent.
          sum[col] = sum[col].add(f.get("amount").getAsBigDecimal());
        }
        line(csv, perStandard ? "Standard" : "Month", "Paid", "Pending");
        sums.forEach((k, sum) -> line(csv, k, sum[0].toPlainString(), sum[1].toPlainString()));
        break;
      }
      case "salary_report": {
        int month = reqInt(q, "month", 400);
        int year = reqInt(q, "year", 400);
        line(csv, "Employee ID", "Name", "Amount", "Paid On");
        // Salaries for exactly that month and year; the name is empty when the employee row is
        // missing.
        for (JsonObject s : filter("salaries", s -> num(s, "month") == month && num(s, "year") == year)) {
          line(csv, str(s, "emp_id"), name("employees", "emp_id", num(s, "emp_id"), "name"), str(s, "amount"), str(s, "paid_on"));
        }
        break;
      }
      default:
        throw new Fail(400, "Unknown report: " + kind);
    }
    return csv.toString();
  }

  /**
   * A fresh pair per key, since sums are added into the array in place and a shared one would
   * merge totals.
   */
  private static BigDecimal[] zeros() {
    return new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO};
  }

  private List<JsonObject> students(JsonObject q) {
    int std = reqInt(q, "std_id", 400);
    int cls = reqInt(q, "class_id", 400);
    // Only students matching both std_id and class_id are kept.
    return filter("students", s -> num(s, "std_id") == std && num(s, "class_id") == cls);
  }

  private List<JsonObject> employees(JsonObject q) {
    String type = reqStr(q, "employee_type", 400);
    return filter("employees", e -> str(e, "type").equals(type));
  }

  /**
   * Builds a prefix for date strings: month 3 of year 12 gives 0012-03-; there is no range check,
   * so month 13 matches no record and every count is 0.
   */
  private static String month(JsonObject q) {
    int month = reqInt(q, "month", 400);
    int year = reqInt(q, "year", 400);
    return String.format("%04d-%02d-", year, month);
  }

  /**
   * Counts each person's records in that month with status P as present and A as absent; any other
   * status counts in neither, and someone with no records gets 0 and 0.
   */
  private void attendance(StringBuilder csv, List<JsonObject> people, String key, String records, String month, String idColumn) {
    line(csv, idColumn, "Name", "Present", "Absent");
    for (JsonObject who : people) {
      List<JsonObject> mine = filter(records, r -> num(r, key) == num(who, key) && str(r, "date").startsWith(month));
      long present = mine.stream().filter(r -> str(r, "status").equals("P")).count();
      long absent = mine.stream().filter(r -> str(r, "status").equals("A")).count();
      line(csv, str(who, key), str(who, "name"), String.valueOf(present), String.valueOf(absent));
    }
  }

  private static void line(StringBuilder csv, String... cells) {
    // A cell holding a comma, quote, CR or LF is quoted with inner quotes doubled, so He said "hi"
    // becomes "He said ""hi"""; (?s) lets the match span line breaks.
    csv.append(Arrays.stream(cells).map(c -> c.matches("(?s).*[,\"\r\n].*") ? "\"" + c.replace("\"", "\"\"") + "\"" : c)
        .collect(Collectors.joining(","))).append('\n');
  }

  private JsonArray table(String name) {
    // A missing table is created and added to data, so the first insert into it is kept.
    if (!data.has(name)) data.add(name, new JsonArray());
    return data.getAsJsonArray(name);
  }

  /**
   * Returns the live row objects, not copies, so a caller that changes one changes data;
   * saveUnitTest's edit relies on this.
   */
  private List<JsonObject> filter(String name, Predicate<JsonObject> keep) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : table(name)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
    return out;
  }

  private static JsonArray list(List<JsonObject> rows, String... keys) {
    JsonArray out = new JsonArray();
    for (JsonObject r : rows) {
      JsonObject o = new JsonObject();
      // A key the row lacks comes out as JSON null.
      for (String k : keys) o.add(k, r.get(k));
      out.add(o);
    }
    return out;
  }

  private List<JsonObject> rows(String name) {
    return filter(name, r -> true);
  }

  private JsonObject find(String name, String key, int id) {
    // First match in table order, or null; a row without the key counts as id 0, so looking up 0
    // can match it.
    return filter(name, r -> num(r, key) == id).stream().findFirst().orElse(null);
  }

  private String name(String tableName, String key, int id, String field) {
    JsonObject r = find(tableName, key, id);
    return r == null ? "" : str(r, field);
  }

  private int nextId(String name, String key) {
    // One above the largest id, 1 for an empty table: ids 3 and 7 give 8.
    return rows(name).stream().mapToInt(r -> num(r, key)).max().orElse(0) + 1;
  }

  /**
   * Missing or null fields read as 0 and an empty string; a stored non-numeric value makes
   * getAsInt throw, which handle sends as a 500.
   */
  private static int num(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsInt() : 0; }
  private static String str(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsString() : ""; }
  private static boolean has(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull(); }

  private static int reqInt(JsonObject o, String k, int code) {
    try {
      // Accepts a JSON number or a numeric string with spaces around it; 12.5 or 12.0 fail with
      // the caller's code.
      return Integer.parseInt(reqStr(o, k, code).trim());
    } catch (NumberFormatException e) {
      throw new Fail(code, k + " must be a whole number");
    }
  }

  private static String reqStr(JsonObject o, String k, int code) {
    if (!has(o, k)) throw new Fail(code, k + " is required");
    return o.get(k).getAsString();
  }

  private static JsonObject json(byte[] body) {
    try {
      // An empty body parses to JSON null and an array is not an object; both throw here and
      // become a refusal.
      return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (JsonParseException | IllegalStateException e) {
      throw refuse("The body must be a JSON object");
    }
  }

  private static JsonObject query(String raw) {
    JsonObject q = new JsonObject();
    // Empty pairs from && are skipped, a key without = gets an empty value, a repeated key keeps
    // its last value, and + decodes to a space.
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      String[] kv = pair.split("=", 2);
      if (!pair.isEmpty()) q.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
          kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
    return q;
  }

  private static JsonObject ok(String message, JsonElement payload) {
    return payload == null ? obj("status", 1, "message", message) : obj("status", 1, "message", message, "data", payload);
  }

  private static JsonObject obj(Object... pairs) {
    JsonObject o = new JsonObject();
    // Takes alternating names and values: JSON elements go in as they are, numbers as JSON numbers
    // and anything else as its string form, so null becomes the text null.
    for (int i = 0; i < pairs.length; i += 2) {
      Object v = pairs[i + 1];
      o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v
          : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
    }
    return o;
  }

  private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
    // A length of -1 tells HttpServer there is no body; closing the stream completes the exchange.
    ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }
}
