package com.zenlara.sdk.ad.http.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.ParseError;
import com.zenlara.sdk.ad.ErrorMsg;
import com.zenlara.sdk.ad.Reply;
import com.zenlara.sdk.ad.http.HttpEnum;
import com.zenlara.sdk.ad.http.client.toolbox.JsonArrayRequest;
import com.zenlara.sdk.ad.http.paras.AdActionReportParas;
import com.zenlara.sdk.ad.http.paras.RequestAdParas;
import com.zenlara.sdk.ad.utils.Base64Utils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each job as an app calls it, against the ad server stand-in in stubs/, then the error paths they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestServerTest {

    private static final String HOST = "http://api.adserver.example/";
    private static final byte[] JAR = {0x50, 0x4b, 3, 4, 0, (byte) 0xff, 10, 13};
    private static String proxyPort;

    private final Context context = RuntimeEnvironment.getApplication();
    private final HttpRequestServer server = new HttpRequestServer(context);
    private final HttpRequest request = new HttpRequest(context);

    @BeforeClass
    public static void startAdServer() throws Exception {
        File folder = Files.createTempDirectory("adserver").toFile();
        Files.write(new File(folder, "sdk.jar").toPath(), JAR);
        ImageIO.write(new BufferedImage(12, 7, BufferedImage.TYPE_INT_RGB), "png", new File(folder, "ad.png"));
        Files.write(new File(folder, "ads.json").toPath(), "[{\"adId\":\"ad-1\"},{\"adId\":\"ad-2\"}]".getBytes());
        Files.write(new File(folder, "ad.json").toPath(), "{\"adId\":\"ad-1\"}".getBytes());
        try (ServerSocket socket = new ServerSocket(0)) {
            proxyPort = String.valueOf(socket.getLocalPort());
        }
        Class.forName("AdServer").getMethod("main", String[].class).invoke(null, (Object) new String[] {proxyPort, folder.getPath()});
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", proxyPort);
    }

    private static JSONObject echo(Reply reply) throws Exception {
        return new JSONObject((String) reply.await().value);
    }

    private static String values(JSONObject fields, String... names) throws Exception {
        StringBuilder joined = new StringBuilder();
        for (String name : names) {
            joined.append(joined.length() > 0 ? "|" : "").append(fields.getString(name));
        }
        return joined.toString();
    }

    private static JSONObject decode(String c) throws Exception {
        byte[] data = Base64.getDecoder().decode(c);
        byte[] key = Base64Utils.genKey().getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key[i % key.length];
        }
        return new JSONObject(new String(data, StandardCharsets.UTF_8));
    }

    @Test
    public void adInitPostsEncodedParasAsC() throws Exception {
        Reply reply = new Reply();
        server.adInit("init", "app-1", "com.example.app", "com.a,com.b", reply);
        JSONObject echo = echo(reply);
        assertEquals("POST /api/init", echo.getString("method") + " " + echo.getString("path"));
        JSONObject c = decode(echo.getJSONObject("form").getString("c"));
        assertEquals("app-1|com.example.app|com.a,com.b|0|" + Build.MODEL,
                values(c, "appId", "packageName", "appList", "sdkType", "model"));
        assertTrue(c.has("sdkVersion") && c.has("screenWidth"));
    }

    @Test
    public void requestAdPostsFlattenedParas() throws Exception {
        Reply reply = new Reply();
        server.requestAd("ad", new RequestAdParas(context, "app-1", "ad-1", 2, "com.example.app", 320, 50, "space-1",
                1234L, "game", "s1", "com.a", "com.un"), reply);
        JSONObject echo = echo(reply);
        assertEquals("POST /api/ad", echo.getString("method") + " " + echo.getString("path"));
        JSONObject form = echo.getJSONObject("form");
        assertEquals("ad-1|2|com.example.app|com.un|320|50|space-1|1234|s1|game|com.a|0|app-1", values(form, "advertisingId",
                "advertisingNum", "packageName", "packageNameUN", "width", "height", "advertisingSpaceId", "time", "sign",
                "keyword", "appList", "sdkType", "appId"));
        assertEquals(Build.BRAND, form.getString("brand"));
    }

    @Test
    public void adActionReportGetsUrlAndParasGoAsQuery() throws Exception {
        Reply reply = new Reply();
        server.adActionReport(HOST + "api/report?adId=ad-1", reply);
        JSONObject echo = echo(reply);
        assertEquals("GET /api/report", echo.getString("method") + " " + echo.getString("path"));
        assertEquals("ad-1", echo.getJSONObject("query").getString("adId"));

        Reply params = new Reply();
        request.getResponseJson(HOST + "api/track",
                new AdActionReportParas(context, "app-1", 3, "ad-1", "slot-1", 99L, "abc1").constructionParas(), params);
        JSONObject query = echo(params).getJSONObject("query");
        assertEquals("3|ad-1|slot-1|99|ABC1|app-1", values(query, "trackType", "adId", "slotId", "time", "sign", "appId"));
        assertEquals(Build.MODEL, query.getString("model"));
    }

    @Test
    public void downloadJarDeliversBytes() throws Exception {
        Reply reply = new Reply();
        server.downloadJar(HOST + "sdk/sdk.jar", reply);
        assertArrayEquals(JAR, (byte[]) reply.await().value);
    }

    @Test
    public void downloadImageDeliversBitmap() throws Exception {
        Reply reply = new Reply();
        request.getDownloadImage(HOST + "img/ad.png", reply);
        Bitmap bitmap = (Bitmap) reply.await().value;
        assertEquals("12x7", bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void jsonArrayRequestDeliversArray() throws Exception {
        Reply reply = new Reply();
        HttpRequestUtils.getReqQueue(context).add(new JsonArrayRequest(HOST + "ads.json", reply, reply));
        JSONArray ads = (JSONArray) reply.await().value;
        assertEquals("ad-2", ads.getJSONObject(1).getString("adId"));
    }

    @Test
    public void textErrorsReachCallbackWithStatusOrServerError() throws Exception {
        Reply missing = new Reply();
        server.adActionReport(HOST + "missing.json", missing);
        assertEquals(Integer.valueOf(404), missing.await().errorCode);

        Reply refused = new Reply();
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        }
        try {
            server.adInit("init", "app-1", "com.example.app", "", refused);
            assertEquals(Integer.valueOf(ErrorMsg.ServerError.getCode()), refused.await().errorCode);
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
    }

    @Test
    public void downloadFailuresReachCallbackWithRequestError() throws Exception {
        Reply file = new Reply();
        server.downloadJar(HOST + "missing.jar", file);
        Reply image = new Reply();
        request.getDownloadImage(HOST + "missing.png", image);
        assertEquals(Integer.valueOf(HttpEnum.HttpStatus.REQUEST_ERROE.getValue()), file.await().errorCode);
        assertEquals(Integer.valueOf(HttpEnum.HttpStatus.REQUEST_ERROE.getValue()), image.await().errorCode);
    }

    @Test
    public void jsonArrayRequestRejectsObjectBody() throws Exception {
        Reply reply = new Reply();
        HttpRequestUtils.getReqQueue(context).add(new JsonArrayRequest(HOST + "ad.json", reply, reply));
        assertTrue(reply.await().error instanceof ParseError);
    }
}
