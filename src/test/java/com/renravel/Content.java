package com.renravel;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Stream;

/** Starts the content server stand-in (stubs/server) in this JVM. */
public final class Content {

    /** A copy of the sample content, so that tests may change the channel. */
    public static final File COPY = new File("target/content");
    private static boolean copied;

    private Content() {
    }

    public static void start(String folder) {
        try {
            Class.forName("ContentServer").getMethod("start", String.class).invoke(null, folder);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Serves the copy's files with no content length, on a port of its own; a file of the name
     * held waits for go first.
     */
    public static HttpServer withoutLength(final String held, final CountDownLatch go) throws IOException {
        // Port 0 lets the system pick a free port; callers read it from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(COPY, exchange.getRequestURI().getPath());
            try {
                // Only requests for the held file wait, and an interrupt becomes an IOException
                // for that exchange.
                if (file.getName().equals(held))
                    go.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // Length 0 means chunked encoding, so no Content-Length header is sent; a missing file
            // gets 404 with the body "missing".
            exchange.sendResponseHeaders(file.exists() ? 200 : 404, 0);
            exchange.getResponseBody().write(file.exists() ? Files.readAllBytes(file.toPath()) : "missing".getBytes());
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Serves the copy of the sample, with the channels.json given. */
    public static void startCopy(String channels) throws IOException {
        // The sample is copied once per JVM; later calls only start the server and rewrite
        // channels.json.
        if (!copied) {
            Path from = new File("stubs/server/content").toPath();
            try (Stream<Path> files = Files.walk(from)) {
                // Files.walk yields a directory before its contents, so directories exist before
                // their files are copied.
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path to = COPY.toPath().resolve(from.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(to);
                    } else {
                        Files.copy(file, to, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            copied = true;
        }
        start(COPY.getPath());
        Files.write(new File(COPY, "channels.json").toPath(), channels.getBytes(StandardCharsets.UTF_8));
    }
}
