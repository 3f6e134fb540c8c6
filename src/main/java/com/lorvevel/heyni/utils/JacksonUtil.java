/*
 * Wraps one ObjectMapper, built once with the singleton and reused by every call, for reading JSON
 * into a class or a generic type and for writing objects out as JSON. Each method catches
 * IOException and logs its message under the class-name tag.
 */
package com.lorvevel.heyni.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Shared Jackson mapper whose methods throw no checked exceptions: a failure is logged and gives
 * null. Unknown JSON properties are ignored.
 */
public class JacksonUtil {
    private static final String TAG = LogUtil.makeLogTag(JacksonUtil.class);
    private static final JacksonUtil INSTANCE = new JacksonUtil();

    /**
     * With FAIL_ON_UNKNOWN_PROPERTIES off, JSON may carry fields that the target class lacks.
     */
    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static JacksonUtil getInstance() {
        return INSTANCE;
    }

    public <T> T readValue(String json, Class<T> cls) {
        try {
            return mapper.readValue(json, cls);
        } catch (IOException e) {
            LogUtil.e(TAG, "readValue: " + e.getMessage());
            // A null result therefore comes from either unreadable JSON or a JSON null literal.
            return null;
        }
    }

    public <T> T readValue(String json, TypeReference<T> type) {
        try {
            // The TypeReference keeps generic arguments, e.g. the element type of a List, that a
            // Class alone would lose.
            return mapper.readValue(json, type);
        } catch (IOException e) {
            LogUtil.e(TAG, "readValue: " + e.getMessage());
            return null;
        }
    }

    public String writeValueAsString(Object value) {
        try {
            return mapper.writeValueAsString(value);
        } catch (IOException e) {
            LogUtil.e(TAG, "writeValueAsString: " + e.getMessage());
            // JsonProcessingException extends IOException, so serialization failures also end
            // here.
            return null;
        }
    }
}
