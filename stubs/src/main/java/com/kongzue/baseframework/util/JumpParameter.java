// Stand-in for kongzue BaseFramework's JumpParameter (com.kongzue.baseframework.util): values handed
// to the started activity in memory; the typed getters cast the stored value.
package com.kongzue.baseframework.util;

import java.util.HashMap;
import java.util.Map;

public class JumpParameter {
    private final Map<String, Object> values = new HashMap<>();

    public JumpParameter put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v == null ? "" : (String) v;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v == null ? defaultValue : (Integer) v;
    }

    public boolean getBoolean(String key) {
        Object v = values.get(key);
        return v != null && (Boolean) v;
    }
}
