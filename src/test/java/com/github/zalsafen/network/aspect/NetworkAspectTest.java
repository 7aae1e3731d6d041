/*
 * Boots a Spring context with a nested Network interface and checks each request kind against a
 * MockWebServer on port 18080, the port written into Remote's URLs. Each test enqueues canned
 * responses, calls the proxy, then inspects the recorded requests. All tests share one server, so
 * each test takes every request it caused; a leftover would be returned to the next test's
 * takeRequest.
 */
package com.github.zalsafen.network.aspect;

import static org.junit.jupiter.api.Assertions.*;

import com.github.zalsafen.network.annotation.*;

import java.io.File;
import java.lang.reflect.UndeclaredThrowableException;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import okhttp3.mockwebserver.*;
import org.junit.jupiter.api.*;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Network 请求测试
 *
 */
@SpringBootTest(properties = "network.read-timeout=1")
class NetworkAspectTest {
    private static final MockWebServer SERVER = new MockWebServer();

    /**
     * SpringBootTest picks this nested class up as the configuration for the test context.
     */
    @SpringBootApplication
    @EnableNetwork
    static class Application {
    }

    @Network
    interface Remote {
        @GetRequest("http://localhost:18080/path")
        Map<String, Long> get(@NetworkParam("a") int a, @NetworkParam("b") String b, @NetworkHeader("X-Token") String token);

        @PostRequest("http://localhost:18080/items")
        void post(@NetworkBody Map<String, String> item);

        @DeleteRequest("http://localhost:18080/items/1")
        void delete();

        @PostRequest("http://localhost:18080/upload")
        String upload(@NetworkFile("file") File file);
    }

    @Resource
    private Remote remote;

    @BeforeAll
    static void start() throws Exception {
        SERVER.start(18080);
    }

    @AfterAll
    static void stop() throws Exception {
        SERVER.shutdown();
    }

    @Test
    void getSendsParamsAndHeaderAndReadsJson() throws Exception {
        SERVER.enqueue(new MockResponse().setBody("{\"n\":1}"));
        // The JSON 1 lands as a Long because parsing uses the generic return type Map<String,
        // Long>.
        assertEquals(Collections.singletonMap("n", 1L), remote.get(1, "x", "secret"));
        final RecordedRequest request = SERVER.takeRequest();
        assertEquals("GET /path?a=1&b=x HTTP/1.1", request.getRequestLine());
        assertEquals("secret", request.getHeader("X-Token"));
    }

    @Test
    void readTimeoutFromPropertiesFailsSlowAnswer() throws Exception {
        SERVER.enqueue(new MockResponse().setHeadersDelay(2, TimeUnit.SECONDS));
        // The 2-second header delay exceeds the 1-second read timeout, and Remote.get does not
        // declare the checked SocketTimeoutException, so the proxy wraps it in
        // UndeclaredThrowableException.
        assertInstanceOf(SocketTimeoutException.class,
                assertThrows(UndeclaredThrowableException.class, () -> remote.get(1, "x", "")).getCause());
        // Drains the recorded request so the next test does not see it.
        SERVER.takeRequest();
    }

    @Test
    void postSendsJsonBodyAndDeleteSendsDelete() throws Exception {
        // Responses are served in order, one per call.
        SERVER.enqueue(new MockResponse());
        SERVER.enqueue(new MockResponse());
        remote.post(Collections.singletonMap("name", "apple"));
        remote.delete();
        final RecordedRequest post = SERVER.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals("application/json; charset=utf-8", post.getHeader("Content-Type"));
        assertEquals("{\"name\":\"apple\"}", post.getBody().readUtf8());
        // delete has no JSON or file argument, so it goes out with no body.
        assertEquals("DELETE", SERVER.takeRequest().getMethod());
    }

    @Test
    void uploadSendsMultipartFile() throws Exception {
        // Writes known content to a temp file so the part body can be matched exactly.
        final File file = Files.write(Files.createTempFile("upload", ".txt"), "hello file".getBytes()).toFile();
        SERVER.enqueue(new MockResponse());
        remote.upload(file);
        final RecordedRequest request = SERVER.takeRequest();
        final String body = request.getBody().readUtf8();
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        assertTrue(body.contains("name=\"file\"; filename=\"" + file.getName() + "\"\r\n"), body);
        assertTrue(body.contains("\r\n\r\nhello file\r\n"), body);
    }
}
