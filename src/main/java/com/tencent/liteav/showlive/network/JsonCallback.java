/*
 * A base callback for OkGo requests that turns an OkHttp response body into T with the shared Gson
 * instance. It finds T by reading the type argument that a subclass declares on its generic
 * superclass. The shape of T decides how the body is read: as T directly, as a status-only
 * SimpleResponse, or as a JddResponse carrying data. That last case falls back to the status-only
 * shape when the data does not match.
 */
package com.tencent.liteav.showlive.network;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.hjq.gson.factory.GsonFactory;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Type type;
    private Class<T> clazz;
    private Context parent = null;
    private int types;
    private String toastMsg = "出了点小问题";

    @SuppressWarnings("unused")
    public JsonCallback() {
        super();
    }

    @SuppressWarnings("unused")
    public JsonCallback(Type type) {
        this.type = type;
    }

    @SuppressWarnings("unused")
    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonCallback(AppCompatActivity context, int type) {
        this.parent = context;
        this.types = type;
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) {
        // This precondition requires a subclass that names T concretely, such as new
        // JsonCallback<JddResponse<Foo>>(){}. In that example the type argument is
        // JddResponse<Foo>, and objType below becomes Foo.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        Gson gson = GsonFactory.getSingletonGson();
        ResponseBody body = response.body();
        // A missing body yields null without reading anything.
        if (body == null) return null;
        // The body stream can be read only once, so every branch below consumes this same reader.
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (type instanceof ParameterizedType) {
            final ParameterizedType parameterizedType = (ParameterizedType) type;
            final Type rawType = parameterizedType.getRawType();
            Type objType = parameterizedType.getActualTypeArguments()[0];
            // Any parameterized T other than JddResponse, such as List<Foo>, is parsed from the
            // stream as is.
            if (rawType != JddResponse.class) {
                T data = gson.fromJson(jsonReader, type);
                response.close();
                return data;
            } else if (objType == Void.class) {
                SimpleResponse simpleResponse = gson.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toLzyResponse();
            } else {
                JddResponse<T> jddResponse; //有数据的返回
                // Reading the body into a tree first lets a failed typed parse be retried against
                // the same content after the stream is used up.
                com.google.gson.JsonElement tree = com.google.gson.JsonParser.parseReader(jsonReader);
                try {
                    jddResponse = gson.fromJson(tree, type);
                } catch (JsonSyntaxException e) { //解析错误，从读好的树重试一次
                    // When the data field does not fit the declared type, the status and message
                    // are still kept through the simple shape.
                    SimpleResponse simpleResponse = gson.fromJson(tree, SimpleResponse.class);
                    response.close();
                    return (T) simpleResponse.toLzyResponse();
                }
                response.close();
                return (T) jddResponse;
            }
        }
        // A plain, non-generic T reaches this point and is always given a JddResponse built from
        // the status-only shape.
        SimpleResponse simpleResponse = gson.fromJson(jsonReader, SimpleResponse.class);
        response.close();
        return (T) simpleResponse.toLzyResponse();
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);

    }
}
