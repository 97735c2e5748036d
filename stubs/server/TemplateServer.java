/*
 * TemplateServer: a stand-in for the app's template server, the far end of
 * com.jk.office.util.ListGetUtils. From the data file templates.json it serves the keywords of a
 * type, template lists (filtered by type, keyword id and title key, paged), a template's detail,
 * generated cover and screenshot images (solid-colour PNGs) and each template's zip (one document
 * file of its type). JDK only.
 *
 * Start:  java stubs/server/TemplateServer.java [port]   (port 0 or absent = a free port)
 * or, from a test, TemplateServer.start(port). It binds 127.0.0.1. The data file is the system
 * property templates.file, else stubs/server/templates.json under the working directory, else
 * the classpath resource /templates.json.
 *
 * JSON answers are {"code":200,"msg":"ok","data":...}; an unknown type or id gives code 404 and
 * a bad parameter code 400, both with HTTP status 200 and data null. URLs in answers start with
 * the scheme, host and port the request came to. Unknown images and zips get HTTP 404.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class TemplateServer {
    private static final Pattern IMAGE = Pattern.compile("/image/(cover/(\\d+)|shot/(\\d+)_[1-3])\\.png");
    private static final Pattern ZIP = Pattern.compile("/zip/(\\d+)\\.zip");
    private static final String[] EXTENSIONS = {"pptx", "docx", "xlsx"};
    /** Cover and screenshot colours of PPT, Word and Excel templates. */
    private static final int[][] COLOURS = {{0xD24726, 0xF2B8A8}, {0x2B579A, 0xA9C1E6}, {0x217346, 0xA3D9B8}};

    private final Map<String, Object> keywords;
    private final List<Map<String, Object>> templates;

    @SuppressWarnings("unchecked")
    private TemplateServer(Map<String, Object> data) {
        keywords = (Map<String, Object>) data.get("keywords");
        templates = (List<Map<String, Object>>) data.get("templates");
    }

    @SuppressWarnings("unchecked")
    public static HttpServer start(int port) throws IOException {
        TemplateServer data = new TemplateServer((Map<String, Object>) new JsonReader(loadData()).value());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", data::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("TemplateServer listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static String loadData() throws IOException {
        String file = System.getProperty("templates.file");
        if (file == null && new File("stubs/server/templates.json").isFile()) file = "stubs/server/templates.json";
        InputStream in = file != null ? new FileInputStream(file) : TemplateServer.class.getResourceAsStream("/templates.json");
        if (in == null) throw new FileNotFoundException("templates.json");
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            String host = "http://" + (hostHeader != null ? hostHeader : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            Matcher image = IMAGE.matcher(path);
            Matcher zip = ZIP.matcher(path);
            Map<String, Object> template;
            if (path.equals("/keywords") || path.equals("/materials") || path.equals("/detail")) {
                Map<String, Object> answer = new LinkedHashMap<String, Object>();
                try {
                    Object data = path.equals("/keywords") ? keywordsOf(query.get("type"))
                            : path.equals("/materials") ? materials(query, host) : detail(query, host);
                    answer.put("code", 200);
                    answer.put("msg", "ok");
                    answer.put("data", data);
                } catch (Fail fail) {
                    answer.put("code", fail.code);
                    answer.put("msg", fail.getMessage());
                    answer.put("data", null);
                }
                StringBuilder json = new StringBuilder();
                write(json, answer);
                send(ex, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
            } else if (image.matches() && (template = find(Integer.parseInt(image.group(2) != null ? image.group(2) : image.group(3)))) != null) {
                boolean cover = image.group(2) != null;
                send(ex, 200, "image/png", png(cover ? 240 : 640, cover ? 320 : 360, COLOURS[typeIndex(template)][cover ? 0 : 1]));
            } else if (zip.matches() && (template = find(Integer.parseInt(zip.group(1)))) != null) {
                send(ex, 200, "application/zip", zip(template));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    @SuppressWarnings("unchecked")
    private List<Object> keywordsOf(String type) {
        List<Object> list = type != null ? (List<Object>) keywords.get(type) : null;
        if (list == null) throw new Fail(404, "unknown type: " + type);
        return list;
    }

    private Map<String, Object> materials(Map<String, String> query, String host) {
        String type = query.get("type");
        keywordsOf(type);
        Integer keywordId = intParam(query, "keywordId", null);
        String key = query.get("key") != null ? query.get("key").toLowerCase(Locale.ROOT) : "";
        int pageSize = intParam(query, "pageSize", 40);
        int page = intParam(query, "page", 1);
        if (pageSize < 1 || page < 1) throw new Fail(400, "pageSize and page start at 1");
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> t : templates) {
            if (type.equals(t.get("type")) && (keywordId == null || keywordId == number(t.get("keywordId")))
                    && ((String) t.get("title")).toLowerCase(Locale.ROOT).contains(key)) {
                found.add(t);
            }
        }
        List<Object> list = new ArrayList<Object>();
        long from = (long) (page - 1) * pageSize;
        for (long i = from; i < found.size() && i < from + pageSize; i++) list.add(material(found.get((int) i), host));
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("list", list);
        data.put("lastPage", Math.max(1, (found.size() + pageSize - 1) / pageSize));
        return data;
    }

    private Map<String, Object> detail(Map<String, String> query, String host) {
        Integer id = intParam(query, "id", null);
        if (id == null) throw new Fail(400, "missing id");
        Map<String, Object> template = find(id);
        if (template == null) throw new Fail(404, "unknown id: " + id);
        List<Object> images = new ArrayList<Object>();
        for (int i = 1; i <= 3; i++) images.add(host + "image/shot/" + id + "_" + i + ".png");
        List<Object> recommends = new ArrayList<Object>();
        for (Map<String, Object> t : templates) {
            if (recommends.size() < 6 && t.get("type").equals(template.get("type")) && number(t.get("id")) != id) {
                recommends.add(material(t, host));
            }
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("images", images);
        data.put("mp4", template.get("mp4") != null ? template.get("mp4") : "");
        data.put("recommends", recommends);
        data.put("downloadurl", host + "zip/" + id + ".zip");
        return data;
    }

    private static Map<String, Object> material(Map<String, Object> t, String host) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", number(t.get("id")));
        m.put("title", t.get("title"));
        m.put("cover", host + "image/cover/" + number(t.get("id")) + ".png");
        return m;
    }

    private Map<String, Object> find(int id) {
        for (Map<String, Object> t : templates) {
            if (number(t.get("id")) == id) return t;
        }
        return null;
    }

    private static int typeIndex(Map<String, Object> template) {
        return Integer.parseInt((String) template.get("type")) - 1;
    }

    private static int number(Object value) {
        return ((Number) value).intValue();
    }

    private static byte[] png(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] zip(Map<String, Object> template) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes, StandardCharsets.UTF_8);
        zip.putNextEntry(new ZipEntry(template.get("title") + "." + EXTENSIONS[typeIndex(template)]));
        zip.write(("Template " + number(template.get("id")) + ": " + template.get("title") + "\n").getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        return bytes.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    /** An absent or empty parameter gives the default; one that is not a number is a bad request. */
    private static Integer intParam(Map<String, String> query, String name, Integer def) {
        String value = query.get(name);
        try {
            return value == null || value.isEmpty() ? def : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            throw new Fail(400, "bad " + name + ": " + value);
        }
    }

    @SuppressWarnings("serial")
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A small JSON writer for maps, lists, strings, numbers and null. */
    private static void write(StringBuilder sb, Object v) {
        if (v instanceof String) {
            sb.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        } else if (v instanceof Map || v instanceof List) {
            boolean object = v instanceof Map;
            sb.append(object ? '{' : '[');
            int n = 0;
            for (Object item : object ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                if (n++ > 0) sb.append(',');
                if (object) {
                    write(sb, String.valueOf(((Map.Entry<?, ?>) item).getKey()));
                    sb.append(':');
                    item = ((Map.Entry<?, ?>) item).getValue();
                }
                write(sb, item);
            }
            sb.append(object ? '}' : ']');
        } else {
            sb.append(v);
        }
    }

    /** A minimal JSON reader for the data file: objects (as LinkedHashMap), arrays, strings and numbers (Long or Double). */
    private static final class JsonReader {
        private final String s;
        private int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object value() {
            char c = next();
            if (c == '{' || c == '[') {
                boolean object = c == '{';
                Map<String, Object> map = new LinkedHashMap<String, Object>();
                List<Object> list = new ArrayList<Object>();
                i++;
                if (take(object ? '}' : ']')) return object ? map : list;
                do {
                    if (object) {
                        String name = string();
                        expect(':');
                        map.put(name, value());
                    } else {
                        list.add(value());
                    }
                } while (take(','));
                expect(object ? '}' : ']');
                return object ? map : list;
            }
            if (c == '"') return string();
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (i == start) throw new IllegalArgumentException("JSON: unexpected '" + c + "' at " + i);
            String n = s.substring(start, i);
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') {
                    sb.append(c);
                } else if ((c = s.charAt(i++)) == 'u') {
                    sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                    i += 4;
                } else {
                    int k = "bfnrt".indexOf(c);
                    sb.append(k >= 0 ? "\b\f\n\r\t".charAt(k) : c);
                }
            }
            return sb.toString();
        }

        /** Skips white space and returns the next character without taking it. */
        private char next() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
            if (i >= s.length()) throw new IllegalArgumentException("JSON: unexpected end");
            return s.charAt(i);
        }

        private boolean take(char c) {
            if (next() != c) return false;
            i++;
            return true;
        }

        private void expect(char c) {
            if (!take(c)) throw new IllegalArgumentException("JSON: expected '" + c + "' at " + i);
        }
    }
}
