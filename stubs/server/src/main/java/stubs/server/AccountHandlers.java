package stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubs.server.Reply.money;
import static stubs.server.Reply.obj;

/** Account: SMS codes, registration, login, password reset, the user's own data. */
class AccountHandlers {
    static void register(Map<String, Handler> api) {
        api.put("user.sms", AccountHandlers::sms);
        api.put("user.login", AccountHandlers::login);
        api.put("user.smslogin", AccountHandlers::smsLogin);
        api.put("user.forgetpwd", AccountHandlers::forgetPwd);
        api.put("user.info", AccountHandlers::info);
        api.put("user.myinvite", AccountHandlers::myInvite);
        api.put("user.editinfo", AccountHandlers::editInfo);
        api.put("user.editpwd", AccountHandlers::editPwd);
        api.put("images.upload", AccountHandlers::upload);
        api.put("user.changeavatar", AccountHandlers::changeAvatar);
        api.put("user.recommend", AccountHandlers::recommend);
        api.put("user.share", AccountHandlers::share);
        api.put("articles.getArticleDetail", AccountHandlers::article);
    }

    static String mobile(Req r) {
        String m = r.need("mobile");
        if (!m.matches("1\\d{10}")) throw new Refuse("手机号码格式错误");
        return m;
    }

    static Store.User registered(Req r) {
        Store.User u = r.store.byMobile(mobile(r));
        if (u == null) throw new Refuse("该手机号未注册");
        return u;
    }

    /** mobile, code (the purpose, e.g. "veri") -> a code in the outbox. */
    static Object sms(Req r) {
        r.store.sendCode(mobile(r), r.need("code"));
        return Reply.ok(null).msg("验证码已发送");
    }

    /** mobile, password -> token. */
    static Object login(Req r) {
        Store.User u = registered(r);
        if (!u.password.equals(r.need("password"))) throw new Refuse("密码错误");
        return Reply.ok(r.store.newToken(u)).msg("登录成功");
    }

    /**
     * mobile, code -> token. With type=1 it registers (RegisterActivity: also password, invitecode,
     * nickname); otherwise it logs in a registered mobile.
     */
    static Object smsLogin(Req r) {
        Store store = r.store;
        String mobile = mobile(r), code = r.need("code");
        if (r.num("type", 0) != 1) {
            Store.User u = registered(r);
            store.useCode(mobile, code);
            return Reply.ok(store.newToken(u)).msg("登录成功");
        }
        if (store.byMobile(mobile) != null) throw new Refuse("该手机号已注册，请直接登录");
        String password = r.need("password"), nickname = r.need("nickname");
        Store.User inviter = store.byInviteCode(r.need("invitecode"));
        if (inviter == null) throw new Refuse("邀请码不存在");
        store.useCode(mobile, code);
        Store.User u = new Store.User();
        u.id = store.nextUserId();
        u.mobile = mobile;
        u.username = mobile;
        u.password = password;
        u.nickname = nickname;
        u.parent_id = inviter.id;
        u.invite_code = store.newInviteCode();
        u.ctime = System.currentTimeMillis() / 1000;
        store.users.add(u);
        return Reply.ok(store.newToken(u)).msg("注册成功");
    }

    /** mobile, newpwd, repwd, code -> the new password. */
    static Object forgetPwd(Req r) {
        Store.User u = registered(r);
        String pwd = r.need("newpwd");
        if (!pwd.equals(r.need("repwd"))) throw new Refuse("两次密码输入不一致");
        r.store.useCode(u.mobile, r.need("code"));
        u.password = pwd;
        return Reply.ok(null).msg("密码修改成功");
    }

