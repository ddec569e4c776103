/* Small working replacement for the Firebase Realtime Database client: a local JSON file. */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Iterator;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * Makes a new instance through the class's empty constructor and fills it through the setter
     * of each of the node's keys (key "name" goes to setName); null when the node is missing.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject node = (JSONObject) value;
        try {
            T instance = valueType.getConstructor().newInstance();
            for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                for (Method method : valueType.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                        Object field = node.get(key);
                        method.invoke(instance, method.getParameterTypes()[0] == int.class
                                ? ((Number) field).intValue() : field);
                    }
                }
            }
            return instance;
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            throw new RuntimeException("Can't convert the node to " + valueType.getName(), e);
        }
    }
}
