// Stand-in for com.danikula.videocache.HttpProxyCacheServer (AndroidVideoCache library).
// A small stand-in written for this app from how the app uses it, not the original code:
// a local HTTP proxy on 127.0.0.1 that downloads each origin URL once into
// <cacheDir>/video-cache/ and serves the cached copy with a plain HTTP/1.1 200 response.
package com.danikula.videocache;

import android.content.Context;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HttpProxyCacheServer {
    private static final String TYPE_SUFFIX = ".type";
    private static final String TEMP_SUFFIX = ".tmp";

    private final File cacheDir;
    private final long maxCacheSize;
    private final ServerSocket serverSocket;
    private final Thread acceptThread;
    private volatile boolean stopped;

    private HttpProxyCacheServer(File cacheDir, long maxCacheSize) {
        this.cacheDir = cacheDir;
        this.maxCacheSize = maxCacheSize;
        cacheDir.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the video cache proxy", e);
        }
        acceptThread = new Thread(this::acceptLoop, "HttpProxyCacheServer-" + serverSocket.getLocalPort());
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    /** Returns "http://127.0.0.1:<port>/<URL-encoded url>"; a GET there serves the (cached) original. */
    public String getProxyUrl(String url) {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + encode(url);
    }

    /** Closes the server socket and stops the accept thread. */
    public void shutdown() {
        stopped = true;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        acceptThread.interrupt();
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                final Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "HttpProxyCacheServer-request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                if (serverSocket.isClosed()) return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            String line;
            // In this stub, request headers, Range included, are read and dropped, so every answer
            // is a full 200. The library instead answers range requests with 206 partial content.
            while ((line = in.readLine()) != null && !line.isEmpty()) { /* headers are not needed */ }
            OutputStream out = s.getOutputStream();
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !"GET".equals(parts[0]) || !parts[1].startsWith("/")) {
                writeStatus(out, "400 Bad Request");
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            File file;
            try {
                file = cachedFile(url);
            } catch (IOException e) {
                writeStatus(out, "502 Bad Gateway");
                return;
            }
            String type = new String(Files.readAllBytes(typeFile(file).toPath()), StandardCharsets.UTF_8);
            String head = "HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + file.length()
                    + "\r\nConnection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            try (InputStream body = new FileInputStream(file)) {
                copy(body, out);
            }
            out.flush();
        } catch (IOException | RuntimeException ignored) {
            // the client went away or the request was malformed; nothing else to do
        }
    }

    /** Returns the cached copy of url, downloading it first if it isn't cached yet. */
    private File cachedFile(String url) throws IOException {
        File file = new File(cacheDir, hash(url));
        if (file.isFile() && typeFile(file).isFile()) {
            file.setLastModified(System.currentTimeMillis());
            return file;
        }
        // In this stub, the whole origin file is downloaded before any byte reaches the player.
        // The library instead streams bytes to the player while it caches them.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = conn.getResponseCode();
            if (code / 100 != 2) throw new IOException("Origin answered " + code + " for " + url);
            String type = conn.getContentType() != null ? conn.getContentType() : "application/octet-stream";
            File temp = new File(cacheDir, file.getName() + "." + Thread.currentThread().getId() + TEMP_SUFFIX);
            try (InputStream body = conn.getInputStream(); OutputStream os = new FileOutputStream(temp)) {
                copy(body, os);
            }
            try (OutputStream os = new FileOutputStream(typeFile(file))) {
                os.write(type.getBytes(StandardCharsets.UTF_8));
            }
            if (!temp.renameTo(file)) throw new IOException("Cannot store " + file);
        } finally {
            conn.disconnect();
        }
        trim(file);
        return file;
    }

    /** Deletes the least recently modified cached files (never keep) until the total fits maxCacheSize. */
    private synchronized void trim(File keep) {
        File[] all = cacheDir.listFiles();
        if (all == null) return;
        List<File> files = new ArrayList<>();
        long total = 0;
        for (File f : all) {
            String name = f.getName();
            if (f.isFile() && !name.endsWith(TYPE_SUFFIX) && !name.endsWith(TEMP_SUFFIX)) {
                files.add(f);
                total += f.length();
            }
        }
        files.sort(Comparator.comparingLong(File::lastModified));
        for (File f : files) {
            if (total <= maxCacheSize) break;
            if (f.equals(keep)) continue;
            long size = f.length();
            if (f.delete()) {
                typeFile(f).delete();
                total -= size;
            }
        }
    }

    private static File typeFile(File file) {
        return new File(file.getParentFile(), file.getName() + TYPE_SUFFIX);
    }

    private static void writeStatus(OutputStream out, String status) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
    }

    private static String encode(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hash(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final File cacheDir;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheDir, maxCacheSize);
        }
    }
}
