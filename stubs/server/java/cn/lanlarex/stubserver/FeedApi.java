/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The community feed: posts (FeedVo), replies (FeedReplyVo), likes, mentions, reports, blocks,
 * banners and the "followed" stream. infoType: 1 fresh, 4 jobs, 5 services, 9 legal questions.
 * Posting gives the credit task 10030 (its CreditTask goes in the answer's "task"), the
 * "postPublished" medal and, for a first post, the coupon of config.postCouponBatchNo (answered
 * as ShowCouponVo).
 */
final class FeedApi {

    private FeedApi() {
    }

    private static final Pattern LABEL = Pattern.compile("^postCompanyLabels\\[(\\d+)]\\.id$");
    /** The app's mark of the member a reply answers, at the start of its content: "|||lanlarex://replyUser?…|||". */
    private static final Pattern REPLY_MARK = Pattern.compile("\\|\\|\\|[a-z]+://replyUser\\?[^|]*\\|\\|\\|");

    static void register(Router r) {
        r.post("sns/news", FeedApi::publish);
        // A company's comments (CompanyFeedFragment): posts of infoType 3 made for companyId, newest first.
        r.get("sns/news", c -> {
            int infoType = c.i("infoType", 3);
            int companyId = c.i("companyId", 0);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject p : sorted(visible(c.db, c.uid()))) {
                if (J.i(p, "infoType") == infoType && J.i(p, "postCompanyId") == companyId) out.add(vo(c.db, p, c.uid(), false));
            }
            return UserApi.page(out, c);
        });
        r.post("aggregation/app/sns/v2/news/fresh", FeedApi::publish);
        r.post("aggregation/app/sns/v2/news/law", FeedApi::publish);
        r.post("aggregation/app/sns/v2/news/job", FeedApi::publish);
        r.post("aggregation/app/sns/v2/news/server", FeedApi::publish);
        r.get("sns/v2/news", c -> {
            String type = c.p("type", "1");
            int infoType = c.i("infoType", 0);
            int viewer = c.uid();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject p : sorted(visible(c.db, viewer))) {
                int it = J.i(p, "infoType");
                if ("4".equals(type) && it != 4 && it != 5) continue;
                if ("2".equals(type) && J.i(p, "userId") != viewer) continue;
                if (infoType > 0 && it != infoType) continue;
                out.add(vo(c.db, p, viewer, false));
            }
            return UserApi.page(out, c);
        });
        r.get("sns/v2/news/{postId}", c -> {
            JsonObject p = post(c.db, c.needInt("postId"));
            return vo(c.db, p, c.uid(), true);
        });
        r.delete("sns/news", c -> {
            JsonObject u = c.needUser();
            JsonObject p = post(c.db, c.needInt("id"));
            if (J.i(p, "userId") != J.i(u, "id")) throw new ApiError(403, "You can only delete your own posts");
            p.addProperty("status", 0);
            return null;
        });
        r.post("aggregation/app/sns/like/{postId}/{isLike}", FeedApi::like);
        r.get("sns/v2/comment", c -> {
            int postId = c.i("postid", c.i("postId", 0));
            post(c.db, postId);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject x : replies(c.db, postId)) out.add(replyVo(c.db, x, c.uid()));
            return UserApi.page(out, c);
        });
        r.post("aggregation/app/sns/comment", FeedApi::comment);
        r.delete("sns/comment", c -> {
            JsonObject u = c.needUser();
            JsonObject x = c.db.t("comments").get(c.needInt("id"));
            if (x == null) throw ApiError.notFound("Reply");
            JsonObject p = c.db.t("posts").get(J.i(x, "postId"));
            if (J.i(x, "userId") != J.i(u, "id") && (p == null || J.i(p, "userId") != J.i(u, "id"))) {
                throw new ApiError(403, "You can only delete your own replies");
            }
            c.db.t("comments").remove(J.i(x, "id"));
            return null;
        });
        r.post("sns/report", c -> {
            JsonObject u = c.needUser();
            // postId 0: a complaint about a member from a chat; the text names the member.
            if (c.needInt("postId") != 0) post(c.db, c.needInt("postId"));
            c.db.t("reports").insert(J.obj("userId", J.i(u, "id"), "postId", c.needInt("postId"),
                    "reportContent", c.p("reportContent", ""), "createTime", System.currentTimeMillis()));
            return null;
        });
        r.get("sns/newReport", FeedApi::bannerData);
        r.post("sns/blacklist", c -> {
            JsonObject u = c.needUser();
            int target = c.needInt("toUserId");
            if (target == J.i(u, "id")) throw ApiError.bad("You cannot block yourself");
            if (c.db.t("blacklists").first(b -> J.i(b, "userId") == J.i(u, "id") && J.i(b, "toUserId") == target) == null) {
                c.db.t("blacklists").insert(J.obj("userId", J.i(u, "id"), "toUserId", target));
            }
            return "blocked";
        });
        r.get("sns/getMyOfficialList", c -> {
            // The official accounts the member posts as: only the member's own, when it is one.
            JsonArray out = new JsonArray();
            for (JsonObject u : c.db.t("users").where(u -> J.i(u, "type") == 3 && J.i(u, "id") == c.uid())) {
                out.add(UserApi.brief(c.db, u, c.uid()));
            }
            return out;
        });
        // The job and service editors' choices (FeedPostTypeVo): the labels and the units of the post's infoType.
        r.get("sns/postLabel", c -> {
            int infoType = c.i("infoType", 4);
            JsonArray units = new JsonArray();
            for (JsonElement e : J.a(c.db.config, "postUnits")) {
                if (J.i(e.getAsJsonObject(), "infoType") == infoType) units.add(e);
            }
            return J.obj("companyLabel", J.a(c.db.config, "postLabels"), "infoUnit", units);
        });
        r.get("sns/getRecruitListByType", c -> {
            int type = c.i("postRecruitType", 0);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject p : sorted(visible(c.db, c.uid()))) {
                if (J.i(p, "infoType") != 4) continue;
                // The tab is a job label (Full-time 1, Part-time 2, Internship 16): the post's first label.
                JsonArray labels = J.a(p, "labelIds");
                if (type > 0 && (labels.size() == 0 || labels.get(0).getAsInt() != type)) continue;
                out.add(vo(c.db, p, c.uid(), false));
            }
            return UserApi.page(out, c);
        });
        r.get("sns/v2/userCompanysList", c -> {
            JsonObject u = c.needUser();
            JsonArray out = new JsonArray();
            for (JsonObject m : CompanyApi.memberships(c.db, J.i(u, "id"), 1)) {
                JsonObject company = c.db.t("companies").get(J.i(m, "companyId"));
                if (company != null) out.add(CompanyApi.vo(c.db, company, J.i(u, "id")));
            }
            return out;
        });
        r.get("feed/hotRec", c -> {
            int viewer = c.uid();
            JsonArray out = new JsonArray();
            for (JsonObject u : c.db.t("users").all()) {
                int id = J.i(u, "id");
                if (id == viewer || J.b(u, "cancelled") || (viewer > 0 && UserApi.follows(c.db, viewer, id))) continue;
                out.add(UserApi.brief(c.db, u, viewer));
            }
            return out;
        });
        r.get("feed/fetchUserDynamic", FeedApi::followedStream);
        r.get("feed/getFeedBannerList", c -> banners(c.db, null));
        r.get("feed/getCompanyBannersList", c -> {
            // The demand header shows "banners" when present; it expects none rather than an empty list.
            JsonArray list = banners(c.db, "company");
            return J.obj("banners", list.size() == 0 ? null : list);
        });
        r.get("feed/insertFeedBannerLog", c -> {
            c.db.t("bannerLogs").insert(J.obj("userId", c.uid(), "bannerId", c.i("bannerId", c.i("id", 0)),
                    "createTime", System.currentTimeMillis()));
            return null;
        });
        r.get("news/getLegalNews", c -> news(c, true));
        r.get("news/getnewslistpageJsonByApp", c -> news(c, false));
    }

    static JsonObject post(Store db, int id) {
        JsonObject p = db.t("posts").get(id);
        if (p == null || J.i(p, "status", 1) == 0) throw ApiError.notFound("Post");
        return p;
    }

    /** Posts the viewer may see: live ones, not by users the viewer blocked, not in hidden groups. */
    static List<JsonObject> visible(Store db, int viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.t("posts").all()) {
            if (J.i(p, "status", 1) == 0) continue;
            int author = J.i(p, "userId");
            if (viewer > 0 && db.t("blacklists").first(b -> J.i(b, "userId") == viewer && J.i(b, "toUserId") == author) != null) continue;
            int groupId = J.i(p, "groupId");
            if (groupId > 0) {
                JsonObject g = db.t("groups").get(groupId);
                if (g != null && !GroupApi.open(g) && !GroupApi.isMember(db, groupId, viewer)) continue;
            }
            out.add(p);
        }
        return out;
    }

    static List<JsonObject> sorted(List<JsonObject> posts) {
        posts.sort((a, b) -> {
            int t = Integer.compare(J.i(b, "top"), J.i(a, "top"));
            return t != 0 ? t : Long.compare(J.l(b, "createAt"), J.l(a, "createAt"));
        });
        return posts;
    }

    static List<JsonObject> replies(Store db, int postId) {
        List<JsonObject> out = db.t("comments").where(x -> J.i(x, "postId") == postId);
        out.sort((a, b) -> Long.compare(J.l(a, "createAt"), J.l(b, "createAt")));
        return out;
    }

    private static JsonArray images(JsonObject p) {
        JsonArray out = new JsonArray();
        for (String s : J.s(p, "imgUrl", "").split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    /** A post as the community FeedVo (dates in ISO form for its Date fields). */
    static JsonObject vo(Store db, JsonObject p, int viewer, boolean full) {
        int id = J.i(p, "id");
        List<JsonObject> replies = replies(db, id);
        List<JsonObject> likes = db.t("likes").where(l -> J.i(l, "postId") == id && J.i(l, "likeType", 1) == 1);
        JsonObject author = db.t("users").get(J.i(p, "userId"));
        JsonArray top3 = new JsonArray();
        for (int k = 0; k < Math.min(3, replies.size()); k++) top3.add(replyVo(db, replies.get(k), viewer));
        JsonArray mentioned = new JsonArray();
        for (int uid : J.ints(J.a(p, "mentionIds"))) mentioned.add(UserApi.brief(db, uid, viewer));
        JsonArray labels = new JsonArray();
        for (int labelId : J.ints(J.a(p, "labelIds"))) {
            for (JsonElement l : J.a(db.config, "postLabels")) {
                if (J.i(l.getAsJsonObject(), "id") == labelId) labels.add(l);
            }
        }
        JsonObject company = J.i(p, "postCompanyId") > 0 ? db.t("companies").get(J.i(p, "postCompanyId")) : null;
        long created = J.l(p, "createAt");
        JsonObject v = J.obj(
                "id", id, "userId", J.i(p, "userId"), "title", J.s(p, "title", ""), "replyCnt", replies.size(),
                "imgUrl", J.s(p, "imgUrl", ""), "imgUrlList", images(p), "infoType", J.i(p, "infoType"), "status", J.i(p, "status", 1),
                "top", J.i(p, "top"), "postType", J.i(p, "postType", 1), "createBy", J.i(p, "userId"), "updateBy", J.i(p, "userId"),
                "createAt", J.iso(created), "updateAt", J.iso(J.l(p, "updateAt") > 0 ? J.l(p, "updateAt") : created),
                "postUser", author == null ? null : UserApi.brief(db, author, viewer),
                "content", J.s(p, "content", ""), "flag", 0, "type", J.i(p, "type", 1), "postOwnerType", J.i(p, "postOwnerType", 1),
                "likedCnt", likes.size(),
                "isLiked", viewer > 0 && db.t("likes").first(l -> J.i(l, "postId") == id && J.i(l, "userId") == viewer
                        && J.i(l, "likeType", 1) == 1) != null ? 1 : 0,
                "replytop3s", top3, "useIds", mentioned, "imgInfo", "", "postCompanyLabels", labels,
                "groupId", J.i(p, "groupId"), "groupName", J.s(p, "groupName", ""),
                "isGroupManager", J.i(p, "groupId") > 0 && GroupApi.isManager(db, J.i(p, "groupId"), viewer) ? 1 : 0,
                "salaryType", J.i(p, "salaryType"), "salaryTypeStr", unitName(db, 4, J.i(p, "salaryType")),
                "budget", J.l(p, "budget"), "budgetUnit", J.i(p, "budgetUnit"), "budgetUnitStr", unitName(db, 5, J.i(p, "budgetUnit")),
                "postCompanyId", J.i(p, "postCompanyId"), "postCompanyName", J.s(p, "postCompanyName", ""),
                "postCompany", company == null ? null : CompanyApi.vo(db, company, viewer));
        if (full) {
            JsonArray all = new JsonArray();
            for (JsonObject x : replies) all.add(replyVo(db, x, viewer));
            v.add("postReplies", all);
            JsonArray likedBy = new JsonArray();
            for (JsonObject l : likes) likedBy.add(J.obj("likedUser", UserApi.brief(db, J.i(l, "userId"), viewer)));
            v.add("postLikeds", likedBy);
        }
        return v;
    }

    /** The name of a job's pay unit (infoType 4) or a service's budget unit (infoType 5); "" when none. */
    private static String unitName(Store db, int infoType, int id) {
        for (JsonElement e : J.a(db.config, "postUnits")) {
            JsonObject unit = e.getAsJsonObject();
            if (J.i(unit, "infoType") == infoType && J.i(unit, "id") == id) return J.s(unit, "unitName");
        }
        return "";
    }

    /**
     * A reply as the app's InfoReplyVo reads it: its writer is "replyUser"; the member it answers is
     * marked inside the content, as the app writes it ("|||lanlarex://replyUser?userId=…&userName=…|||text").
     */
    static JsonObject replyVo(Store db, JsonObject x, int viewer) {
        int id = J.i(x, "id");
        JsonObject author = db.t("users").get(J.i(x, "userId"));
        long created = J.l(x, "createAt");
        return J.obj("id", id, "userId", J.i(x, "userId"), "postId", J.i(x, "postId"), "replyId", J.i(x, "replyId"),
                "content", J.s(x, "content", ""), "createAt", J.iso(created), "updateAt", J.iso(created), "createBy", J.i(x, "userId"),
                "replyUser", author == null ? null : UserApi.brief(db, author, viewer),
                "realName", author == null ? "" : J.s(author, "realname", ""),
                "likedCnt", db.t("likes").count(l -> J.i(l, "postId") == id && J.i(l, "likeType") == 2),
                "isLiked", viewer > 0 && db.t("likes").first(l -> J.i(l, "postId") == id && J.i(l, "userId") == viewer
                        && J.i(l, "likeType") == 2) != null ? 1 : 0,
                "infoType", 0, "status", 1);
    }

    private static Object publish(Call c) {
        JsonObject u = c.needUser();
        int userId = J.i(u, "id");
        String content = c.p("content", "").trim();
        String images = c.p("imgUrl", "").trim();
        int infoType = c.i("infoType", 1);
        if (c.path.endsWith("/law")) infoType = 9;
        if (c.path.endsWith("/job")) infoType = 4;
        if (c.path.endsWith("/server")) infoType = 5;
        // A job post needs its label and pay unit (checked below) rather than text or a photo.
        if (infoType != 4 && content.isEmpty() && images.isEmpty()) throw new ApiError(400, "Write something or add a photo");
        int groupId = c.i("groupId", 0);
        String groupName = "";
        if (groupId > 0) {
            JsonObject g = c.db.t("groups").get(groupId);
            if (g == null) throw ApiError.notFound("Group");
            if (!GroupApi.isMember(c.db, groupId, userId)) throw new ApiError(403, "Join the group to post in it");
            groupName = J.s(g, "groupName");
        }
        int companyId = c.i("postCompanyId", 0);
        if (c.i("postOwnerType", 1) == 2 && companyId > 0 && !CompanyApi.isMember(c.db, companyId, userId)) {
            throw new ApiError(403, "You can only post for your own company");
        }
        JsonArray labels = new JsonArray();
        for (Map.Entry<String, List<String>> e : c.params.entrySet()) {
            Matcher m = LABEL.matcher(e.getKey());
            if (m.matches() && !e.getValue().isEmpty()) labels.add(J.tree(Integer.parseInt(e.getValue().get(0))));
        }
        if (infoType == 4 && (labels.size() == 0 || unitName(c.db, 4, c.i("salaryType", 0)).isEmpty())) {
            throw new ApiError(400, "Pick a label and a pay unit");
        }
        List<Integer> mentions = c.intList("userids");
        boolean first = c.db.t("posts").count(p -> J.i(p, "userId") == userId) == 0;
        JsonObject p = c.db.t("posts").insert(J.obj("userId", userId, "title", c.p("title", ""), "content", content,
                "imgUrl", images, "infoType", infoType, "postType", c.i("postType", 1), "type", 1, "status", 1, "top", 0, "postOwnerType", c.i("postOwnerType", 1),
                "groupId", groupId, "groupName", groupName, "postCompanyId", companyId,
                "postCompanyName", companyId > 0 ? J.s(CompanyApi.company(c.db, companyId), "name") : "",
                "salaryType", c.i("salaryType", 0), "budget", c.i("budget", 0), "budgetUnit", c.i("budgetUnit", 0),
                "labelIds", labels, "mentionIds", J.tree(mentions), "createAt", System.currentTimeMillis()));
        int postId = J.i(p, "id");
        for (int m : mentions) {
            NoticeApi.postMessage(c.db, m, "at", userId, J.s(u, "realname") + " mentioned you in a post", postId);
        }
        int points = UserApi.award(c.db, u, "10030");
        if (points > 0) c.task = J.obj("rewardPoint", points);
        UserApi.awardMedal(c.db, userId, "postPublished");
        JsonObject coupon = null;
        String batchNo = J.s(c.db.config, "postCouponBatchNo", "");
        if (first && !batchNo.isEmpty()) {
            JsonObject batch = c.db.t("couponBatches").first(b -> batchNo.equals(J.s(b, "batchNo")));
            if (batch != null) {
                c.db.t("coupons").insert(J.obj("batchNo", batchNo, "couponCode", "POST-" + userId + "-" + postId, "userId", userId,
                        "status", 0, "bindingDate", System.currentTimeMillis(), "tipShown", false));
                coupon = J.obj("id", J.i(batch, "id"), "batchNo", batchNo, "couponName", J.s(batch, "couponName"),
                        "money", J.money(J.dec(batch, "money")), "isAllWorkstage", J.i(batch, "isAllWorkstage"),
                        "isLimit", J.i(batch, "isLimit"), "remark", J.s(batch, "remark", ""), "status", 1, "quantity", 1,
                        "floatDayCount", J.i(batch, "validDays"), "createAt", J.l(batch, "startDate"));
            }
        }
        return J.obj("id", postId, "isCouponShow", coupon == null ? 0 : 1, "couponBatch", coupon);
    }

    /** Like (isLike "1"/"true") or unlike a post (likeType 1) or a reply (likeType 2). */
    private static Object like(Call c) {
        JsonObject u = c.needUser();
        int userId = J.i(u, "id");
        int targetId = c.needInt("postId");
        int likeType = c.i("likeType", 1);
        String flag = c.p("isLike", "1");
        boolean like = "1".equals(flag) || "true".equalsIgnoreCase(flag);
        JsonObject owner;
        int postId;
        if (likeType == 2) {
            JsonObject x = c.db.t("comments").get(targetId);
            if (x == null) throw ApiError.notFound("Reply");
            owner = c.db.t("users").get(J.i(x, "userId"));
            postId = J.i(x, "postId");
        } else {
            JsonObject p = post(c.db, targetId);
            owner = c.db.t("users").get(J.i(p, "userId"));
            postId = targetId;
        }
        JsonObject existing = c.db.t("likes").first(l -> J.i(l, "postId") == targetId && J.i(l, "userId") == userId
                && J.i(l, "likeType", 1) == likeType);
        if (like && existing == null) {
            c.db.t("likes").insert(J.obj("postId", targetId, "userId", userId, "likeType", likeType, "createTime", System.currentTimeMillis()));
            if (owner != null) {
                NoticeApi.postMessage(c.db, J.i(owner, "id"), "star", userId,
                        J.s(u, "realname") + (likeType == 2 ? " liked your reply" : " liked your post"), postId);
            }
        } else if (!like && existing != null) {
            c.db.t("likes").remove(J.i(existing, "id"));
        }
        int count = c.db.t("likes").count(l -> J.i(l, "postId") == targetId && J.i(l, "likeType", 1) == likeType);
        return J.obj("likedCnt", count, "isLiked", like ? 1 : 0);
    }

    private static Object comment(Call c) {
        JsonObject u = c.needUser();
        int userId = J.i(u, "id");
        JsonObject p = post(c.db, c.i("postId", c.i("postid", 0)));
        String content = c.p("content", "").trim();
        if (content.isEmpty()) throw new ApiError(400, "Write a reply first");
        int replyId = c.i("replyId", 0);
        JsonObject repliedTo = replyId > 0 ? c.db.t("comments").get(replyId) : null;
        JsonObject x = c.db.t("comments").insert(J.obj("postId", J.i(p, "id"), "userId", userId, "content", content,
                "replyId", replyId, "replyUserId", repliedTo == null ? c.i("replyToUserId", 0) : J.i(repliedTo, "userId"),
                "createAt", System.currentTimeMillis()));
        // The notices carry the words without the app's mark of the member replied to.
        String words = REPLY_MARK.matcher(content).replaceAll("").trim();
        NoticeApi.postMessage(c.db, J.i(p, "userId"), "reply", userId, J.s(u, "realname") + " replied: " + words, J.i(p, "id"));
        if (repliedTo != null && J.i(repliedTo, "userId") != J.i(p, "userId")) {
            NoticeApi.postMessage(c.db, J.i(repliedTo, "userId"), "reply", userId, J.s(u, "realname") + " replied: " + words, J.i(p, "id"));
        }
        for (int m : c.intList("userids")) {
            NoticeApi.postMessage(c.db, m, "at", userId, J.s(u, "realname") + " mentioned you in a reply", J.i(p, "id"));
        }
        return replyVo(c.db, x, userId);
    }

    private static Object followedStream(Call c) {
        JsonObject u = c.needUser();
        int userId = J.i(u, "id");
        List<JsonElement> posts = new ArrayList<>();
        for (JsonObject p : sorted(visible(c.db, userId))) {
            int author = J.i(p, "userId");
            int company = J.i(p, "postCompanyId");
            boolean followed = UserApi.follows(c.db, userId, author) || (company > 0 && c.db.t("companyFollows")
                    .first(f -> J.i(f, "userId") == userId && J.i(f, "companyId") == company) != null);
            if (followed) posts.add(vo(c.db, p, userId, false));
        }
        JsonObject page = UserApi.page(posts, c);
        int pageNo = J.i(page, "currentPageNo");
        int totalPage = J.i(page, "totalPage");
        page.addProperty("endRow", Math.min(posts.size(), pageNo * J.i(page, "pageSize")));
        page.addProperty("beginRow", (pageNo - 1) * J.i(page, "pageSize"));
        page.addProperty("prevPageNo", Math.max(1, pageNo - 1));
        page.addProperty("nextPageNo", Math.min(Math.max(1, totalPage), pageNo + 1));
        JsonArray companies = new JsonArray();
        for (JsonObject company : c.db.t("companies").all()) {
            int id = J.i(company, "id");
            if (c.db.t("companyFollows").first(f -> J.i(f, "userId") == userId && J.i(f, "companyId") == id) != null) continue;
            JsonObject stage = c.db.t("workstages").get(J.i(company, "workstageId"));
            companies.add(J.obj("id", id, "name", J.s(company, "name"), "logo", J.s(company, "logo", ""), "type", J.s(company, "type", ""),
                    "stageName", stage == null ? "" : J.s(stage, "stageName")));
        }
        JsonArray people = new JsonArray();
        for (JsonObject other : c.db.t("users").all()) {
            int id = J.i(other, "id");
            if (id == userId || UserApi.follows(c.db, userId, id) || J.b(other, "cancelled")) continue;
            JsonObject b = UserApi.brief(c.db, other, userId);
            people.add(J.obj("id", id, "realname", J.s(other, "realname", ""), "headImageUrl", J.s(other, "headImage", ""),
                    "duties", J.s(b, "duties", ""), "stageName", J.s(b, "stageName", ""), "isFollowed", 0));
        }
        return J.obj("havingFollowedDynamic", !posts.isEmpty(), "postList", page,
                "recommendCompanyVoList", companies, "recommendUserList", people);
    }

    private static Object bannerData(Call c) {
        JsonArray up = new JsonArray();
        JsonArray down = new JsonArray();
        for (JsonObject b : c.db.t("feedBanners").all()) {
            JsonObject v = J.obj("image", J.s(b, "image"), "linkUrl", J.s(b, "linkUrl"));
            ("down".equals(J.s(b, "position")) ? down : up).add(v);
        }
        JsonArray events = new JsonArray();
        for (JsonObject a : c.db.t("activities").all()) {
            if (J.l(a, "startTime") >= System.currentTimeMillis()) {
                events.add(J.obj("id", J.i(a, "id"), "name", J.s(a, "name"), "image3", J.s(a, "image3"), "startTime", J.l(a, "startTime")));
            }
        }
        JsonArray groups = new JsonArray();
        for (JsonObject g : c.db.t("groups").where(GroupApi::open)) {
            groups.add(J.obj("id", J.i(g, "id"), "groupName", J.s(g, "groupName"), "groupImage", J.s(g, "groupImage", "")));
        }
        JsonArray news = new JsonArray();
        for (JsonObject n : c.db.t("news").all()) news.add(J.obj("id", J.i(n, "id"), "title", J.s(n, "title"), "image", J.s(n, "image", "")));
        JsonArray people = new JsonArray();
        for (JsonObject u : c.db.t("users").all()) {
            if (J.i(u, "id") == c.uid() || J.b(u, "cancelled")) continue;
            people.add(J.obj("id", J.i(u, "id"), "realname", J.s(u, "realname", ""), "headImageurl", J.s(u, "headImage", "")));
        }
        return J.obj("upBanners", up, "downBanners", down, "activityList", events, "hotCycleList", groups,
                "newsList", news, "userInfoVOList", people);
    }

    private static JsonArray banners(Store db, String position) {
        JsonArray out = new JsonArray();
        for (JsonObject b : db.t("feedBanners").all()) {
            if (position == null || position.equals(J.s(b, "position"))) {
                JsonArray imgs = new JsonArray();
                imgs.add(J.s(b, "image"));
                out.add(J.obj("id", J.i(b, "id"), "image", J.s(b, "image"), "imageUrl", J.s(b, "image"), "imgList", imgs,
                        "linkUrl", J.s(b, "linkUrl"), "name", J.s(b, "name", ""), "headImage", J.s(b, "headImage", ""),
                        "content", J.s(b, "content", ""), "linkType", J.i(b, "linkType"), "linkTypeName", J.s(b, "linkTypeName", "")));
            }
        }
        return out;
    }

    private static Object news(Call c, boolean legal) {
        List<JsonElement> out = new ArrayList<>();
        List<JsonObject> all = c.db.t("news").where(n -> !legal || J.i(n, "legal") == 1);
        all.sort((a, b) -> Long.compare(J.l(b, "createTime"), J.l(a, "createTime")));
        for (JsonObject n : all) {
            JsonObject v = J.copy(n);
            v.addProperty("linkUrl", c.server.baseUrl() + "news/detail?id=" + J.i(n, "id"));
            v.addProperty("detailsUrl", c.server.baseUrl() + "news/detail?id=" + J.i(n, "id"));
            out.add(v);
        }
        return UserApi.page(out, c);
    }
}