    /** token -> the user's profile and balances (UserInfoEntity). */
    static Object info(Req r) {
        Store.User u = r.user();
        Store.Level l = r.store.level(u.level_id);
        return obj("id", u.id, "username", u.username, "mobile", u.mobile, "nickname", u.nickname,
                "avatar", u.avatar, "birthday", u.birthday, "sex", u.sex, "wx_num", u.wx_num,
                "balance", money(u.balance), "point", u.point, "zhong", u.zhong,
                "dong_zhong", money(u.dong_zhong), "guanli_waiting", money(u.guanli_waiting),
                "open_balance", u.open_balance, "level_id", u.level_id,
                "grade_name", l == null ? "" : l.name, "grade_icon", l == null ? "" : l.icon,
                "agent_area", u.agent_area);
    }

    /** token -> {code}: the user's invite code. */
    static Object myInvite(Req r) {
        return obj("code", r.user().invite_code);
    }

    /** token and any of nickname, birthday (yyyy-MM-dd, blank leaves it), sex (1 男 2 女 3 未知), wx_num. */
    static Object editInfo(Req r) {
        Store.User u = r.user();
        String nickname = r.str("nickname"), birthday = r.str("birthday"), sex = r.str("sex"), wx = r.str("wx_num");
        if (nickname == null && birthday == null && sex == null && wx == null) throw new Refuse("没有要修改的资料");
        if (nickname != null && (nickname.isBlank() || nickname.trim().length() > 20)) throw new Refuse("昵称须为1到20个字");
        if (sex != null && !sex.trim().matches("[123]")) throw new Refuse("请选择性别");
        if (wx != null && !wx.trim().matches("[A-Za-z][-_A-Za-z0-9]{5,19}|1\\d{10}")) throw new Refuse("微信号格式错误");
        if (birthday != null && !birthday.isBlank()) {
            try {
                if (LocalDate.parse(birthday.trim()).isAfter(LocalDate.now())) throw new Refuse("生日不能晚于今天");
            } catch (DateTimeParseException e) {
                throw new Refuse("生日格式错误");
            }
            u.birthday = birthday.trim();
        }
        if (nickname != null) u.nickname = nickname.trim();
        if (sex != null) u.sex = Integer.parseInt(sex.trim());
        if (wx != null) u.wx_num = wx.trim();
        return Reply.ok(null).msg("修改成功");
    }

    /** token, pwd (the current one), newpwd, repwd. */
    static Object editPwd(Req r) {
        Store.User u = r.user();
        if (!u.password.equals(r.need("pwd"))) throw new Refuse("原密码错误");
        String pwd = r.need("newpwd");
        if (!pwd.equals(r.need("repwd"))) throw new Refuse("两次密码输入不一致");
        u.password = pwd;
        return Reply.ok(null).msg("密码修改成功");
    }

    /** upfile: a png or jpg -> {url}, kept among the server's files. */
    static Object upload(Req r) {
        Req.Upload f = null;
        for (Req.Upload x : r.files) if (x.field.equals("upfile")) f = x;
        if (f == null || f.bytes.length == 0) throw new Refuse("请选择要上传的图片");
        byte[] b = f.bytes;
        String ext = b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G' ? "png"
                : b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8 ? "jpg" : null;
        if (ext == null) throw new Refuse("只能上传png或jpg图片");
        if (b.length > 5 << 20) throw new Refuse("图片不能超过5M");
        String path = "files/upload/" + (r.store.files.size() + 1) + "." + ext;
        r.store.files.put(path, b);
        return obj("url", path);
    }

    /** token, avatar: the URL of an image on this server (images.upload). */
    static Object changeAvatar(Req r) {
        Store.User u = r.user();
        String avatar = r.need("avatar");
        int i = avatar.indexOf("files/");
        if (i < 0 || file(r.store, avatar.substring(i)) == null) throw new Refuse("头像图片不存在，请重新上传");
        u.avatar = avatar.substring(i);
        return Reply.ok(null).msg("头像修改成功");
    }

