// Part of the stand-in for the Firebase database (no such class in Firebase): the process-wide
// tree, the Gson mapping between objects and the tree, and the registered listeners.
//
// The tree is made of TreeMap<String, Object> branches (children in key order) and String, Long,
// Double or Boolean leaves; a branch is never empty and is never changed once built (a write
// copies the branches along its path), so snapshots can share it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

final class MemoryTree {

    private static final MemoryTree INSTANCE = new MemoryTree();
    private static final String KEY_CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";

    static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            if (field.getAnnotation(Exclude.class) != null) {
                return true;
            }
            for (Method method : field.getDeclaringClass().getDeclaredMethods()) {
                String name = method.getName();
                if (method.getParameterTypes().length == 0
                        && method.isAnnotationPresent(Exclude.class)
                        && (name.equalsIgnoreCase("get" + field.getName())
                        || name.equalsIgnoreCase("is" + field.getName()))) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    }).create();

    private final List<Registration<?>> registrations = new ArrayList<>();
    private final Random random = new Random();
    private Object root;
    private long lastPushTime;
    private int pushCounter;

    private MemoryTree() {
    }

    static MemoryTree get() {
        return INSTANCE;
    }

    // ---- writing -------------------------------------------------------------------------

    Task<Void> write(List<String> path, Object value) {
        // A Map goes by its interface, so that an anonymous subclass is not skipped by Gson.
        Object node = value == null ? null
                : toNode(GSON.toJsonTree(value, value instanceof Map ? Map.class : value.getClass()));
        List<Registration<?>> affected;
        synchronized (this) {
            root = put(root, path, 0, node);
            affected = new ArrayList<>(registrations);
        }
        for (Registration<?> registration : affected) {
            registration.treeChanged();
        }
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        post(new Runnable() {
            @Override
            public void run() {
                source.setResult(null);
            }
        });
        return source.getTask();
    }

    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> branch = new TreeMap<>();
        if (node instanceof Map) {
            branch.putAll(asMap(node));
        }
        String key = path.get(index);
        Object child = put(branch.get(key), path, index + 1, value);
        if (child == null) {
            branch.remove(key);
        } else {
            branch.put(key, child);
        }
        return branch.isEmpty() ? null : branch;
    }

    /** 20 characters: the time (9), a counter within the same millisecond (4), random (7). */
    synchronized String newPushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
        lastPushTime = now;
        StringBuilder key = new StringBuilder();
        key.append(pad(Long.toString(now, 36), 9));
        key.append(pad(Integer.toString(pushCounter, 36), 4));
        for (int i = 0; i < 7; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    private static String pad(String digits, int width) {
        StringBuilder padded = new StringBuilder();
        for (int i = digits.length(); i < width; i++) {
            padded.append('0');
        }
        return padded.append(digits).toString();
    }

    // ---- reading -------------------------------------------------------------------------

    /** The value a query sees now: the node at its path, or the matching children in order. */
    synchronized Object read(Query query) {
        Object node = root;
        for (String key : query.path) {
            node = node instanceof Map ? asMap(node).get(key) : null;
        }
        if (query.orderByChild == null && !query.filtered) {
            return node;
        }
        if (!(node instanceof Map)) {
            return null;
        }
        final Map<String, Object> children = asMap(node);
        final List<String> childPath = split(query.orderByChild);
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, Object> child : children.entrySet()) {
            Object value = at(child.getValue(), childPath);
            if (!query.filtered || (query.equalTo == null ? value == null
                    : value != null && !(value instanceof Map)
                    && query.equalTo.equals(String.valueOf(value)))) {
                keys.add(child.getKey());
            }
        }
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int order = compareValues(at(children.get(a), childPath),
                        at(children.get(b), childPath));
                // Ties fall back to plain string order of the keys, as do branch children held in
                // TreeMaps, so key "10" sorts before "9". Firebase instead puts keys that read as
                // integers first, in numeric order.
                return order != 0 ? order : a.compareTo(b);
            }
        });
        if (keys.isEmpty()) {
            return null;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (String key : keys) {
            result.put(key, children.get(key));
        }
        return result;
    }

    private static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        if (path != null) {
            for (String part : path.split("/")) {
                if (!part.isEmpty()) {
                    parts.add(part);
                }
            }
        }
        return parts;
    }

    private static Object at(Object node, List<String> path) {
        if (path.isEmpty()) {
            return null;
        }
        for (String key : path) {
            node = node instanceof Map ? asMap(node).get(key) : null;
        }
        return node;
    }

    /** Absent first, then false, true, numbers, strings, branches. */
    private static int compareValues(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return rankA < rankB ? -1 : 1;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        return value instanceof String ? 4 : 5;
    }

    // ---- mapping between objects and the tree --------------------------------------------

    static Object toNode(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isString()) {
                return primitive.getAsString();
            }
            BigDecimal number = primitive.getAsBigDecimal();
            try {
                return number.longValueExact();
            } catch (ArithmeticException notWhole) {
                return number.doubleValue();
            }
        }
        TreeMap<String, Object> branch = new TreeMap<>();
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                Object child = toNode(array.get(i));
                if (child != null) {
                    branch.put(String.valueOf(i), child);
                }
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                Object child = toNode(entry.getValue());
                if (child != null) {
                    branch.put(entry.getKey(), child);
                }
            }
        }
        return branch.isEmpty() ? null : branch;
    }

    static <T> T fromNode(Object node, Class<T> type) {
        return node == null ? null : GSON.fromJson(toJson(node), type);
    }

    /** A branch whose keys are mostly the numbers 0..n reads back as an array, as in Firebase. */
    private static JsonElement toJson(Object node) {
        if (node instanceof Map) {
            Map<String, Object> branch = asMap(node);
            int max = -1;
            for (String key : branch.keySet()) {
                int index = arrayIndex(key);
                max = Math.max(max, index);
                if (index < 0) {
                    max = Integer.MAX_VALUE;
                    break;
                }
            }
            if (max < 2 * branch.size()) {
                JsonArray array = new JsonArray();
                for (int i = 0; i <= max; i++) {
                    Object child = branch.get(String.valueOf(i));
                    array.add(child == null ? JsonNull.INSTANCE : toJson(child));
                }
                return array;
            }
            JsonObject object = new JsonObject();
            for (Map.Entry<String, Object> child : branch.entrySet()) {
                object.add(child.getKey(), toJson(child.getValue()));
            }
            return object;
        }
        if (node instanceof Boolean) {
            return new JsonPrimitive((Boolean) node);
        }
        if (node instanceof Number) {
            return new JsonPrimitive((Number) node);
        }
        return new JsonPrimitive((String) node);
    }

    private static int arrayIndex(String key) {
        if (key.isEmpty() || key.length() > 9 || (key.length() > 1 && key.charAt(0) == '0')) {
            return -1;
        }
        for (int i = 0; i < key.length(); i++) {
            if (key.charAt(i) < '0' || key.charAt(i) > '9') {
                return -1;
            }
        }
        return Integer.parseInt(key);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    // ---- listeners -----------------------------------------------------------------------

    void addSingleValueListener(Query query, final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(keyOf(query), read(query));
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    void addValueListener(Query query, ValueEventListener listener) {
        register(new ValueRegistration(query, listener));
    }

    void addChildListener(Query query, ChildEventListener listener) {
        register(new ChildRegistration(query, listener));
    }

    private void register(Registration<?> registration) {
        synchronized (this) {
            registrations.add(registration);
        }
        registration.treeChanged();
    }

    /** Drops the listener's registrations; what they had already posted is still delivered. */
    void removeListener(Object listener) {
        synchronized (this) {
            for (Iterator<Registration<?>> it = registrations.iterator(); it.hasNext(); ) {
                if (it.next().listener == listener) {
                    it.remove();
                }
            }
        }
    }

    private static String keyOf(Query query) {
        return query.path.isEmpty() ? null : query.path.get(query.path.size() - 1);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A listener with what it was last told, so that a write tells it only what changed. */
    private abstract class Registration<L> {
        final Query query;
        final L listener;

        Registration(Query query, L listener) {
            this.query = query;
            this.listener = listener;
        }

        abstract void treeChanged();
    }

    private final class ValueRegistration extends Registration<ValueEventListener> {
        private boolean told;
        private Object last;

        ValueRegistration(Query query, ValueEventListener listener) {
            super(query, listener);
        }

        @Override
        synchronized void treeChanged() {
            Object now = read(query);
            if (told && (now == null ? last == null : now.equals(last))) {
                return;
            }
            told = true;
            last = now;
            final DataSnapshot snapshot = new DataSnapshot(keyOf(query), now);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            });
        }
    }

    private final class ChildRegistration extends Registration<ChildEventListener> {
        private Map<String, Object> last = Collections.emptyMap();

        ChildRegistration(Query query, ChildEventListener listener) {
            super(query, listener);
        }

        @Override
        synchronized void treeChanged() {
            Object node = read(query);
            Map<String, Object> now = node instanceof Map
                    ? asMap(node) : Collections.<String, Object>emptyMap();
            for (Map.Entry<String, Object> old : last.entrySet()) {
                if (!now.containsKey(old.getKey())) {
                    final DataSnapshot removed = new DataSnapshot(old.getKey(), old.getValue());
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onChildRemoved(removed);
                        }
                    });
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> child : now.entrySet()) {
                final String previousKey = previous;
                final DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                if (!last.containsKey(child.getKey())) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onChildAdded(snapshot, previousKey);
                        }
                    });
                } else if (!child.getValue().equals(last.get(child.getKey()))) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onChildChanged(snapshot, previousKey);
                        }
                    });
                }
                previous = child.getKey();
            }
            last = now;
        }
    }
}
