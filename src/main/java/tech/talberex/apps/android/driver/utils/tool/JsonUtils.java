/*
 * Converts between JSON text and Java objects through one Jackson ObjectMapper, held by a lazily
 * created singleton. Each method reports failures to ErrorUtils and returns a fallback instead of
 * throwing. The two readers return null, and toJson returns an empty string.
 */
package tech.talberex.apps.android.driver.utils.tool;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

public class JsonUtils {

    private ObjectMapper mMapper = new ObjectMapper();

    /**
     * Holder idiom: INSTANCE is built when get() first touches this class.
     */
    private static class SingletonHolder {
        private static final JsonUtils INSTANCE = new JsonUtils();
    }

    public static synchronized JsonUtils get() {
        return SingletonHolder.INSTANCE;
    }

    public <T> T toObject(String json, Class<T> mClass) {
        // Stays null for null or empty input and for unparsable JSON.
        T t = null;
        if(!TextUtils.isEmpty(json)) {
            try {
                t = mMapper.readValue(json, mClass);
            } catch (IOException e) {
                ErrorUtils.handleException(e);
            }
        }
        return t;
    }

    public <T> List<T> toObjectList(String json, Class<T> cls) {
        List<T> entityList = null;
        if(TextUtils.isEmpty(json))
            return entityList;
        try {
            // The collection type makes the elements instances of cls; with plain List.class
            // Jackson would produce maps.
            entityList = mMapper.readValue(json, mMapper.getTypeFactory().constructCollectionType(List.class, cls));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorUtils.handleException(e);
        }
        return entityList;
    }

    public String toJson(Object object) {
        String json = "";
        try {
            json = mMapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            ErrorUtils.handleException(e);
        }
        return json;
    }

}
