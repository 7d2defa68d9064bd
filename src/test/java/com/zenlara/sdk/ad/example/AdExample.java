package com.zenlara.sdk.ad.example;

import android.content.Context;
import android.graphics.Bitmap;

import com.zenlara.sdk.ad.Reply;
import com.zenlara.sdk.ad.http.client.toolbox.JsonArrayRequest;
import com.zenlara.sdk.ad.http.paras.AdActionReportParas;
import com.zenlara.sdk.ad.http.paras.RequestAdParas;
import com.zenlara.sdk.ad.http.request.HttpRequest;
import com.zenlara.sdk.ad.http.request.HttpRequestServer;
import com.zenlara.sdk.ad.http.request.HttpRequestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host app's part, run under Robolectric while the stand-in runs:
 * java stubs/AdServer.java 8080 stubs/files, then mvn -q test -Dtest=AdExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    private static final String HOST = "http://api.adserver.example/";

    @Test
    public void run() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "8080");
        Context context = RuntimeEnvironment.getApplication();
        HttpRequestServer server = new HttpRequestServer(context);
        HttpRequest request = new HttpRequest(context);
        long time = System.currentTimeMillis();

        Reply init = new Reply();
        server.adInit("init", "demo-app", "com.example.demo", "com.example.news,com.example.maps", init);
        print("adInit", init);

        Reply ad = new Reply();
        server.requestAd("ad", new RequestAdParas(context, "demo-app", "ad-1", 1, "com.example.demo", 320, 50, "banner-1",
                time, "news", "5f2b", "com.example.news", "com.example.demo"), ad);
        print("requestAd", ad);

        Reply report = new Reply();
        server.adActionReport(HOST + "api/report?adId=ad-1&trackType=1", report);
        print("adActionReport", report);

        Reply track = new Reply();
        request.getResponseJson(HOST + "api/track",
                new AdActionReportParas(context, "demo-app", 1, "ad-1", "banner-1", time, "5f2b").constructionParas(), track);
        print("getResponseJson(AdActionReportParas)", track);

        Reply jar = new Reply();
        server.downloadJar(HOST + "sdk/sdk.jar", jar);
        print("downloadJar", jar);

        Reply image = new Reply();
        request.getDownloadImage(HOST + "img/ad.png", image);
        print("getDownloadImage", image);

        Reply ads = new Reply();
        HttpRequestUtils.getReqQueue(context).add(new JsonArrayRequest(HOST + "ads.json", ads, ads));
        print("JsonArrayRequest", ads);
    }

    private static void print(String job, Reply reply) throws InterruptedException {
        Object value = reply.await().value;
        if (value instanceof byte[]) {
            value = ((byte[]) value).length + " bytes";
        } else if (value instanceof Bitmap) {
            value = "bitmap " + ((Bitmap) value).getWidth() + "x" + ((Bitmap) value).getHeight();
        } else if (value == null) {
            value = "error " + reply.errorCode + " " + reply.error;
        }
        System.out.println(job + ": " + value);
    }
}
