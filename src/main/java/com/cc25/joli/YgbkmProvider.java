/*
 * Supplies the values the OperateProvider interface asks for: the identifiers stored by bundle,
 * fixed server endpoints built from one host string, and fields read from login and order maps.
 * bundle must run first, or getAppId, getAgent and getChannel return null. Both amount getters
 * read the same "amount" entry: getBuyAmount scales it by ten and getGoodsPrice returns it
 * unchanged.
 */
package com.cc25.joli;

import android.text.TextUtils;

import com.galvemex.operate.OperateProvider;

import java.util.Map;

public class YgbkmProvider implements OperateProvider {

    /**
     * The host is declared before the three hold URLs because Java runs field initializers in
     * textual order. If it were declared after them, they would be formatted with null. It is
     * never reassigned, so those URLs are fixed at construction.
     */
    private String m_appid, m_agent, m_channel, m_serverHost = "game.studio.example";

    private String m_hold_index = String.format("http://%s/sdk.php/Game/index", m_serverHost);
    private String m_hold_game = String.format("http://%s/sdk.php/Game/game",m_serverHost);
    private String m_hold_pay = String.format("http://%s/sdk.php/User/Pay/subpage", m_serverHost);

    @Override
    public void bundle(String appid, String agent, String channel) {
        m_appid = appid;
        m_agent = agent;
        m_channel = channel;
    }

    @Override
    public String getAppId() {
        return m_appid;
    }

    @Override
    public String getChannel() {
        return m_channel;
    }

    @Override
    public String getAgent() {
        return m_agent;
    }

    @Override
    public String getPayAgent() {
        return "1";
    }

    @Override
    public String getLoginUserId(Map<String,String> loginResult) {
        return loginResult.get("openid");
    }

    /**
     * Parses the "amount" entry and multiplies it by ten, so "6" gives 60. A missing or empty
     * entry gives 0, and a non-numeric one makes Integer.parseInt throw NumberFormatException out
     * of this method.
     */
    @Override
    public int getBuyAmount(Map<String,String> cpOrderParam) {
        String strAmount =  cpOrderParam.get("amount");
        int rmb = 0;
        if(!TextUtils.isEmpty(strAmount)){
            rmb = Integer.parseInt(strAmount);
        }
        return rmb * 10;
    }

    /**
     * Uses the same parsing as getBuyAmount but without the scaling, so "6" gives 6 and a missing
     * entry gives 0.
     */
    @Override
    public int getGoodsPrice(Map<String,String> cpOrderParam) {
        String strAmount =  cpOrderParam.get("amount");
        int rmb = 0;
        if(!TextUtils.isEmpty(strAmount)){
            rmb = Integer.parseInt(strAmount);
        }
        return rmb;
    }

    @Override
    public String getPayUser(Map<String,String> cpOrderParam) {
        return cpOrderParam.get("username");
    }

    @Override
    public String getGameUrl() {
        return "http://play.studio.example";
    }

    @Override
    public String getUsrVerifyUrl() {

        return String.format("http://%s/sdk.php/user/Oauth/ysdks",m_serverHost);
    }

    @Override
    public String getServOrderUrl() {
        return String.format("http://%s/sdk.php/User/Pay/w_order",m_serverHost);
    }

    @Override
    public String getPayVerifyUrl() {
        return String.format("http://%s/sdk.php/user/pay/pay_test",m_serverHost);
    }

    @Override
    public String getHoldGameApi() {
        return m_hold_game;
    }

    @Override
    public String getHoldIndexApi() {
        return m_hold_index;
    }

    @Override
    public String getHoldPayApi() {
        return m_hold_pay;
    }

    @Override
    public String getHoldLoginApi() {
        return "joli://jssdkproxy?action=1";
    }


    @Override
    public String getHoldLogoutApi() {
        return "joli://jssdkproxy?action=2";
    }
}
