// Stand-in for anywheresoftware.b4a.randomaccessfile.AsyncStreams (B4A RandomAccessFile library): write side only, as the app uses it.
package anywheresoftware.b4a.randomaccessfile;

import java.util.concurrent.LinkedBlockingQueue;

public class AsyncStreams {
    private static final byte[] CLOSE = new byte[0];
    private LinkedBlockingQueue<byte[]> queue;
    private java.io.OutputStream out;
    private Thread writer;
    private volatile boolean closing;
    public AsyncStreams() {
    }
    public void Close() throws java.io.IOException {
        closing = true;
        if (writer != null) writer.interrupt();
        if (out != null) out.close();
    }
    // Writes the queued buffers on a background thread; raises <EventName>_Error on a failure and
    // <EventName>_Terminated when SendAllAndClose has sent everything.
    public void Initialize(anywheresoftware.b4a.BA ba, java.io.InputStream In, java.io.OutputStream Out, String EventName) throws java.io.IOException {
        // In is never read, so no NewData event is ever raised, while B4A's AsyncStreams reads it
        // on a thread of its own.
        out = Out;
        closing = false;
        LinkedBlockingQueue<byte[]> q = queue = new LinkedBlockingQueue<>();
        String ev = EventName.toLowerCase();
        writer = new Thread(() -> {
            try {
                for (byte[] b; (b = q.take()) != CLOSE; ) {
                    Out.write(b);
                    Out.flush();
                }
                Out.close();
                ba.raiseEventFromDifferentThread(this, null, 0, ev + "_terminated", false, new Object[0]);
            } catch (InterruptedException e) {
            } catch (Exception e) {
                if (closing) return;
                ba.setLastException(e);
                ba.raiseEventFromDifferentThread(this, null, 0, ev + "_error", false, new Object[0]);
            }
        });
        writer.start();
    }
    public boolean SendAllAndClose() {
        if (closing) return false;
        closing = true;
        return queue.add(CLOSE);
    }
    public boolean Write(byte[] Buffer) {
        return !closing && queue.add(Buffer.clone());
    }
}