    /** token, page, limit -> the users this one invited (HasFriendEntity); total = page count. */
    static Object recommend(Req r) {
        Store.User me = r.user();
        int page = r.num("page", 1), limit = r.num("limit", 10);
        if (page < 1 || limit < 1) throw new Refuse("分页参数错误");
        List<Object> rows = new ArrayList<>();
        for (Store.User u : r.store.users) {
            if (u.parent_id == me.id) rows.add(obj("nickname", u.nickname, "avatar", u.avatar,
                    "mobile", u.mobile.substring(0, 3) + "****" + u.mobile.substring(7), "ctime", date(u.ctime, "yyyy-MM-dd")));
        }
        int from = Math.min(rows.size(), (page - 1) * limit);
        Reply out = Reply.ok(rows.subList(from, Math.min(rows.size(), from + limit)));
        out.total = Reply.pages(rows.size(), limit);
        out.count = rows.size();
        return out;
    }

    /**
     * token, client, page (2: a goods, params[goods_id]; others: the shop), type 3 (a poster), url ->
     * the poster: the goods' or the shop's picture over the user's invite code.
     */
    static Object share(Req r) {
        Store.User u = r.user();
        if (r.num("type", 0) != 3) throw new Refuse("不支持的分享类型");
        int page = r.num("page", 0);
        if (page < 1) throw new Refuse("缺少参数：page");
        String image = r.store.settings.get("shop_logo").getAsString();
        if (page == 2) {
            int id = r.num("params[goods_id]", 0);
            image = null;
            for (Store.Goods g : r.store.goods) if (g.id == id) image = g.image;
            if (image == null) throw new Refuse("商品不存在");
        }
        String path = "files/share/" + u.id + "-" + page + "-" + Math.abs(image.hashCode()) + ".png";
        r.store.files.put(path, poster(file(r.store, image), u.invite_code));
        return Reply.ok(path).msg("海报已生成");
    }

    /** The 5x7 dot glyphs of A-Z and 0-9, a row a base-32 digit (bit 4 the left column). */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", GLYPHS =
            "EHHVHHHUHHUHHUEHGGGHEUHHHHHUVGGUGGVVGGUGGGEHGNHHFHHHVHHHE44444E72222ICHIKOKIHGGGGGGVHRLLHHHHHPLJHHEHHHHHE"
            + "UHHUGGGEHHHLIDUHHUKIHFGGE11UV444444HHHHHHEHHHHHA4HHHLLLAHHA4AHHHHA4444V1248GVEHJLPHE4C4444EEH1248VV2421HE"
            + "26AIV22VGU11HE68GUHHEV124888EHHEHHEEHHF12C";

    private static byte[] poster(byte[] picture, String code) {
        BufferedImage img = new BufferedImage(360, 540, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE53935));
        g.fillRect(0, 0, 360, 540);
        g.setColor(Color.WHITE);
        g.fillRoundRect(20, 20, 320, 500, 24, 24);
        try {
            if (picture != null) g.drawImage(ImageIO.read(new ByteArrayInputStream(picture)), 40, 40, 280, 280, null);
            g.setColor(new Color(0x222222));
            int dot = 6, x = 180 - code.length() * 3 * dot;
            for (char c : code.toUpperCase().toCharArray()) {
                int k = CHARS.indexOf(c);
                for (int row = 0; k >= 0 && row < 7; row++) {
                    int bits = Character.digit(GLYPHS.charAt(k * 7 + row), 32);
                    for (int col = 0; col < 5; col++) if ((bits >> (4 - col) & 1) == 1) g.fillRect(x + col * dot, 390 + row * dot, dot, dot);
                }
                x += 6 * dot;
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** article_id -> {title, content (HTML), ctime}. */
    static Object article(Req r) {
        int id = r.num("article_id", 0);
        for (Store.Article a : r.store.articles) {
            if (a.id == id) return obj("title", a.title, "content", a.content, "ctime", date(a.ctime, "yyyy-MM-dd HH:mm"));
        }
        throw new Refuse("文章不存在");
    }

    /** A file the server serves (uploaded, or from its data folder), or null. */
    static byte[] file(Store s, String path) {
        if (s.files.containsKey(path) || path.contains("..")) return s.files.get(path);
        try (InputStream in = AccountHandlers.class.getClassLoader().getResourceAsStream("server/" + path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }
}
