// Part of the backend stand-in (see IceServer): the server's public port. The JDK HTTP server refuses a request
// whose target starts with "//" (400 "Bad request URI"), and the app asks for AppConfig.baseUrl + "/backofficeapi/..."
// in places; a real web server takes that path as its single-slash form. This front listens on the server's port,
// makes the leading slashes of each request target one, and hands the request on to the HTTP server unchanged
// otherwise; the answers flow back as they are.
package server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class Front {
    private final ServerSocket listener;
    private final int backendPort;

    private Front(int port, int backendPort) throws IOException {
        this.listener = new ServerSocket();
        this.listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.backendPort = backendPort;
    }

    /** Starts listening on port (0 takes a free one) for the HTTP server on backendPort. */
    static Front start(int port, int backendPort) throws IOException {
        Front front = new Front(port, backendPort);
        Thread accept = new Thread(front::acceptLoop, "ice-front");
        accept.setDaemon(true);
        accept.start();
        return front;
    }

    int port() {
        return listener.getLocalPort();
    }

    void stop() {
        try {
            listener.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void acceptLoop() {
        while (!listener.isClosed()) {
            try {
                Socket client = listener.accept();
                Thread t = new Thread(() -> serve(client), "ice-front-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Requests go on one by one (each rewritten); answers are piped back as they come. */
    private void serve(Socket client) {
        try (Socket c = client; Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort)) {
            Thread answers = new Thread(() -> pipe(backend, c), "ice-front-answers");
            answers.setDaemon(true);
            answers.start();
            InputStream in = new BufferedInputStream(c.getInputStream());
            OutputStream out = backend.getOutputStream();
            String head;
            while ((head = readHead(in)) != null) {
                out.write(rewriteTarget(head).getBytes(StandardCharsets.ISO_8859_1));
                String lower = head.toLowerCase();
                if (lower.contains("\r\ntransfer-encoding: chunked")) {
                    copyChunks(in, out);
                } else {
                    copy(in, out, contentLength(lower));
                }
                out.flush();
            }
            backend.shutdownOutput();
            answers.join();
        } catch (IOException | InterruptedException ignored) {
            // the client or the server closed the connection
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side went away
        }
    }

    /** "GET //a/b HTTP/1.1" -> "GET /a/b HTTP/1.1"; the rest of the head as it came. */
    static String rewriteTarget(String head) {
        int sp = head.indexOf(' ');
        if (sp < 0 || !head.startsWith("//", sp + 1)) return head;
        int start = sp + 1;
        while (head.startsWith("//", start)) start++;
        return head.substring(0, sp + 1) + head.substring(start);
    }

    /** The request line and headers up to and with the blank line, or null at the end of the connection. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
            if (matched == 4) return head.toString("ISO-8859-1");
        }
        return null;
    }

    private static long contentLength(String lowerHead) {
        int at = lowerHead.indexOf("\r\ncontent-length:");
        if (at < 0) return 0;
        int end = lowerHead.indexOf("\r\n", at + 2);
        return Long.parseLong(lowerHead.substring(at + "\r\ncontent-length:".length(), end).trim());
    }

    private static void copy(InputStream in, OutputStream out, long n) throws IOException {
        byte[] buf = new byte[8192];
        while (n > 0) {
            int r = in.read(buf, 0, (int) Math.min(buf.length, n));
            if (r < 0) throw new IOException("request body cut short");
            out.write(buf, 0, r);
            n -= r;
        }
    }

    /** Chunks as they came, up to and with the last chunk and the trailer's blank line. */
    private static void copyChunks(InputStream in, OutputStream out) throws IOException {
        while (true) {
            String sizeLine = readLine(in);
            out.write((sizeLine + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            int semi = sizeLine.indexOf(';');
            long size = Long.parseLong((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
            if (size == 0) {
                String trailer;
                do {
                    trailer = readLine(in);
                    out.write((trailer + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                } while (!trailer.isEmpty());
                return;
            }
            copy(in, out, size + 2);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != '\n') {
            if (b < 0) throw new IOException("request cut short");
            if (b != '\r') line.write(b);
        }
        return line.toString("ISO-8859-1");
    }
}
