package stubs.server;

import java.util.ArrayList;
import java.util.List;

/** The SMS gateway's part: every message the server "sends", in order, logged on the console. */
public class Outbox {
    public static class Sms {
        public final String mobile, type, code;
        public final long time = System.currentTimeMillis();
        public boolean used;

        Sms(String mobile, String type, String code) {
            this.mobile = mobile;
            this.type = type;
            this.code = code;
        }
    }

    private final List<Sms> sent = new ArrayList<>();

    synchronized String send(String mobile, String type, String code) {
        sent.add(new Sms(mobile, type, code));
        System.out.println("[SMS] " + mobile + " 验证码 " + code + " (" + type + ")");
        return code;
    }

    /** The latest code sent to the mobile, or null. */
    public synchronized String latest(String mobile) {
        Sms s = latestSms(mobile);
        return s == null ? null : s.code;
    }

    synchronized Sms latestSms(String mobile) {
        for (int i = sent.size() - 1; i >= 0; i--) if (sent.get(i).mobile.equals(mobile)) return sent.get(i);
        return null;
    }

    public synchronized List<Sms> all() {
        return new ArrayList<>(sent);
    }
}
