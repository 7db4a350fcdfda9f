/*
 * Orders its queue by just two ranks: IMMEDIATE before all else, otherwise by creation order. This
 * stub's Priority has only IMMEDIATE, unlike the library, whose Priority also has LOW, MEDIUM and
 * HIGH and ranks requests by them.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for Fast Android Networking's ANRequest and its builders (com.amitshekhar.android:android-networking,
 * not served here). A request is built from the URL with its {path} parameters filled in and its query, form,
 * JSON or multipart parameters; it runs on the OkHttp client given to AndroidNetworking.initialize (so through the
 * app's interceptors) on a background pool, IMMEDIATE ones first. The answer is parsed there (org.json, or Gson for
 * objects) and handed to the listener on the main thread. Status 400 and above gives onError with the code and body;
 * a failed connection, an unreadable answer or a cancel gives onError with code 0.
 */
public class ANRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(4, 4, 60, TimeUnit.SECONDS,
            new PriorityBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "AndroidNetworking");
                thread.setDaemon(true);
                return thread;
            });
    private static final Set<ANRequest> RUNNING = ConcurrentHashMap.newKeySet();
    private static OkHttpClient client;

    private final String method;
    private String url;
    private final Map<String, String> queryParameters = new LinkedHashMap<>();
    private final Map<String, String> pathParameters = new LinkedHashMap<>();
    private final Map<String, String> bodyParameters = new LinkedHashMap<>();
    private final Map<String, String> multipartParameters = new LinkedHashMap<>();
    private final Map<String, File> multipartFiles = new LinkedHashMap<>();
    private String applicationJsonString;
    private boolean multipart;
    private Priority priority;
    private Object tag;
    private final long sequence = SEQUENCE.incrementAndGet();
    private volatile Call call;
    private volatile boolean cancelled;
    private boolean delivered;

    private ANRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /** Called by AndroidNetworking.initialize. */
    public static void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void cancel(Object tag) {
        for (ANRequest request : RUNNING) {
            if (tag != null && tag.equals(request.tag)) {
                request.cancelled = true;
                Call call = request.call;
                if (call != null) {
                    call.cancel();
                }
            }
        }
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        submit(JSONObject::new, listener::onResponse, listener::onError);
    }

    public void getAsJSONArray(JSONArrayRequestListener listener) {
        submit(JSONArray::new, listener::onResponse, listener::onError);
    }

    public void getAsString(StringRequestListener listener) {
        submit(body -> body, listener::onResponse, listener::onError);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void getAsObject(Class objectClass, ParsedRequestListener listener) {
        submit(body -> GSON.fromJson(body, objectClass), listener::onResponse, listener::onError);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void getAsObjectList(Class objectClass, ParsedRequestListener listener) {
        Type type = TypeToken.getParameterized(List.class, objectClass).getType();
        submit(body -> GSON.fromJson(body, type), listener::onResponse, listener::onError);
    }

    private interface Parser<T> {
        T parse(String body) throws Exception;
    }

    private interface Delivery<T> {
        void deliver(T value);
    }

    private <T> void submit(Parser<T> parser, Delivery<T> onResponse, Delivery<ANError> onError) {
        RUNNING.add(this);
        EXECUTOR.execute(new Task(() -> {
            try {
                if (cancelled) {
                    throw new java.io.IOException("Canceled");
                }
                call = client.newCall(toOkHttpRequest());
                if (cancelled) {
                    call.cancel();
                }
                try (Response response = call.execute()) {
                    String body = response.body() != null ? response.body().string() : null;
                    if (response.code() >= 400) {
                        deliver(onError, new ANError(response.code(), body));
                        return;
                    }
                    T value;
                    try {
                        value = parser.parse(body);
                    } catch (Exception parseError) {
                        deliver(onError, new ANError(parseError));
                        return;
                    }
                    deliver(onResponse, value);
                }
            } catch (Exception e) {
                deliver(onError, new ANError(e));
            } finally {
                RUNNING.remove(this);
            }
        }));
    }

    private <T> void deliver(Delivery<T> delivery, T value) {
        MAIN.post(() -> {
            if (!delivered) {
                delivered = true;
                delivery.deliver(value);
            }
        });
    }

    private Request toOkHttpRequest() {
        String fullUrl = url;
        for (Map.Entry<String, String> entry : pathParameters.entrySet()) {
            fullUrl = fullUrl.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
        }
        HttpUrl.Builder urlBuilder = HttpUrl.get(fullUrl).newBuilder();
        for (Map.Entry<String, String> entry : queryParameters.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        if (method.equals("GET")) {
            return builder.get().build();
        }
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : multipartParameters.entrySet()) {
                multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : multipartFiles.entrySet()) {
                String type = URLConnection.guessContentTypeFromName(entry.getValue().getName());
                multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue().getName(), RequestBody.create(
                        entry.getValue(), MediaType.parse(type != null ? type : "application/octet-stream")));
            }
            body = multipartBuilder.build();
        } else if (applicationJsonString != null) {
            body = RequestBody.create(applicationJsonString, JSON);
        } else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : bodyParameters.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
            body = formBuilder.build();
        }
        return builder.method(method, body).build();
    }

    /** Runs IMMEDIATE requests first, the rest in the order they were made. */
    private final class Task implements Runnable, Comparable<Task> {
        private final Runnable work;

        Task(Runnable work) {
            this.work = work;
        }

        @Override
        public void run() {
            work.run();
        }

        private ANRequest request() {
            return ANRequest.this;
        }

        @Override
        public int compareTo(Task other) {
            int mine = priority == Priority.IMMEDIATE ? 0 : 1;
            int theirs = other.request().priority == Priority.IMMEDIATE ? 0 : 1;
            return mine != theirs ? Integer.compare(mine, theirs) : Long.compare(sequence, other.request().sequence);
        }
    }

    public static class GetRequestBuilder {
        private final ANRequest request;

        public GetRequestBuilder(String url) {
            request = new ANRequest("GET", url);
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            request.queryParameters.put(key, value);
            return this;
        }

        public GetRequestBuilder addQueryParameter(Map<String, String> queryParameterMap) {
            request.queryParameters.putAll(queryParameterMap);
            return this;
        }

        public GetRequestBuilder addPathParameter(String key, String value) {
            request.pathParameters.put(key, value);
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            request.priority = priority;
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            request.tag = tag;
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }

    public static class PostRequestBuilder {
        private final ANRequest request;

        public PostRequestBuilder(String url, String method) {
            request = new ANRequest(method, url);
        }

        public PostRequestBuilder addQueryParameter(String key, String value) {
            request.queryParameters.put(key, value);
            return this;
        }

        public PostRequestBuilder addPathParameter(String key, String value) {
            request.pathParameters.put(key, value);
            return this;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            request.bodyParameters.put(key, value);
            return this;
        }

        public PostRequestBuilder addBodyParameter(Map<String, String> bodyParameterMap) {
            request.bodyParameters.putAll(bodyParameterMap);
            return this;
        }

        /** The object's fields, through Gson, as form fields. */
        public PostRequestBuilder addBodyParameter(Object object) {
            try {
                HashMap<String, String> fields = GSON.fromJson(GSON.toJson(object),
                        new TypeToken<HashMap<String, String>>() {
                        }.getType());
                request.bodyParameters.putAll(fields);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public PostRequestBuilder addApplicationJsonBody(Object object) {
            request.applicationJsonString = GSON.toJson(object);
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }

    public static class MultiPartBuilder {
        private final ANRequest request;

        public MultiPartBuilder(String url) {
            request = new ANRequest("POST", url);
            request.multipart = true;
        }

        public MultiPartBuilder addMultipartParameter(Map<String, String> multipartParameterMap) {
            request.multipartParameters.putAll(multipartParameterMap);
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            request.multipartFiles.put(key, file);
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }
}
