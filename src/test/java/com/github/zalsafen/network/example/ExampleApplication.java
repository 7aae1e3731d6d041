/*
 * Starts a Spring Boot app, fetches the Echo proxy, and prints the raw reply of one call of each
 * kind to a server expected on localhost:8080. Every Echo method returns String, so replies pass
 * through without JSON parsing.
 */
package com.github.zalsafen.network.example;

import com.github.zalsafen.network.annotation.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Network 示例应用
 *
 */
@SpringBootApplication
@EnableNetwork
public class ExampleApplication {
    @Network
    public interface Echo {
        @GetRequest("http://localhost:8080/hello")
        String hello(@NetworkParam("name") String name, @NetworkHeader("X-Token") String token);

        @PostRequest("http://localhost:8080/items")
        String create(@NetworkBody Object item);

        @DeleteRequest("http://localhost:8080/items/1")
        String delete();

        @PostRequest("http://localhost:8080/upload")
        String upload(@NetworkFile("file") File file);
    }

    public static void main(final String[] args) throws Exception {
        // Lookup by type finds the factory-made proxy, because NetworkFactory reports the
        // interface as its object type.
        final Echo echo = SpringApplication.run(ExampleApplication.class, args).getBean(Echo.class);
        System.out.println(echo.hello("world", "secret"));
        System.out.println(echo.create(Collections.singletonMap("name", "apple")));
        System.out.println(echo.delete());
        // The temp file is created just for this call and sent as the multipart part named file.
        System.out.println(echo.upload(Files.write(Files.createTempFile("example", ".txt"), "hello file".getBytes()).toFile()));
    }
}
