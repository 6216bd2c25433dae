package com.example.michael.esims.utils;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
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
        okHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendMessage(handler.obtainMessage(what, arg1, 0, null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Object bean = GsonUtils.paserJsonToBean(response.body().string(), cls);
                handler.sendMessage(handler.obtainMessage(what, arg1, 0, bean));
            }
        });
    }

    /**
     * 同步的表单 POST（需在子线程中调用），返回服务器的应答，失败时返回 null
     */
    public static String sendPost(String url, String param) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(param.getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            in.close();
            return result.toString("UTF-8");
        } catch (IOException e) {
            CrashUtils.crash(e, "访问服务器失败！");
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
