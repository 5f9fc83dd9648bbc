package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Reply.obj;

/** The home page's data (IndexNewEntity). */
class HomeHandlers {
    static void register(Map<String, Handler> api) {
        api.put("pages.get_pages_data", HomeHandlers::pageData);
    }

    /** code=mobile_home, token (optional: msg_status tells a logged-in user of unread notices). */
    static Object pageData(Req r) {
        if (!"mobile_home".equals(r.need("code"))) throw new Refuse("页面不存在");
        Store s = r.store;
        Store.User u = r.userOrNull();
        List<Object> notices = new ArrayList<>();
        int unread = 0;
        for (Store.Notice n : s.notices) {
            notices.add(obj("id", n.id, "title", n.title));
            if (u != null && !u.read_notices.contains(n.id)) unread++;
        }
        List<Object> cates = new ArrayList<>();
        cates.add(obj("id", 0, "name", "精选"));
        for (Store.Category c : s.categories) if (c.parent_id == 0) cates.add(obj("id", c.id, "name", c.name));
        return obj("imgSlide", obj("list", s.banners), "navBar", obj("list", s.navs), "notice", notices,
                "show_notice", s.home.show_notice, "live_is_show", s.home.live_is_show,
                "msg_status", unread > 0 ? 1 : 0, "goods_cate", cates);
    }
}
