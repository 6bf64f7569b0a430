/*
 * Stand-in for the ride service's backend: one plain HTTP server on 127.0.0.1 with the REST
 * sign-in (POST /authorization/doGeneratePinTokenByCredentials, /authorization/doVerifyPinToken),
 * GraphQL (POST /graphql) and what dispatch and riders do from their side
 * (POST /dispatch/offerRide, POST /dispatch/cancelRide, GET /dispatch/state). Tests in the same JVM
 * use start(port) and the public methods; a person runs main and reads the PINs on the console.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Class path resource holding the seed data; the file path below is used when it is absent. */
    public static final String SEED_RESOURCE = "/backend/seed.json";
    public static final String SEED_FILE = "stubs/backend/seed.json";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Gson PRETTY_GSON = new GsonBuilder().serializeNulls().setPrettyPrinting().create();

    private final BackendState mState;
    private final HttpServer mServer;
    private final ExecutorService mExecutor;

    private BackendServer(int port) throws IOException {
        mState = new BackendState(readSeed());
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/authorization/doGeneratePinTokenByCredentials", new Handler() {
            @Override
            Object answer(HttpExchange exchange, String body) {
                Map<String, String> form = parseForm(body);
                return mState.generatePinToken(form.get("username"), form.get("password"));
            }
        });
        mServer.createContext("/authorization/doVerifyPinToken", new Handler() {
            @Override
            Object answer(HttpExchange exchange, String body) {
                Map<String, String> form = parseForm(body);
                return mState.verifyPinToken(form.get("token"), form.get("pin"));
            }
        });
        mServer.createContext("/graphql", new Handler() {
            @Override
            @SuppressWarnings("unchecked")
            Object answer(HttpExchange exchange, String body) {
                Map<String, Object> request = (Map<String, Object>) BackendState.toJava(new JsonParser().parse(body));
                Object variables = request.get("variables");
                if (variables instanceof String) {
                    variables = BackendState.toJava(new JsonParser().parse((String) variables));
                }
                return mState.executeGraphQL((String) request.get("query"), (Map<String, Object>) variables,
                        exchange.getRequestHeaders().getFirst("Authorization"));
            }
        });
        mServer.createContext("/dispatch/offerRide", new Handler() {
            @Override
            Object answer(HttpExchange exchange, String body) {
                return Collections.singletonMap("_id", offerRide(body));
            }
        });
        mServer.createContext("/dispatch/cancelRide", new Handler() {
            @Override
            @SuppressWarnings("unchecked")
            Object answer(HttpExchange exchange, String body) {
                Map<String, String> fields = new HashMap<>();
                if (body.trim().startsWith("{")) {
                    for (Map.Entry<String, Object> entry : ((Map<String, Object>) BackendState.toJava(
                            new JsonParser().parse(body))).entrySet()) {
                        fields.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                    }
                } else {
                    fields = parseForm(body);
                }
                cancelRideAsRider(fields.get("rideId"), fields.get("comment"));
                return Collections.singletonMap("_id", fields.get("rideId"));
            }
        });
        mServer.createContext("/dispatch/state", new Handler() {
            @Override
            Object answer(HttpExchange exchange, String body) {
                return getStateJson();
            }
        });
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        mServer.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free port) with state fresh from the seed. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in could not start: " + e.getMessage(), e);
        }
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** Dispatch offers a ride (the seed's ride shape, as JSON); answers its id. */
    public String offerRide(String rideJson) {
        return mState.offerRide(rideJson);
    }

    /** The rider cancels: status 93 and a {status: 93, comments: comment} entry in statusDetails. */
    public void cancelRideAsRider(String rideId, String comment) {
        mState.cancelRideAsRider(rideId, comment);
    }

    /** The last PIN "sent by SMS" to this user, as a phone would show it; null if none. */
    public String getSentPin(String username) {
        return mState.sentPin(username);
    }

    /** The whole state as JSON, as GET /dispatch/state answers it. */
    public String getStateJson() {
        synchronized (mState) {
            return PRETTY_GSON.toJson(mState.snapshot());
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.getPort());
    }

    private static String readSeed() throws IOException {
        InputStream resource = BackendServer.class.getResourceAsStream(SEED_RESOURCE);
        if (resource != null) {
            try {
                return new String(readAll(resource), StandardCharsets.UTF_8);
            } finally {
                resource.close();
            }
        }
        Path file = Paths.get(SEED_FILE);
        if (!Files.exists(file)) {
            throw new IOException("no class path resource " + SEED_RESOURCE + " and no file "
                    + file.toAbsolutePath());
        }
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
                String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
                form.put(key, value);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }

    /**
     * Reads the body, calls answer and writes 200 with its JSON (a String is sent as it is).
     * RestException gives its code with {"errorMessage"}; a bad request body gives 400.
     */
    private abstract static class Handler implements HttpHandler {

        abstract Object answer(HttpExchange exchange, String body);

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            int code = 200;
            String json;
            try {
                boolean isGet = exchange.getRequestMethod().equals("GET");
                if (isGet != exchange.getHttpContext().getPath().equals("/dispatch/state")) {
                    throw new BackendState.RestException(405, "Method not allowed");
                }
                String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                Object answer = answer(exchange, body);
                json = answer instanceof String ? (String) answer : GSON.toJson(answer);
            } catch (BackendState.RestException e) {
                code = e.code;
                json = GSON.toJson(Collections.singletonMap("errorMessage", e.getMessage()));
            } catch (RuntimeException e) {
                code = 400;
                json = GSON.toJson(Collections.singletonMap("errorMessage", String.valueOf(e.getMessage())));
            }
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }
}
