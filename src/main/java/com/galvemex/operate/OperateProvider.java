/*
 * Abstracts what differs between operators: bundle takes the app id, agent and channel, the
 * getters report them along with server URLs and hold API names, and the map readers pull the
 * user, payer and order figures out of login and order parameters.
 */
package com.galvemex.operate;

import java.util.Map;

public interface OperateProvider {

    void bundle(String appid, String agent, String channel);

    String getAppId();

    String getChannel();

    String getAgent();

    String getPayAgent();

    String getLoginUserId(Map<String,String> loginResult);

    int getBuyAmount(Map<String,String> cpOrderParam);

    int getGoodsPrice(Map<String,String> cpOrderParam);

    String getPayUser(Map<String,String> cpOrderParam);

    String getGameUrl();

    String getUsrVerifyUrl();

    String getServOrderUrl();

    String getPayVerifyUrl();

    String getHoldGameApi();

    String getHoldIndexApi();

    String getHoldPayApi();

    String getHoldLoginApi();

    String getHoldLogoutApi();
}
