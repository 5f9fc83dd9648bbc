// Plain stand-in for the Sand cashier SDK's order info (com.pay.paytypelibrary): the mini-program
// payment details the cashier would hand back; this cashier answers unpaid, so none is ever made.
package com.pay.paytypelibrary;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    private String tokenId;
    private String wxAppId;
    private String ghOriId;
    private String pathUrl;
    private String miniProgramType;

    public String getTokenId() {
        return tokenId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }
}
