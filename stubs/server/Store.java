// Part of the backend stand-in (see IceServer): the server's data, seeded from one JSON file and changed by what
// the app sends. Collections are JSON arrays of objects, each with a string "id".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {
    private static final Pattern DATE = Pattern.compile("(?<![0-9])[0-9]{4}-[0-9]{2}-[0-9]{2}(?![0-9])");
    private final File seed;
    private JsonObject data;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1000;

    Store(File seed) throws IOException {
        this.seed = seed;
        reset();
    }

    public static Store load(File seed) throws IOException {
        return new Store(seed);
    }

    /**
     * Back to the seed's data, as at the server's start. The seed was written on its settings' seedDate; its dates
     * move on by whole weeks to today, so what was upcoming then is upcoming now, on the same weekdays.
     */
    public synchronized void reset() throws IOException {
        String text = IceServer.readFile(seed);
        String seedDate = str(new JsonParser().parse(text).getAsJsonObject().getAsJsonObject("settings"), "seedDate");
        long weeks = seedDate.isEmpty() ? 0 : ChronoUnit.DAYS.between(LocalDate.parse(seedDate), LocalDate.now()) / 7;
        if (weeks != 0) {
            Matcher date = DATE.matcher(text);
            StringBuffer moved = new StringBuffer();
            while (date.find()) {
                date.appendReplacement(moved, LocalDate.parse(date.group()).plusWeeks(weeks).toString());
            }
            text = date.appendTail(moved).toString();
        }
        data = new JsonParser().parse(text).getAsJsonObject();
        uploads.clear();
    }

    /** A collection by name; created empty when the seed has none. */
    public synchronized JsonArray all(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public synchronized List<JsonObject> find(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(name)) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public synchronized JsonObject first(String name, Predicate<JsonObject> test) {
        List<JsonObject> found = find(name, test);
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject byId(String name, String id) {
        return first(name, o -> id != null && id.equals(str(o, "id")));
    }

    /** Adds an object to a collection, giving it a new id when it has none. */
    public synchronized JsonObject add(String name, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", newId());
        all(name).add(o);
        return o;
    }

    public synchronized boolean remove(String name, JsonObject o) {
        return all(name).remove(o);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A setting of the seed's "settings" object, such as the newest app version. */
    public synchronized String setting(String name) {
        return str(data.getAsJsonObject("settings"), name);
    }

    /** Changes a setting, as the operators do when they publish a new app version. */
    public synchronized void putSetting(String name, String value) {
        data.getAsJsonObject("settings").addProperty(name, value);
    }

    public JsonObject memberByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return first("members", m -> token.equals(str(m, "token")));
    }

    /** A file the server serves as it is: H5 pages and media from the seed's "files", or an upload. */
    public synchronized byte[] file(String path) {
        if (uploads.containsKey(path)) return uploads.get(path);
        JsonObject files = data.getAsJsonObject("files");
        return files != null && files.has(path) ? str(files, path).getBytes(StandardCharsets.UTF_8) : null;
    }

    public synchronized String upload(String name, byte[] content) {
        String path = "fileapi/files/" + newId() + "-" + name;
        uploads.put(path, content);
        return path;
    }

    public static String str(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) return "";
        JsonElement e = o.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
