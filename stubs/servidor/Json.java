// Stand-in server's tiny JSON reader (the server runs on a plain JVM, without org.json): objects, arrays, strings; numbers and literals as text, null as null.
package servidor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Json {
    private final String s;
    private int i;

    Json(String s) {
        this.s = s;
    }
    /** The whole text as one value; malformed text throws a RuntimeException. */
    Object ler() {
        Object v = valor();
        if (branco() < s.length())
            throw new IllegalArgumentException("JSON invalido na posicao " + i);
        return v;
    }
    private int branco() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i)))
            i++;
        return i;
    }
    private Object valor() {
        char c = s.charAt(branco());
        if (c == '{' || c == '[') {
            Map<String, Object> m = new LinkedHashMap<>();
            List<Object> l = new ArrayList<>();
            i++;
            if (s.charAt(branco()) != (c == '{' ? '}' : ']'))
                do {
                    if (c == '[')
                        l.add(valor());
                    else {
                        String k = (String) valor();
                        if (s.charAt(branco()) != ':')
                            throw new IllegalArgumentException("JSON invalido na posicao " + i);
                        i++;
                        m.put(k, valor());
                    }
                } while (s.charAt(branco()) == ',' && ++i > 0);
            if (s.charAt(i++) != (c == '{' ? '}' : ']'))
                throw new IllegalArgumentException("JSON invalido na posicao " + i);
            return c == '{' ? m : l;
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (char d; (d = s.charAt(++i)) != '"';)
                if (d != '\\')
                    b.append(d);
                else if ((d = s.charAt(++i)) == 'u') {
                    b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                    i += 4;
                } else
                    b.append(d == 'n' ? '\n' : d == 't' ? '\t' : d == 'r' ? '\r' : d == 'b' ? '\b' : d == 'f' ? '\f' : d);
            i++;
            return b.toString();
        }
        int j = i;
        while (i < s.length() && ",:]} \t\r\n".indexOf(s.charAt(i)) < 0)
            i++;
        if (i == j)
            throw new IllegalArgumentException("JSON invalido na posicao " + i);
        String t = s.substring(j, i);
        return t.equals("null") ? null : t;
    }
}
