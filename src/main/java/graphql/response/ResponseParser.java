/*
 * Turns a streamed GraphQL response into a p_2 result for one operation. parse walks the top-level
 * object member by member. It hands the data object to the adapters, converts each error object
 * with parseError and keeps extensions as a map. A builder is then filled from these pieces. The
 * variables object is used at both ends of a parse: k runs with the operation before reading, and
 * h supplies a builder value afterwards.
 */
package graphql.response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.hashing.g_2;
import app.hashing.m_2;
import app.hashing.p_2;
import app.hashing.s_2;

import qq.h_2;

import s2.k_2;

import t2.f_2;

import w2.c_2;

public final class ResponseParser<D extends m_2.a_2, W> {
    public final k_2 adapters;
    public final m_2<D, W, ?> operation;
    public final s_2 resolver;
    public final c_2<Map<String, Object>> variables;

    public ResponseParser(m_2<D, W, ?> operation, k_2 adapters, s_2 resolver, c_2<Map<String, Object>> variables) {
        this.operation = operation;
        this.adapters = adapters;
        this.resolver = resolver;
        this.variables = variables;
    }

    /**
     * Builds one error entry from a raw map: the message becomes the text, each locations item
     * becomes a line and column pair, and every other non-null entry goes into the extra map.
     */
    public static g_2 parseError(Map<String, Object> errorMap) {
        String message = "";
        ArrayList<g_2.a_2> arrayList = new ArrayList<>();
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, Object> entry : errorMap.entrySet()) {
            if ("message".equals(entry.getKey())) {
                Object value = entry.getValue();
                if (value == null) {
                    // A null message resets the message to empty.
                    message = "";
                } else {
                    message = value.toString();
                }
            } else {
                if ("locations".equals(entry.getKey())) {
                    List list = (List) entry.getValue();
                    if (list != null) {
                        for (Map map : (List<Map>) list) {
                            // A location missing its line or column keeps -1 for it, and a null
                            // location entry still adds a pair of -1 and -1.
                            long line = -1;
                            long column = -1;
                            if (map != null) {
                                for (Map.Entry location : (Set<Map.Entry>) map.entrySet()) {
                                    if ("line".equals(location.getKey())) {
                                        // Line and column accept any Number and are narrowed to
                                        // long; a value that is not a number throws
                                        // ClassCastException.
                                        line = ((Number) location.getValue()).longValue();
                                    } else if ("column".equals(location.getKey())) {
                                        column = ((Number) location.getValue()).longValue();
                                    }
                                }
                            }
                            arrayList.add(new g_2.a_2(line, column));
                        }
                    }
                } else if (entry.getValue() != null) {
                    // Other keys whose values are null are dropped rather than stored.
                    hashMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return new g_2(message, arrayList, hashMap);
    }

    // Reads the "data", "errors" and "extensions" members of a response body; other members are skipped.
    public p_2<W> parse(h_2 source) throws IOException {
        // Comparing against this null token decides whether a null is consumed through M0 instead
        // of a nested object being read. The check runs before each of the three members and
        // before each error entry.
        t2.c_2.a_2 nullToken = t2.c_2.a_2.NULL;
        // k is called with the operation before any reading, so it has already run even if parsing
        // then fails.
        this.variables.k(this.operation);
        t2.a_2 jsonReader = null;
        p_2<W> response;
        try {
            jsonReader = new t2.a_2(source);
            jsonReader.Y();
            f_2 responseReader = new f_2(jsonReader);
            Map map = null;
            m_2.a_2 data = null;
            List list = null;
            while (responseReader.a.hasNext()) {
                String name = responseReader.a.A0();
                if ("data".equals(name)) {
                    Object value;
                    // A null data member leaves data as whatever M0 returns; otherwise the nested
                    // object's fields are read into a map and converted by the adapters through a
                    // reader over the operation's f result.
                    if (responseReader.a.f() == nullToken) {
                        value = responseReader.a.M0();
                    } else {
                        responseReader.a.Y();
                        Map fields = responseReader.i();
                        g3.a_2 reader = new g3.a_2<>(this.operation.f(), fields, new e3.a_2(null), this.resolver, this.variables);
                        value = this.adapters.a(reader);
                        responseReader.a.J0();
                    }
                    data = (m_2.a_2) value;
                } else if ("errors".equals(name)) {
                    if (responseReader.a.f() == nullToken) {
                        list = (List) responseReader.a.M0();
                    } else {
                        // Each element of the errors array is either a null, kept as M0 returns
                        // it, or an object converted by parseError, and the list keeps the array's
                        // order.
                        responseReader.a.w0();
                        list = new ArrayList();
                        while (responseReader.a.hasNext()) {
                            Object error;
                            if (responseReader.a.f() == nullToken) {
                                error = responseReader.a.M0();
                            } else {
                                responseReader.a.Y();
                                error = parseError(responseReader.i());
                                responseReader.a.J0();
                            }
                            list.add((g_2) error);
                        }
                        responseReader.a.q0();
                    }
                } else if ("extensions".equals(name)) {
                    Object value;
                    if (responseReader.a.f() == nullToken) {
                        value = responseReader.a.M0();
                    } else {
                        responseReader.a.Y();
                        value = responseReader.i();
                        responseReader.a.J0();
                    }
                    map = (Map) value;
                } else {
                    // Any other member name goes to B, and the loop moves on to the next name.
                    responseReader.a.B();
                }
            }
            jsonReader.J0();
            p_2.a_2 builder = p_2.a(this.operation);
            // The operation's e method turns the parsed data, which may be null, into the result
            // value; the errors, the extensions and the variables' h result are stored alongside
            // it.
            builder.b = (W) ((m_2) this.operation).e(data);
            builder.c = list;
            builder.d = this.variables.h();
            builder.f = map;
            response = new p_2<>(builder);
        } catch (Throwable th) {
            if (jsonReader != null) {
                jsonReader.close();
            }
            throw th;
        }
        jsonReader.close();
        return response;
    }
}
