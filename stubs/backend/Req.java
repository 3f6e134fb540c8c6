// Stand-in for the app's backend (the real REST server can't be had): one parsed request.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Req {
    String method;
    List<String> args = new ArrayList<>();
    final Map<String, String> q = new LinkedHashMap<>(), f = new LinkedHashMap<>(), fileNames = new HashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    JsonElement json;
    Backend.Student me;

    /** A body field, else a query parameter. */
    String p(String k) {
        String v = f.get(k);
        return v != null ? v : q.get(k);
    }

    String p(String k, String def) {
        String v = p(k);
        return v == null || v.isEmpty() ? def : v;
    }

    String need(String k) {
        String v = p(k);
        if (v == null || v.trim().isEmpty()) throw new Backend.Fail(400, "Missing parameter: " + k);
        return v.trim();
    }

    String arg(int i) {
        return args.get(i);
    }
}
