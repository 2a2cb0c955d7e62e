/*
 * Part of the replacement of the estate's backend, for running the app here. The app puts GET
 * parameters into the URL as they are (HttpUtils.getUrl: the JSON of uploaded files, '|'), and
 * okhttp leaves characters such as '{', '}' and '|' in the request line. The estate's server took
 * them; JDK's HttpServer refuses such a request line with 400 before any handler runs. This front
 * takes the connections on the server's port, percent-encodes those characters of the request line
 * (BackendServer decodes them again) and hands the connection on to the HttpServer, one request
 * per connection.
 */
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class RequestLineFront implements Closeable {
    /** What java.net.URI takes in a request target besides letters and digits. */
    private static final String LEGAL = "-._~:/?#[]@!$&'()*+,;=%";

    private final ServerSocket socket;

    RequestLineFront(int port, int backPort) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    daemon(() -> relay(client, backPort));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "backend-front");
        thread.setDaemon(true);
        thread.start();
    }

    private static void relay(Socket client, int backPort) {
        try (Socket c = client; Socket back = new Socket(InetAddress.getLoopbackAddress(), backPort)) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != '\n'; ) {
                if (b < 0) return;
                if (b != '\r') line.write(b);
            }
            OutputStream out = back.getOutputStream();
            out.write((encodeTarget(line.toByteArray()) + "\r\nConnection: close\r\n").getBytes(StandardCharsets.ISO_8859_1));
            daemon(() -> copy(in, out));
            copy(back.getInputStream(), c.getOutputStream());
        } catch (IOException ignored) {
            // the client or the server went away
        }
    }

    /** "GET target HTTP/1.1" with each byte of the target that a URI may not hold written as %XX. */
    private static String encodeTarget(byte[] requestLine) {
        String text = new String(requestLine, StandardCharsets.ISO_8859_1);
        int from = text.indexOf(' ') + 1, to = text.lastIndexOf(' ');
        if (from <= 0 || to < from) return text;
        StringBuilder line = new StringBuilder(text.substring(0, from));
        for (int i = from; i < to; i++) {
            char ch = text.charAt(i);
            boolean legal = ch < 128 && (Character.isLetterOrDigit(ch) || LEGAL.indexOf(ch) >= 0);
            line.append(legal ? String.valueOf(ch) : String.format("%%%02X", (int) ch));
        }
        return line.append(text.substring(to)).toString();
    }

    private static void copy(InputStream in, OutputStream out) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // closed
        }
    }
}
