/*
 * Wraps one shared OkHttp client that uses 10-second timeouts. It offers an asynchronous GET that
 * returns its result through a Handler, and a blocking form POST that returns the body text or
 * null.
 */
package com.example.michael.esims.utils;

import android.os.Handler;

import com.example.michael.esims.constants.Constants;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP 请求
 */
public class HttpRequest {
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * 异步 GET，把应答解析成 cls 后发给 handler（what、arg1 原样带回）；访问失败时 obj 为 null
     */
    public static void get(String url, final Class<?> cls, final Handler handler, final int what, final int arg1) {
        // enqueue runs the callbacks on an OkHttp worker thread. Sending a Message moves the
        // result to the handler's thread.
        okHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure sends obj null with the same what and arg1, so the receiver
                // handles it like a parse failure.
                handler.sendMessage(handler.obtainMessage(what, arg1, 0, null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked, so an error page is parsed too, and unparsable
                // text gives a null bean. string() reads and closes the body.
                Object bean = GsonUtils.paserJsonToBean(response.body().string(), cls);
                handler.sendMessage(handler.obtainMessage(what, arg1, 0, bean));
            }
        });
    }

    /**
     * 同步的表单 POST（需在子线程中调用），返回服务器的应答，失败时返回 null
     */
    public static String sendPost(String url, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8"), param);
        // execute blocks the calling thread. The try-with-resources block closes the response on
        // every path.
        try (Response response = okHttpClient.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status is turned into an IOException, so all failures end in the same
                // null return.
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        } catch (IOException e) {
            CrashUtils.crash(e, Constants.ACCESS_SERVER_FAILED);
            return null;
        }
    }
}
