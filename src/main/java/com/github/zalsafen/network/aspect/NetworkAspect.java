/*
 * Turns each call to a method carrying GetRequest, PostRequest, PutRequest or DeleteRequest into a
 * blocking OkHttp call, and turns the reply into the method's return value. The around advice
 * takes the URL from the request annotation. It walks the arguments alongside their parameter
 * annotations to build the query string, headers and body, then picks the HTTP verb from the
 * annotation's name. It never calls proceed, so the result comes only from the response body.
 */
package com.github.zalsafen.network.aspect;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.zalsafen.network.annotation.*;
import com.github.zalsafen.network.autoconfigure.NetworkProperties;
import com.github.zalsafen.network.constants.RequestConstants;
import com.github.zalsafen.network.constants.UniformResourceLocatorBuilderConstants;
import com.github.zalsafen.network.core.http.factory.OkHttpClientBuilderFactory;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.*;

import okhttp3.*;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Network 请求切面
 *
 */
@Aspect
public class NetworkAspect {
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * Order matters: the first of these found on a method decides the URL and verb, so GetRequest
     * wins if several are present.
     */
    private static final List<Class<? extends Annotation>> REQUESTS =
            Arrays.asList(GetRequest.class, PostRequest.class, PutRequest.class, DeleteRequest.class);

    /**
     * Built once from NetworkProperties and shared by every intercepted call.
     */
    private final OkHttpClient okHttpClient;

    public NetworkAspect(final NetworkProperties networkProperties) {
        this.okHttpClient = OkHttpClientBuilderFactory.createdOkHttp(networkProperties);
    }

    @Around("@annotation(com.github.zalsafen.network.annotation.GetRequest)"
            + " || @annotation(com.github.zalsafen.network.annotation.PostRequest)"
            + " || @annotation(com.github.zalsafen.network.annotation.PutRequest)"
            + " || @annotation(com.github.zalsafen.network.annotation.DeleteRequest)")
    public Object request(final ProceedingJoinPoint point) throws Throwable {
        final Method method = ((MethodSignature) point.getSignature()).getMethod();
        final Annotation request = REQUESTS.stream().map(method::getAnnotation).filter(Objects::nonNull).findFirst().get();
        final StringBuilder url = new StringBuilder((String) request.annotationType()
                .getMethod(RequestConstants.VALUE.getValue()).invoke(request));
        final Request.Builder builder = new Request.Builder();
        final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = null;
        boolean files = false;
        // Counts query parameters so the first gets FIRST_CONNECTOR and later ones get CONNECTOR;
        // in the test, get(1, "x", ...) yields /path?a=1&b=x.
        int params = 0;
        final Object[] args = point.getArgs();
        // Parameter annotations are indexed like args, so unannotated arguments are skipped, and
        // an argument with several recognised annotations is used once for each.
        final Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (final Annotation annotation : annotations[i]) {
                if (annotation instanceof NetworkParam) {
                    url.append(params++ == 0 ? UniformResourceLocatorBuilderConstants.FIRST_CONNECTOR.getValue()
                            : UniformResourceLocatorBuilderConstants.CONNECTOR.getValue())
                            .append(((NetworkParam) annotation).value())
                            .append(UniformResourceLocatorBuilderConstants.LINK.getValue()).append(args[i]);
                } else if (annotation instanceof NetworkHeader) {
                    builder.addHeader(((NetworkHeader) annotation).value(), String.valueOf(args[i]));
                } else if (annotation instanceof NetworkBody) {
                    // A later NetworkBody replaces an earlier one, and any file part below
                    // replaces this JSON body.
                    body = RequestBody.create(OBJECT_MAPPER.writeValueAsString(args[i]),
                            MediaType.get("application/json; charset=utf-8"));
                } else if (annotation instanceof NetworkFile) {
                    multipart.addFormDataPart(((NetworkFile) annotation).value(), ((File) args[i]).getName(),
                            RequestBody.create((File) args[i], null));
                    files = true;
                }
            }
        }
        // Derives the verb from the annotation name, for example PostRequest becomes Post and then
        // POST.
        final String httpMethod = request.annotationType().getSimpleName().replace("Request", "").toUpperCase(Locale.ROOT);
        // OkHttp refuses a null body for POST and PUT, so those get an empty one; GET and DELETE
        // without files or JSON go out with no body.
        if (files) {
            body = multipart.build();
        } else if (body == null && (request instanceof PostRequest || request instanceof PutRequest)) {
            body = RequestBody.create(new byte[0]);
        }
        try (Response response = okHttpClient.newCall(builder.url(url.toString()).method(httpMethod, body).build()).execute()) {
            // The body is read in full before the return type is checked, so void methods still
            // drain the reply.
            final String answer = response.body().string();
            if (method.getReturnType() == void.class) {
                return null;
            }
            if (method.getReturnType() == String.class) {
                return answer;
            }
            // Builds the Jackson type from the generic return type so type arguments survive: with
            // Map<String, Long>, {"n":1} becomes n mapped to 1L.
            return OBJECT_MAPPER.readValue(answer, OBJECT_MAPPER.constructType(method.getGenericReturnType()));
        }
    }
}
