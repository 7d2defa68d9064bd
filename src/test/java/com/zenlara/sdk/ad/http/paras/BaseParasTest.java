package com.zenlara.sdk.ad.http.paras;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.zenlara.sdk.ad.SDKClass;
import com.zenlara.sdk.ad.model.Column;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseParasTest {

    static class Sample {
        @Column(isParas = false)
        String hidden = "h";
        @Column(name = "x")
        String renamed = "r";
        String empty = "";
        String missing = null;
        int plain = 3;
    }

    @Test
    public void convertMapSkipsHiddenAndEmptyAndRenames() {
        BaseParas paras = new AdInitParas(RuntimeEnvironment.getApplication(), "app-1", "com.example.app", "");
        paras.convertMap(new Sample(), Sample.class);
        Map<String, String> expected = new HashMap<String, String>();
        expected.put("x", "r");
        expected.put("plain", "3");
        assertEquals(expected, paras.getRequestParams());
    }

    @Test
    public void sdkTypeAddsGdtWhenPresent() {
        assertEquals("0", RequestAdParas.getSdkType());
        SDKClass.hasGDT = true;
        try {
            assertEquals("0,1", RequestAdParas.getSdkType());
        } finally {
            SDKClass.hasGDT = false;
        }
    }
}
