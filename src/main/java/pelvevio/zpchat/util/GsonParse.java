/*
 * Exposes one shared Gson instance through static fromJson and toJson overloads that forward to it
 * unchanged. The instance lives in the nested GsonHolder class, which the JVM initializes once on
 * the first call to create(), so the Gson is built lazily and thread-safely. The instance uses
 * Gson's default configuration.
 */
package pelvevio.zpchat.util;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gson解析
 */
public class GsonParse {

    private static Gson create() {
        return GsonHolder.gson;
    }


    public static <T> T fromJson(String data, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(data, classOfT);
    }

    /**
     * Pass a TypeToken type to parse generic targets such as a list of a model class.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }


    /**
     * Parses a JSON array into an ArrayList of classOfT. For example, two objects with Foo.class
     * yield an ArrayList holding two Foo. The caller's T must be a list type, or the assignment
     * fails with ClassCastException.
     */
    public static <T> T fromJson2(String data, Class<T> classOfT) {
        // The Type is built from classOfT at runtime, so elements come back as classOfT.
        // The returned list is cast to T unchecked.
        Type type = TypeToken.getParameterized(ArrayList.class, classOfT).getType();
        return create().fromJson(data, type);
    }


    public static <T> T fromJson(JsonReader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }


    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }


    /**
     * Serialization uses the object's runtime class; a null source gives the string "null".
     */
    public static String toJson(Object src) {
        return create().toJson(src);
    }


    /**
     * typeOfSrc makes Gson use a declared generic type instead of the runtime class.
     */
    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }


    /**
     * 使用单例模式
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();

    }
}
