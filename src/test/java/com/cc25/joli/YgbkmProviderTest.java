/*
 * Checks how YgbkmProvider reads one string map as both login result and order, with openid as the
 * user and username as the payer.
 */
package com.cc25.joli;

import static org.junit.Assert.assertEquals;

import com.galvemex.operate.OperateProvider;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class YgbkmProviderTest {

    @Test
    public void loginAndOrderRules() {
        OperateProvider provider = new YgbkmProvider();
        Map<String,String> order = new HashMap<>();
        order.put("openid", "o1");
        order.put("username", "u1");
        order.put("amount", "6");
        assertEquals("o1", provider.getLoginUserId(order));
        assertEquals("u1", provider.getPayUser(order));
        // An amount of 6 gives a buy amount of 60 and a goods price of 6; an empty amount yields 0
        // for both rather than throwing.
        assertEquals(60, provider.getBuyAmount(order));
        assertEquals(6, provider.getGoodsPrice(order));
        order.put("amount", "");
        assertEquals(0, provider.getBuyAmount(order));
        assertEquals(0, provider.getGoodsPrice(order));
    }
}
