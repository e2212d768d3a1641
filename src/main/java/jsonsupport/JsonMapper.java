// Hands on to com.google.gson.Gson.
package jsonsupport;

import com.google.gson.Gson;

public final class JsonMapper {
    private final Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
