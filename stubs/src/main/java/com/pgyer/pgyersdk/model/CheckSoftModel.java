// Plain stand-in for the Pgyer SDK's build info (com.pgyer.pgyersdk.model), read with Gson from the
// stand-in server's /update/check answer.
package com.pgyer.pgyersdk.model;

public class CheckSoftModel {
    private String buildVersion;
    private int buildVersionNo;
    private String downloadURL;
    private String buildUpdateDescription;

    public String getBuildVersion() {
        return buildVersion;
    }

    public int getBuildVersionNo() {
        return buildVersionNo;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getBuildUpdateDescription() {
        return buildUpdateDescription;
    }
}
