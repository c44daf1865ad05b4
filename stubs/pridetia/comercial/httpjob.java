// Stand-in for pridetia.comercial.httpjob (B4A OkHttpUtils2 HttpJob): real HTTP with java.net on a background thread, JobDone raised on the main looper.
package pridetia.comercial;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
    public String _errormessage = "";
    public String _password = "";
    public boolean _success;
    public String _username = "";
    private BA ba;
    private Object target;
    private OkHttpRequest req = new OkHttpRequest();
    private String link, encoding;
    private byte[] body, response = new byte[0];

    public httpjob() {
    }
    public OkHttpRequest _getrequest() {
        return req;
    }
    public String _getstring() {
        return new String(response, StandardCharsets.UTF_8);
    }
    /**
     * The job name is ignored in this stub, unlike the library's HttpJob, which keeps it in its
     * JobName field.
     */
    public String _initialize(BA _ba, String _name, Object _targetmodule) {
        ba = _ba;
        target = _targetmodule;
        return "";
    }
    public String _postmultipart(String _link, anywheresoftware.b4a.objects.collections.Map _namevalues, anywheresoftware.b4a.objects.collections.List _files) throws IOException {
        String boundary = "---------------------------1461124740692", eol = "\r\n";
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        java.util.Map<?, ?> nv = _namevalues.getObject();
        for (Object k : nv.keySet())
            write(o, "--" + boundary + eol + "Content-Disposition: form-data; name=\"" + k + "\"" + eol + eol + nv.get(k));
        for (Object f : _files.getObject()) {
            _multipartfiledata d = (_multipartfiledata) f;
            write(o, "--" + boundary + eol + "Content-Disposition: form-data; name=\"" + d.KeyName + "\"; filename=\"" + d.FileName + "\"" + eol + "Content-Type: " + d.ContentType + eol + eol);
            try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(d.Dir, d.FileName).getObject()) {
                in.transferTo(o);
            }
        }
        write(o, "--" + boundary + "--" + eol);
        post(_link, o.toByteArray());
        req.contentType = "multipart/form-data; boundary=" + boundary;
        encoding = "UTF8";
        return "";
    }
    /** B4A's MultipartStartSection: every section but the first starts with CRLF. */
    private static void write(ByteArrayOutputStream o, String s) {
        o.writeBytes(((o.size() > 0 ? "\r\n" : "") + s).getBytes(StandardCharsets.UTF_8));
    }
    public String _poststring(String _link, String _text) {
        return post(_link, _text.getBytes(StandardCharsets.UTF_8));
    }
    /** Like B4A, the job is submitted after the current main-thread task, so the request can still be configured. */
    private String post(String _link, byte[] data) {
        link = _link;
        body = data;
        req.contentType = "application/x-www-form-urlencoded";
        BA.handler.post(() -> new Thread(this::send).start());
        return "";
    }
    private void send() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
            c.setConnectTimeout(req.timeout);
            c.setReadTimeout(req.timeout);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", req.contentType);
            if (encoding != null)
                c.setRequestProperty("Content-Encoding", encoding);
            if (!_username.equals("") && !_password.equals(""))
                c.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString((_username + ":" + _password).getBytes(StandardCharsets.UTF_8)));
            try (OutputStream o = c.getOutputStream()) {
                o.write(body);
            }
            _success = c.getResponseCode() / 100 == 2;
            try (InputStream in = _success ? c.getInputStream() : c.getErrorStream()) {
                byte[] b = in == null ? new byte[0] : in.readAllBytes();
                if (_success)
                    response = b;
                else
                    _errormessage = b.length > 0 ? new String(b, StandardCharsets.UTF_8) : c.getResponseMessage();
            }
            c.disconnect();
        } catch (IOException e) {
            _success = false;
            _errormessage = e.toString();
        }
        Common.getComponentBA(ba, target).raiseEventFromDifferentThread(this, null, 0, "jobdone", false, new Object[] {this});
    }
    /**
     * In this stub, Release only drops the response bytes held in memory; the library's HttpJob
     * also deletes the temporary file it wrote the response to.
     */
    public String _release() {
        response = new byte[0];
        return "";
    }

    public static class _multipartfiledata {
        public String ContentType;
        public String Dir;
        public String FileName;
        public String KeyName;
        public _multipartfiledata() {
        }
        public void Initialize() {
        }
    }
}
